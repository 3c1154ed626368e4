package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixsafen.dznews.mvp.ui.widget.MsgEmptyLayout;

/**
 * The state layout shown over a screen's content: loading, network error, no data, or hidden.
 * It is the {@link MsgEmptyLayout} under the name the framework's screens use.
 */
public class EmptyLayout extends MsgEmptyLayout {

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
