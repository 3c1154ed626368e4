/*
 * Binds AdvertActivity's two image view fields to their layout views and clears them again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if a
 * view id is missing or has the wrong type. unbind nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class AdvertActivity_ViewBinding implements Unbinder {

    private AdvertActivity target;

    @UiThread
    public AdvertActivity_ViewBinding(AdvertActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
        this.target = target;
        target.ivAvert = Utils.findRequiredViewAsType(source, R.id.ivAvert, "field 'ivAvert'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivAvert = null;
        target.ivClose = null;
    }
}
