/*
 * Binds the four annotated view fields of VideoDetailActivity by looking up each id under a source
 * view, which defaults to the window's decor view, and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout must
 * hold all four views.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoDetailPlayer, "field 'videoPlayer'", LiveGSYVideoPlayer.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDetailCommentBar = Utils.findRequiredViewAsType(source, R.id.videoDetailBottomBar, "field 'mDetailCommentBar'", DetailCommentBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Unbinding works once only: the target is cleared first, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDetailCommentBar = null;
  }
}
