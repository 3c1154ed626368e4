/*
 * Binds and releases the single RecyclerView of FontSizeSettingActivity. Construction finds it by
 * id under the given root or the window's decor view, and fails on a missing or wrongly typed
 * view. unbind nulls the field and the stored target.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class FontSizeSettingActivity_ViewBinding implements Unbinder {
    private FontSizeSettingActivity target;

    @UiThread
    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target) {
        // Searching the whole window requires the activity's content view to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvFontSize, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSizeSettingActivity target = this.target;
        // Calling unbind twice throws, since target is nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
