/*
 * Event pairing an auto-play flag with a column id; the constructor sets both, and setters can
 * change them later.
 */
package com.ixsafen.dznews.event;

public class ShortVideoAutoPlayEvent {

    /**
     * The false initializer is always overwritten by the only constructor.
     */
    private boolean isAutoPlaySelf = false;

    public ShortVideoAutoPlayEvent(boolean isAutoPlaySelf, long columnId) {
        this.isAutoPlaySelf = isAutoPlaySelf;
        this.columnId = columnId;
    }

    private long columnId;

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }

    public boolean isAutoPlaySelf() {
        return isAutoPlaySelf;
    }

    public void setAutoPlaySelf(boolean autoPlaySelf) {
        isAutoPlaySelf = autoPlaySelf;
    }
}
