package com.ixsafen.dznews.mvp.model.data.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LikeHateDB {
    @Id
    private Long newsId;
    private boolean isLike;
    private boolean isHate;

    public LikeHateDB(){

    }

    @Generated(hash = 1107952706)
    public LikeHateDB(Long newsId, boolean isLike, boolean isHate) {
        this.newsId = newsId;
        this.isLike = isLike;
        this.isHate = isHate;
    }

    public Long getNewsId() {
        return this.newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public boolean getIsLike(){
        return this.isLike;
    }

    public void setIsLike(boolean isLike){
        this.isLike = isLike;
    }

    public boolean getIsHate(){
        return this.isHate;
    }

    public void setIsHate(boolean isHate){
        this.isHate = isHate;
    }
}
