package com.ixsafen.dznews.mvp.model.data.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VoiceReadingNewsDB {
    @Id
    private Long newsId;
    private boolean hasVoiceReading;

    public VoiceReadingNewsDB() {

    }

    @Generated(hash = 505687656)
    public VoiceReadingNewsDB(Long newsId, boolean hasVoiceReading) {
        this.newsId = newsId;
        this.hasVoiceReading = hasVoiceReading;
    }

    public Long getNewsId() {
        return this.newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public boolean getHasVoiceReading() {
        return hasVoiceReading;
    }

    public void setHasVoiceReading(boolean hasVoiceReading) {
        this.hasVoiceReading = hasVoiceReading;
    }

}
