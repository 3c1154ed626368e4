/*
 * Binds Home2Activity's view fields to views found by id in a source view, and sends clicks on the
 * centre-column image to the activity's onClick through a debouncing listener. The constructor
 * must run on the UI thread before those fields are used. unbind then clears every field it set
 * and detaches the click listener, and it may be called only once.
 */
package com.ixsafen.dznews.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class Home2Activity_ViewBinding implements Unbinder {
  private Home2Activity target;

  private View view2131296676;

  @UiThread
  public Home2Activity_ViewBinding(Home2Activity target) {
    // Without an explicit source view, lookups search the window's whole decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home2Activity_ViewBinding(final Home2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_view, "field 'mViewPager'", NoScrollViewPager.class);
    target.mGradientView = Utils.findRequiredView(source, R.id.tab_gradient_divider, "field 'mGradientView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerLeftMenu = Utils.findRequiredViewAsType(source, R.id.drawer_left_menu, "field 'mDrawerLeftMenu'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_center_column, "field 'mIvCenterColumn' and method 'onClick'");
    target.mIvCenterColumn = Utils.castView(view, R.id.iv_center_column, "field 'mIvCenterColumn'", ImageView.class);
    // The view is kept so that unbind can remove its listener after the target has been cleared.
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2Activity target = this.target;
    // A second unbind finds target null and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mGradientView = null;
    target.mTabLayout = null;
    target.mHomeTitleBar = null;
    target.mDrawerLayout = null;
    target.mDrawerLeftMenu = null;
    target.mEmptyLayout = null;
    target.mIvCenterColumn = null;

    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
