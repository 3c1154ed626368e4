/*
 * Connects TabMixHomeFragment's title-bar views to its fields after the parent list-fragment
 * binding has run, and routes taps on six icons (search, location and "my", in both the small and
 * the big title bar) to the fragment's single onClick. The six clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners, clear every fragment field
 * and then hand off to the parent binding. unbind may succeed only once per binding.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class TabMixHomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Held until unbind runs; a null value here marks the bindings as already cleared.
   */
  private TabMixHomeFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the same holds for the five
   * View fields that follow.
   */
  private View view2131297305;

  private View view2131297303;

  private View view2131297304;

  private View view2131297293;

  private View view2131297291;

  private View view2131297292;

  /**
   * super runs first so the parent's fields are bound before these. Each lookup searches source
   * for the given id; the required-view helpers throw if a view is missing or has the wrong type,
   * and the quoted text names the field and method in that error message.
   */
  @UiThread
  public TabMixHomeFragment_ViewBinding(final TabMixHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.news_b_titleBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_big_title, "field 'tvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_small_search, "field 'ivSmallSearch' and method 'onClick'");
    target.ivSmallSearch = Utils.castView(view, R.id.title_bar_small_search, "field 'ivSmallSearch'", ImageView.class);
    view2131297305 = view;
    // The debouncing listener drops taps that repeat too quickly, then forwards the tapped view to
    // the fragment, whose one onClick must tell the six icons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_small_location, "field 'ivSmallLocation' and method 'onClick'");
    target.ivSmallLocation = Utils.castView(view, R.id.title_bar_small_location, "field 'ivSmallLocation'", ImageView.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_small_my, "field 'ivSmallMy' and method 'onClick'");
    target.ivSmallMy = Utils.castView(view, R.id.title_bar_small_my, "field 'ivSmallMy'", ImageView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_big_search, "field 'ivBigSearch' and method 'onClick'");
    target.ivBigSearch = Utils.castView(view, R.id.title_bar_big_search, "field 'ivBigSearch'", ImageView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_big_location, "field 'ivBigLocation' and method 'onClick'");
    target.ivBigLocation = Utils.castView(view, R.id.title_bar_big_location, "field 'ivBigLocation'", ImageView.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_big_my, "field 'ivBigMy' and method 'onClick'");
    target.ivBigMy = Utils.castView(view, R.id.title_bar_big_my, "field 'ivBigMy'", ImageView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // toolbar is bound but gets no listener, so no View field is kept for it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_small, "field 'toolbar'", Toolbar.class);
  }

  /**
   * target is swapped to null before anything is cleared, so a second call hits the check and
   * throws instead of reaching fields that are already null. Listeners are removed before the view
   * references are dropped, and the parent's bindings are cleared last.
   */
  @Override
  public void unbind() {
    TabMixHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tvSmallTitle = null;
    target.tvBigTitle = null;
    target.ivSmallSearch = null;
    target.ivSmallLocation = null;
    target.ivSmallMy = null;
    target.ivBigSearch = null;
    target.ivBigLocation = null;
    target.ivBigMy = null;
    target.toolbar = null;

    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;

    super.unbind();
  }
}
