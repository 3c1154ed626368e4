package com.ixsafen.dznews.mvp.model.data.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ReadNewsDB {
    @Id
    private Long newsId;
    private boolean hasRead;

    public ReadNewsDB(){

    }

    @Generated(hash = 2088245960)
    public ReadNewsDB(Long newsId, boolean hasRead) {
        this.newsId = newsId;
        this.hasRead = hasRead;
    }

    public Long getNewsId() {
        return this.newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public boolean getHasRead(){
        return this.hasRead;
    }

    public void setHasRead(boolean hasRead){
        this.hasRead = hasRead;
    }
}
