/*
 * Connects TabNineGridFragment's three annotated view fields to views found by id in the given
 * root view, and clears them again on unbind. The constructor runs on the UI thread after the
 * fragment's layout is inflated. A missing view, or one of the wrong type, makes the lookup fail,
 * and the failure message names the field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderSearchView;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class TabNineGridFragment_ViewBinding implements Unbinder {
    private TabNineGridFragment target;

    @UiThread
    public TabNineGridFragment_ViewBinding(TabNineGridFragment target, View source) {
        this.target = target;

        target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.nineHomePageTopBar, "field 'mHomeTitleBar'", HomeTitleBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.list_header_banner, "field 'mBanner'", ListHeaderBannerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.list_header_search, "field 'searchView'", ListHeaderSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabNineGridFragment target = this.target;
        // A second unbind call throws, because target is cleared before the fields are set to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHomeTitleBar = null;
        target.mBanner = null;
        target.searchView = null;
    }
}
