/*
 * Connects the activity's fields to views in its layout. The constructor looks up each id in
 * source (the window's decor view by default) and assigns it to the matching field. The back,
 * share and subscribe views get debounced listeners that forward to target.onClick. unbind clears
 * every field and detaches those listeners, and it throws if it is called a second time.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class AttentionDetailActivity_ViewBinding implements Unbinder {
  private AttentionDetailActivity target;

  /**
   * view2131296673, view2131297493 and view2131296718 hold the three clickable views, so unbind
   * can remove their listeners.
   */
  private View view2131296673;

  private View view2131297493;

  private View view2131296718;

  @UiThread
  public AttentionDetailActivity_ViewBinding(AttentionDetailActivity target) {
    // Without an explicit source, the views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionDetailActivity_ViewBinding(final AttentionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw when an id is missing or has the wrong type, naming the
    // field in the message, so a layout mismatch fails here rather than later as a null field.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_subscribe_detail, "field 'mAppBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296673 = view;
    // Butter Knife's DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap
    // produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_Head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivAccountLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_page_middle_head, "field 'ivAccountLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_btn, "field 'tvSubscribeBtn' and method 'onClick'");
    target.tvSubscribeBtn = Utils.castView(view, R.id.tv_subscribe_btn, "field 'tvSubscribeBtn'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'tvSubscribeNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMeno = Utils.findRequiredViewAsType(source, R.id.tv_meno, "field 'tvMeno'", TextView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_place_holder_top, "field 'vTop'");
    target.mRlBarContent = Utils.findRequiredViewAsType(source, R.id.rlBarRealContent, "field 'mRlBarContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvHeadTitle = null;
    target.ivAccountLogo = null;
    target.tvSubscribeBtn = null;
    target.tvSubscribeNum = null;
    target.tvTitle = null;
    target.tvMeno = null;
    target.vTop = null;
    target.mRlBarContent = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
  }
}
