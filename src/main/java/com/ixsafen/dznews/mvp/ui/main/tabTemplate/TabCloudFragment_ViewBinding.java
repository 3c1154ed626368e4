/*
 * Butter Knife binding that assigns the fragment's banner field from the source view by id,
 * failing if that view is missing or is not a CusConvenientBanner. unbind sets the field and the
 * target to null, and a second unbind throws IllegalStateException.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

public class TabCloudFragment_ViewBinding implements Unbinder {
    private TabCloudFragment target;

    @UiThread
    public TabCloudFragment_ViewBinding(TabCloudFragment target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.cloud_top_banner, "field 'mBanner'", CusConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCloudFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
