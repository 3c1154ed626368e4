/*
 * Connects MineMessageActivity's three bound fields to views found by id and clears them again.
 * The one-argument constructor searches the activity window's decor view, and each lookup requires
 * the view to exist and to have the given type. unbind nulls the fields and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

public class MineMessageActivity_ViewBinding implements Unbinder {
  private MineMessageActivity target;

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target, View source) {
    this.target = target;

    target.tvMessagePush = Utils.findRequiredViewAsType(source, R.id.tvMessagePush, "field 'tvMessagePush'", TextView.class);
    target.tvMessageReply = Utils.findRequiredViewAsType(source, R.id.tvMessageReply, "field 'tvMessageReply'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessageActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessagePush = null;
    target.tvMessageReply = null;
    target.mViewPager = null;
  }
}
