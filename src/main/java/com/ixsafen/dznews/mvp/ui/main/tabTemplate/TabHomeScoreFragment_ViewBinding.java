/*
 * Binds the score tab's layout views into a TabHomeScoreFragment and later releases them. The
 * constructor looks up each required view by id under source, casts it to its field's type, and
 * sends the down-arrow image's clicks to the fragment's onClick. unbind nulls the same fields,
 * detaches that listener and drops the target. Each binding can be unbound only once.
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

public class TabHomeScoreFragment_ViewBinding implements Unbinder {
  private TabHomeScoreFragment target;

  /**
   * Kept separately because unbind nulls the fragment's mCrossView first but still needs the view
   * to detach its click listener.
   */
  private View ivArrowDownView;

  @UiThread
  public TabHomeScoreFragment_ViewBinding(final TabHomeScoreFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent under source, and the quoted text names the
    // field in that error.
    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
    // The arrow view is fetched untyped first because the same instance must both be cast into
    // mCrossView and receive a click listener.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'mCrossView' and method 'onClick'");
    target.mCrossView = Utils.castView(view, R.id.iv_arrow_down, "field 'mCrossView'", ImageView.class);
    ivArrowDownView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    TabHomeScoreFragment target = this.target;
    // A second unbind throws instead of silently repeating the work on an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTitleBar = null;
    target.mCrossView = null;
    target.viewPager = null;
    target.mTabLayout = null;
    target.mViewTabPicker = null;
    target.mEmptyLayout = null;

    // Clearing the listener drops the anonymous class's captured reference to the fragment, so the
    // view no longer keeps it alive.
    ivArrowDownView.setOnClickListener(null);
    ivArrowDownView = null;
  }
}
