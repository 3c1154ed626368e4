/*
 * A photo-submission entry: the one-argument constructor tags the media TYPE_MEDIA, and the
 * two-argument one takes any type.
 */
package com.ixsafen.dznews.mvp.ui.main.entity;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 投稿照片选择实体
 */

public class SubmitPhotoEntity extends SelectedMediaData {
    public SubmitPhotoEntity(LocalMedia localMedia) {
        this(SelectedMediaData.TYPE_MEDIA, localMedia);
    }
    public SubmitPhotoEntity(int mMediaType, LocalMedia mMediaData) {
        super(mMediaType, mMediaData);
    }
}
