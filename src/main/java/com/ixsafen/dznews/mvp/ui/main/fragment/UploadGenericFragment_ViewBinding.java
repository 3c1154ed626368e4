/*
 * Connects UploadGenericFragment to its layout. The constructor assigns ten view fields by id,
 * each checked for presence and type, and sends taps on R.id.iv_delete_video to target.onClick
 * through a debounced listener. unbind nulls the fields, detaches that listener and clears target,
 * so it can run only once per binding.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;
import com.ixsafen.dznews.R;

public class UploadGenericFragment_ViewBinding implements Unbinder {
  private UploadGenericFragment target;

  /**
   * Kept for unbind, which must clear the listener that holds target.
   */
  private View view7f0901ae;

  @UiThread
  public UploadGenericFragment_ViewBinding(final UploadGenericFragment target, View source) {
    this.target = target;

    View view;
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // etContent is filled from R.id.et_description, so renaming either side means updating this
    // lookup.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textView_titleNumTips = Utils.findRequiredViewAsType(source, R.id.quiz_input_titleNumTips, "field 'textView_titleNumTips'", TextView.class);
    target.textView_contentNumTips = Utils.findRequiredViewAsType(source, R.id.quiz_input_contentNumTips, "field 'textView_contentNumTips'", TextView.class);
    target.mGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'mGSYVideoPlayer'", LiveGSYVideoPlayer.class);
    // The video container is typed as RCRelativeLayout here, so the layout must use that class for
    // R.id.rl_video_container or the lookup throws.
    target.mRlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'mRlVideoContainer'", RCRelativeLayout.class);
    target.flFreeShootTypeContainer = Utils.findRequiredViewAsType(source, R.id.fl_free_shoot_type, "field 'flFreeShootTypeContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "method 'onClick'");
    view7f0901ae = view;
    // Rapid repeated taps reach onClick once, because the debouncing listener ignores clicks until
    // its re-enable task runs on the main thread.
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
    UploadGenericFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlType = null;
    target.etTitle = null;
    target.etContent = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.textView_titleNumTips = null;
    target.textView_contentNumTips = null;
    target.mGSYVideoPlayer = null;
    target.mRlVideoContainer = null;
    target.flFreeShootTypeContainer = null;

    // Detaching the listener ends its hold on the fragment.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
