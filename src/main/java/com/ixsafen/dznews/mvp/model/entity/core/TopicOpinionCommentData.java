/*
 * Holds one comment on an opinion: the comment text, the author's id, name and head image, the
 * reply fields, a like count and several numeric codes. Every numeric field, ids and counts alike,
 * is a long, and each accessor simply stores or returns its value.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class TopicOpinionCommentData {
    private long Id;
    /**
     * ContentId is a long, the same type as TopicOpinionDetailData's ContentId, so the two can be
     * compared directly.
     */
    private long ContentId;
    private String ContentText;
    /**
     * The Reply fields are separate from the author fields UserId, UserName and UserHead. A
     * comment with no reply target keeps them at 0L or null unless whatever fills this object sets
     * them.
     */
    private long ReplyId;
    private long ReplyUserId;
    private String ReplyUserName;
    private long UserId;
    private String UserName;
    private String UserHead;
    /**
     * Likes is a long here but a String in TopicOpinionDetailData, so counts from the two types
     * need a conversion before they are combined.
     */
    private long Likes;
    private long States;
    private long AppId;
    private long ProjectId;
    private long CommentType;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }

    public long getReplyId() {
        return ReplyId;
    }

    public void setReplyId(long replyId) {
        ReplyId = replyId;
    }

    public long getReplyUserId() {
        return ReplyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        ReplyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        ReplyUserName = replyUserName;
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

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String userHead) {
        UserHead = userHead;
    }

    public long getLikes() {
        return Likes;
    }

    public void setLikes(long likes) {
        Likes = likes;
    }

    public long getStates() {
        return States;
    }

    public void setStates(long states) {
        States = states;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        ProjectId = projectId;
    }

    public long getCommentType() {
        return CommentType;
    }

    public void setCommentType(long commentType) {
        CommentType = commentType;
    }
}
