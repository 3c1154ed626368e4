/*
 * Binds the fragment's layout to its fields and sends clicks on seven views to the fragment's
 * onClick. The constructor finds each required view in the given root, casts it to the field's
 * type and, for click targets, keeps the view and sets a debouncing listener. unbind reverses
 * this: it nulls the fields, detaches every listener and marks the binding as cleared, and it may
 * run only once. A missing or wrongly typed view makes ButterKnife throw with a message naming the
 * field or method, so layout ids must match these lookups.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;

/**
 * One instance exists per bound view tree; it keeps the fragment and the click views until unbind.
 */
public class TabInfoFlowBFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the binding is already cleared.
   */
  private TabInfoFlowBFragment target;

  /**
   * Click views are held only so unbind can remove their listeners.
   */
  private View titleBarSearchView;
  private View ivMineView;
  private View ivMineBottomView;
  private View ivScanQrcodeView;
  private View ivScanQrcodeBottomView;
  private View titleBarLocalView;
  private View titleBarAddView;

  @UiThread
  public TabInfoFlowBFragment_ViewBinding(final TabInfoFlowBFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
    // Views that are both a field and a click target are found once, then cast, so the same view
    // is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.title_bar_search, "field 'llSearch'", LinearLayout.class);
    titleBarSearchView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap does not open two pages; each of these listeners forwards the clicked view, whose
    // id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_mine, "field 'ivUser'", ImageView.class);
    ivMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_bottom, "field 'ivUserBottom' and method 'onClick'");
    target.ivUserBottom = Utils.castView(view, R.id.iv_mine_bottom, "field 'ivUserBottom'", ImageView.class);
    ivMineBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_qrcode, "field 'ivQRCodeScan' and method 'onClick'");
    target.ivQRCodeScan = Utils.castView(view, R.id.iv_scan_qrcode, "field 'ivQRCodeScan'", ImageView.class);
    ivScanQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_qrcode_bottom, "field 'ivQRCodeScanBottom' and method 'onClick'");
    target.ivQRCodeScanBottom = Utils.castView(view, R.id.iv_scan_qrcode_bottom, "field 'ivQRCodeScanBottom'", ImageView.class);
    ivScanQrcodeBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_local, "field 'ivLocal' and method 'onClick'");
    target.ivLocal = Utils.castView(view, R.id.title_bar_local, "field 'ivLocal'", ImageView.class);
    titleBarLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields and get no click handling.
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    target.searchBarContainer = Utils.findRequiredViewAsType(source, R.id.search_bar_container, "field 'searchBarContainer'", LinearLayout.class);
    target.tvSearchHotWords = Utils.findRequiredViewAsType(source, R.id.title_bar_hot_search, "field 'tvSearchHotWords'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_home_title_news, "field 'viewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
    // The add button is looked up only as a click target, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.title_bar_add, "method 'onClick'");
    titleBarAddView = view;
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
    TabInfoFlowBFragment target = this.target;
    // A second unbind fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.mTabLayout = null;
    target.llSearch = null;
    target.ivUser = null;
    target.ivUserBottom = null;
    target.ivQRCodeScan = null;
    target.ivQRCodeScanBottom = null;
    target.ivLocal = null;
    target.ivDropDown = null;
    target.searchBarContainer = null;
    target.tvSearchHotWords = null;
    target.viewPager = null;
    target.mEmptyLayout = null;
    target.mViewTabPicker = null;

    // Detaching listeners keeps a view that outlives the binding from calling back into the
    // fragment; each one is then dropped.
    titleBarSearchView.setOnClickListener(null);
    titleBarSearchView = null;
    ivMineView.setOnClickListener(null);
    ivMineView = null;
    ivMineBottomView.setOnClickListener(null);
    ivMineBottomView = null;
    ivScanQrcodeView.setOnClickListener(null);
    ivScanQrcodeView = null;
    ivScanQrcodeBottomView.setOnClickListener(null);
    ivScanQrcodeBottomView = null;
    titleBarLocalView.setOnClickListener(null);
    titleBarLocalView = null;
    titleBarAddView.setOnClickListener(null);
    titleBarAddView = null;
  }
}
