/*
 * Event naming an upload list type; a receiver passes its own type to shouldRefresh to decide
 * whether to react.
 */
package com.ixsafen.dznews.event;

import android.text.TextUtils;

/**
 * 刷新上传列表
 */

public class RefreshUploadListEvent {
    private String listType;

    public RefreshUploadListEvent(String type) {
        listType = type;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so an event with a null type matches a null
     * current type.
     */
    public boolean shouldRefresh(String currentType) {
        return TextUtils.equals(listType, currentType);
    }
}
