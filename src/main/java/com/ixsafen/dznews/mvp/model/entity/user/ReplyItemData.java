/*
 * Holds one reply entry: the comment text and reply time, a user's id, name and head, and the
 * content id, title, template, link url and share url. Every field is set only through its setter,
 * so unset strings read null and unset ids read 0.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

/**
 * @description 回复列表数据实体类
 */

public class ReplyItemData {

    private String CommentText;
    private long ContentId;
    /**
     * LinkUrl and ShareUrl are separate fields with separate setters; setting one never fills the
     * other.
     */
    private String LinkUrl;
    private String ReplyTime;
    private String ShareUrl;
    /**
     * Template is kept as a String and is not checked against any fixed set of values here.
     */
    private String Template;
    private String Title;
    private String UserHead;
    private long UserId;
    private String UserName;

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        ReplyTime = replyTime;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String userHead) {
        UserHead = userHead;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
