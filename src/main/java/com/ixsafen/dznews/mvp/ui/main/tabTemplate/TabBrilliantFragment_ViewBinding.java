/*
 * Butter Knife binding for TabBrilliantFragment. The constructor looks up the tab layout, pager
 * and two title icons in the source view by id and assigns them to the fragment's fields, and
 * unbind sets those fields back to null. findRequiredViewAsType fails when a view is absent or has
 * the wrong type.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;

public class TabBrilliantFragment_ViewBinding implements Unbinder {
    private TabBrilliantFragment target;

    @UiThread
    public TabBrilliantFragment_ViewBinding(TabBrilliantFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.t_brilliant_rat_sliding_tabs, "field 'mTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.t_brilliant_rat_viewpager, "field 'viewPager'", FixedViewPager.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabBrilliantFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.viewPager = null;
        target.ivLeft = null;
        target.ivRight = null;
    }
}
