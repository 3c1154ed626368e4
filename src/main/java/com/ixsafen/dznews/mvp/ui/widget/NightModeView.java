/*
 * A View subclass with no behaviour of its own: its three constructors only forward their
 * arguments to View's matching constructors, so it acts like a plain View.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class NightModeView extends View {
    public NightModeView(Context context) {
        super(context);
    }

    public NightModeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NightModeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
