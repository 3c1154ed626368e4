/*
 * Represents one comment entry: its text and time, the ids of the comment, its content and its
 * author, the replied-to user's id and name, the author's head and name, and a like count. Every
 * field is set only through its setter, so unset strings read null and unset numbers read 0.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

/**
 * 功能描述:评论，点赞
 */
public class CommentItemData {

    private String CommentText;
    private String CommentTime;
    private long ContentId;
    private long Id;
    /**
     * ReplyId and ReplyUserId are primitive longs, so when they are never set they read 0 rather
     * than null.
     */
    private long ReplyId;
    private long ReplyUserId;
    private String ReplyUserName;
    /**
     * Likes and liked are independent: setLiked leaves Likes unchanged and setLikes leaves liked
     * unchanged, so a caller that shows both must update each one.
     */
    private long Likes;
    private String UserHead;
    private long UserId;
    private String UserName;

    /**
     * liked starts false on each new instance and changes only through setLiked.
     */
    private boolean liked;//本地可能用到

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        this.CommentText = commentText;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        this.CommentTime = commentTime;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        this.ContentId = contentId;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public long getReplyId() {
        return ReplyId;
    }

    public void setReplyId(long replyId) {
        this.ReplyId = replyId;
    }

    public long getReplyUserId() {
        return ReplyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.ReplyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.ReplyUserName = replyUserName;
    }

    public long getLikes() {
        return Likes;
    }

    public void setLikes(long likes) {
        this.Likes = likes;
    }

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String userHead) {
        this.UserHead = userHead;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        this.UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
