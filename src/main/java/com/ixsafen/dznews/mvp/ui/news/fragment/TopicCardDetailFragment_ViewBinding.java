/*
 * Binds the two views of TopicCardDetailFragment and later clears them. The constructor finds the
 * tab strip and the view pager in the source view by id, checks their types, and stores them in
 * the fragment's fields. unbind sets those fields back to null.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.control.UITabViewPager;

public class TopicCardDetailFragment_ViewBinding implements Unbinder {
  private TopicCardDetailFragment target;

  @UiThread
  public TopicCardDetailFragment_ViewBinding(TopicCardDetailFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabNavigation, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", UITabViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCardDetailFragment target = this.target;
    // target is set to null after the first unbind, so a second call finds nothing to clear and
    // throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
