package com.ixsafen.dznews.event;

import android.content.Context;

import java.util.List;

/**
 * @desc : 语音播报数据事件. Carries the voice news ids of a list, the tapped id and its column.
 * The receiver ignores events from another screen, compared by context.
 */
public class SpeechDataEvent {

    private Context context;
    private List<Long> ids;
    /**
     * The tapped news id; -1 when the event only hands over the ids of newly loaded items.
     */
    private long id = -1;
    /**
     * -1 when the sender didn't name a column.
     */
    private long columnId = -1;
    private boolean refresh;

    /**
     * Ids of newly loaded items, with no item to play.
     */
    public SpeechDataEvent(Context context, List<Long> ids, boolean refresh) {
        this.context = context;
        this.ids = ids;
        this.refresh = refresh;
    }

    /**
     * Starts reading the item id of column columnId within the list ids.
     */
    public SpeechDataEvent(Context context, List<Long> ids, long id, long columnId) {
        this.context = context;
        this.ids = ids;
        this.id = id;
        this.columnId = columnId;
    }

    public Context getContext() {
        return context;
    }

    public List<Long> getIds() {
        return ids;
    }

    public long getId() {
        return id;
    }

    public long getColumnId() {
        return columnId;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
