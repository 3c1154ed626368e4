/*
 * Callback for a tap on a list entry, given that entry's id.
 */
package com.dravator.live;

public interface NoahLiveListItemClickListener {
    void onListItemClick(long id);
}
