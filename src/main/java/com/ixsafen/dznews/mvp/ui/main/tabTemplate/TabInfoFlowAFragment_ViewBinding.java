/*
 * Binds the info-flow layout's title bar, tab strip, pager, empty layout and tab picker into a
 * TabInfoFlowAFragment. Four title bar views (search, my, local and arrow) get debounced listeners
 * that forward clicks to the fragment's onClick, which tells them apart by id. unbind nulls every
 * bound field, detaches those four listeners and drops the target. Each binding can be unbound
 * only once, and a second call throws.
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

public class TabInfoFlowAFragment_ViewBinding implements Unbinder {
  private TabInfoFlowAFragment target;

  /**
   * One reference is kept per clickable view. unbind needs these to detach listeners after the
   * fragment's own fields have been nulled.
   */
  private View titleBarSearchView;
  private View titleBarMyView;
  private View titleBarLocalView;
  private View titleBarArrowView;

  @UiThread
  public TabInfoFlowAFragment_ViewBinding(final TabInfoFlowAFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source, and the quoted text names the
    // field in the error.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'llTitleBar'", LinearLayout.class);
    // The view is looked up untyped first because the same instance is both cast into llSearch and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.title_bar_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.title_bar_search, "field 'llSearch'", LinearLayout.class);
    titleBarSearchView = view;
    // Rapid repeat clicks are dropped. Each remaining click passes the view itself to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchHotWords = Utils.findRequiredViewAsType(source, R.id.title_bar_hot_search, "field 'tvSearchHotWords'", TextView.class);
    // The mine, local and arrow icons follow the same pattern as search: each is cast into its
    // field, remembered for unbind, and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.title_bar_my, "field 'ivMine' and method 'onClick'");
    target.ivMine = Utils.castView(view, R.id.title_bar_my, "field 'ivMine'", ImageView.class);
    titleBarMyView = view;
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
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_arrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = Utils.castView(view, R.id.title_bar_arrow, "field 'ivArrow'", ImageView.class);
    titleBarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager uses the tab_home_5_news id from this fragment's own layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_home_5_news, "field 'viewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoFlowAFragment target = this.target;
    // Fails loudly instead of nulling the fields of a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.llSearch = null;
    target.tvSearchHotWords = null;
    target.ivMine = null;
    target.ivLocal = null;
    target.mTabLayout = null;
    target.ivArrow = null;
    target.viewPager = null;
    target.mEmptyLayout = null;
    target.mViewTabPicker = null;

    // Removing each listener drops its captured reference to the fragment. The view fields are
    // then cleared so this binding holds no views.
    titleBarSearchView.setOnClickListener(null);
    titleBarSearchView = null;
    titleBarMyView.setOnClickListener(null);
    titleBarMyView = null;
    titleBarLocalView.setOnClickListener(null);
    titleBarLocalView = null;
    titleBarArrowView.setOnClickListener(null);
    titleBarArrowView = null;
  }
}
