package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 栏目编辑页的频道编辑: the channel editor as a page of its own. A tap on one of the user's
 * channels outside edit mode opens it; close hands the edited lists to the listener.
 */
public class NineHomeTabPickerView extends ChannelPickerView<NineHomeTabPickerView.OnTabPickingListener> {

    public NineHomeTabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends editing and reports the lists as they are now.
     */
    public void close() {
        setEditMode(false);
        if (mListener != null) {
            mListener.onRestore(mActive, mUnActive);
        }
    }

    public interface OnTabPickingListener extends OnChannelEditListener {
    }
}
