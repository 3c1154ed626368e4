/*
 * Binds TabInfoFlowDFragment's annotated fields to views for ButterKnife. The constructor looks up
 * six views by id in the source view and assigns them to the fragment, and wires the add button's
 * clicks to the fragment's onClick. unbind clears those fields and detaches the listener, and may
 * be called only once.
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

public class TabInfoFlowDFragment_ViewBinding implements Unbinder {
  private TabInfoFlowDFragment target;

  private View titleBarAddView;

  @UiThread
  public TabInfoFlowDFragment_ViewBinding(final TabInfoFlowDFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
    // The add button is also kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.title_bar_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.title_bar_add, "field 'ivAdd'", ImageView.class);
    titleBarAddView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_home_title_news, "field 'viewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoFlowDFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTitleBar = null;
    target.mTabLayout = null;
    target.ivAdd = null;
    target.viewPager = null;
    target.mEmptyLayout = null;
    target.mViewTabPicker = null;

    // Detaching the listener drops the listener's reference to the fragment through the captured
    // target.
    titleBarAddView.setOnClickListener(null);
    titleBarAddView = null;
  }
}
