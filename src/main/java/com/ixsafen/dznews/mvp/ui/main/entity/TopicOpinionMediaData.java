/*
 * Same type-plus-media pair as its parent; its only constructor makes callers supply the type.
 */
package com.ixsafen.dznews.mvp.ui.main.entity;

import com.luck.picture.lib.entity.LocalMedia;

public class TopicOpinionMediaData extends SelectedMediaData {

    public TopicOpinionMediaData(int mediaType, LocalMedia mediaData) {
        super(mediaType, mediaData);
    }

}
