/*
 * Connects the fragment's annotated fields to views found in its layout and sends clicks from six
 * views to the fragment's onClick. The constructor fills every field with a required lookup, which
 * throws if the view is missing or of another type. The clickable views are kept so unbind can
 * remove their listeners; unbind then nulls every field and works only once.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;

public class TabInfoFlowCFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private TabInfoFlowCFragment target;

  /**
   * The six view fields exist only so unbind can detach their click listeners.
   */
  private View view2131297301;

  private View view2131297297;

  private View view2131297298;

  private View view2131297299;

  private View view2131297300;

  private View view2131297289;

  @UiThread
  public TabInfoFlowCFragment_ViewBinding(final TabInfoFlowCFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarContainer = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarContainer'", RelativeLayout.class);
    target.tabLayoutContainer = Utils.findRequiredViewAsType(source, R.id.tab_layout_container, "field 'tabLayoutContainer'", LinearLayout.class);
    // One lookup serves both the field and the click listener for views that have both.
    view = Utils.findRequiredView(source, R.id.title_bar_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.title_bar_search, "field 'llSearch'", LinearLayout.class);
    view2131297301 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchHotWords = Utils.findRequiredViewAsType(source, R.id.title_bar_hot_search, "field 'tvSearchHotWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_local, "field 'ivLocal' and method 'onClick'");
    target.ivLocal = Utils.castView(view, R.id.title_bar_local, "field 'ivLocal'", ImageView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_local_bottom, "field 'ivLocalBottom' and method 'onClick'");
    target.ivLocalBottom = Utils.castView(view, R.id.title_bar_local_bottom, "field 'ivLocalBottom'", ImageView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_my, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.title_bar_my, "field 'ivUser'", ImageView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.title_bar_scan, "field 'ivScan'", ImageView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_home_title_news, "field 'viewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
    // This view has a click handler but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.title_bar_add, "method 'onClick'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoFlowCFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout.
    target.titleBarContainer = null;
    target.tabLayoutContainer = null;
    target.llSearch = null;
    target.tvSearchHotWords = null;
    target.ivLocal = null;
    target.ivLocalBottom = null;
    target.ivUser = null;
    target.ivScan = null;
    target.tvHomeTitle = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.mEmptyLayout = null;
    target.mViewTabPicker = null;

    // Removing listeners stops the views from holding a reference to the fragment.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
  }
}
