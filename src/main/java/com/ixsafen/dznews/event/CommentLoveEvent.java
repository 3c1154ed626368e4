/*
 * Carries one comment's like or unlike: the news id, the comment id and the isLike flag, all set
 * through setters after construction.
 */
package com.ixsafen.dznews.event;

/**
 * @desc : 评论点赞/取消点赞事件
 */
public class CommentLoveEvent {

    /**
     * Together with commentId, names the comment; the same pair of ids keys a CommentLoveDB row.
     */
    private long newsId;
    private long commentId;
    /**
     * 1 asks for a like, 0 for taking it back.
     */
    private int isLike;

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
