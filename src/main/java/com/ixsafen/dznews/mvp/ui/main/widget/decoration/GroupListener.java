package com.ixsafen.dznews.mvp.ui.main.widget.decoration;

/**
 * Names the group of a list position for StickyDecoration; rows with the same name form a group.
 */
public interface GroupListener {

    String getGroupName(int position);
}
