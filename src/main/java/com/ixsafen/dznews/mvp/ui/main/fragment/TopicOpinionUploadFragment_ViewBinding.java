/*
 * Connects TopicOpinionUploadFragment to its layout. The constructor fills five view fields by id,
 * with type checks, and routes taps on R.id.iv_delete_video to target.onClick; unbind undoes both.
 * The constructor needs the inflated layout, since every lookup is required and throws when its
 * view is absent.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;

public class TopicOpinionUploadFragment_ViewBinding implements Unbinder {
  private TopicOpinionUploadFragment target;

  /**
   * Held so unbind can detach the click listener, which captures target.
   */
  private View view7f0901ae;

  @UiThread
  public TopicOpinionUploadFragment_ViewBinding(final TopicOpinionUploadFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'mGSYVideoPlayer'", LiveGSYVideoPlayer.class);
    target.mRlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'mRlVideoContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "method 'onClick'");
    view7f0901ae = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until its
    // re-enable task runs on the main thread, so a burst of taps calls onClick once.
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
    TopicOpinionUploadFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mGSYVideoPlayer = null;
    target.mRlVideoContainer = null;
    target.mRecyclerView = null;
    target.progressBar = null;

    // Removing the listener drops its reference to the fragment.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
