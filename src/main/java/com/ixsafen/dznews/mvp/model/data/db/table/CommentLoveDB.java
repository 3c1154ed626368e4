package com.ixsafen.dznews.mvp.model.data.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Like state of one comment, by comment id. isLike is 1 for liked and 0 for taken back.
 */
@Entity
public class CommentLoveDB {
    @Id
    private Long _id;
    private long newsId;
    private long commentId;
    private int isLike;

    @Generated(hash = 1931390185)
    public CommentLoveDB(Long _id, long newsId, long commentId, int isLike) {
        this._id = _id;
        this.newsId = newsId;
        this.commentId = commentId;
        this.isLike = isLike;
    }

    @Generated(hash = 1427735574)
    public CommentLoveDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getNewsId() {
        return this.newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getCommentId() {
        return this.commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getIsLike() {
        return this.isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
