package com.ixsafen.dznews.event;

/**
 * @desc : 短视频播放事件. The page of the column whose position matches starts playing; the other
 * pages stop. Position -1 stops every page of the column.
 */
public class ShortVideoPlayEvent {

    private long newsId;
    private int position;

    /**
     * @param newsId   id of the column the pages belong to
     * @param position pager position to play, or -1
     */
    public ShortVideoPlayEvent(long newsId, int position) {
        this.newsId = newsId;
        this.position = position;
    }

    public long getNewsId() {
        return newsId;
    }

    public int getPosition() {
        return position;
    }
}
