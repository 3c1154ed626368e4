package com.ixsafen.dznews.event;

/**
 * @desc : 语音已读红点事件: the item id of column columnId has been read aloud.
 */
public class SpeechRedPointEvent {

    private long columnId;
    private long id;

    public SpeechRedPointEvent(long columnId, long id) {
        this.columnId = columnId;
        this.id = id;
    }

    public long getColumnId() {
        return columnId;
    }

    public long getId() {
        return id;
    }
}
