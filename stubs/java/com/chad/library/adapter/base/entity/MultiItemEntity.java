package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper library: an item that names its view type.
 */
public interface MultiItemEntity {

    int getItemType();
}
