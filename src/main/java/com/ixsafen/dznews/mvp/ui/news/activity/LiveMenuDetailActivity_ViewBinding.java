/*
 * Binds the three views of LiveMenuDetailActivity's layout to its fields and clears them again on
 * unbind.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

public class LiveMenuDetailActivity_ViewBinding implements Unbinder {
  private LiveMenuDetailActivity target;

  @UiThread
  public LiveMenuDetailActivity_ViewBinding(LiveMenuDetailActivity target) {
    // Without an explicit source view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMenuDetailActivity_ViewBinding(LiveMenuDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three views.
    target.livePlayer = Utils.findRequiredViewAsType(source, R.id.liveDetailPlayer, "field 'livePlayer'", LiveGSYVideoPlayer.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTagLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_view, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMenuDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livePlayer = null;
    target.mTagLayout = null;
    target.mViewPager = null;
  }
}
