/*
 * Binds the views of HomeActivity's layout to its fields and clears them again. The constructor
 * looks each view up by id under a root view and assigns it, failing with an exception when a
 * required view is missing or has the wrong type. unbind later sets every one of those fields to
 * null and may run only once per binding.
 */
package com.ixsafen.dznews.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a layout whose view type no longer matches the
    // field fails here rather than at first use.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_view, "field 'mViewPager'", NoScrollViewPager.class);
    target.mGradientView = Utils.findRequiredView(source, R.id.tab_gradient_divider, "field 'mGradientView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerLeftMenu = Utils.findRequiredViewAsType(source, R.id.drawer_left_menu, "field 'mDrawerLeftMenu'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws instead of nulling the views twice.
    this.target = null;

    target.mViewPager = null;
    target.mGradientView = null;
    target.mTabLayout = null;
    target.mHomeTitleBar = null;
    target.mDrawerLayout = null;
    target.mDrawerLeftMenu = null;
    target.mEmptyLayout = null;
  }
}
