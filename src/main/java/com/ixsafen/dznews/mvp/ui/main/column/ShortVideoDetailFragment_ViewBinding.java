/*
 * Fills the fragment's three annotated view fields with views found by id in the given root view,
 * and clears them again on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time with a message naming the field.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.VerticalViewPager;

public class ShortVideoDetailFragment_ViewBinding implements Unbinder {
  private ShortVideoDetailFragment target;

  @UiThread
  public ShortVideoDetailFragment_ViewBinding(ShortVideoDetailFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mVerticalViewPagerSample = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPagerSample'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoDetailFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mSmartRefreshLayout = null;
    target.mVerticalViewPagerSample = null;
  }
}
