/*
 * Connects TabNewsFragment's view fields to the views in its layout and routes taps on the
 * down-arrow to the fragment's onClick. The constructor looks up each view by id and casts it to
 * the field's type, failing with the field name in the message when a required view is missing or
 * of the wrong type. The arrow's listener is a debouncing one, so rapid repeat taps collapse into
 * one. unbind reverses all of this, nulling each field and removing the click listener, and a
 * second call throws because target is cleared on the first.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class TabNewsFragment_ViewBinding implements Unbinder {
    private TabNewsFragment target;

    /**
     * Kept only so unbind can remove the click listener from the arrow.
     */
    private View arrowDownView;

    @UiThread
    public TabNewsFragment_ViewBinding(final TabNewsFragment target, View source) {
        this.target = target;

        target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
        // One lookup serves both the mCrossView field and the onClick binding, so the error
        // description names both.
        View arrowDown = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'mCrossView' and method 'onClick'");
        target.mCrossView = Utils.castView(arrowDown, R.id.iv_arrow_down, "field 'mCrossView'", ImageView.class);
        this.arrowDownView = arrowDown;
        arrowDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'viewPager'", FixedViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeTitleBar = null;
        target.mCrossView = null;
        target.viewPager = null;
        target.mTabLayout = null;
        target.mViewTabPicker = null;
        target.mEmptyLayout = null;

        this.arrowDownView.setOnClickListener(null);
        this.arrowDownView = null;


    }
}
