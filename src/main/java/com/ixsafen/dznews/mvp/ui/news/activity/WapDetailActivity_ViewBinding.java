/*
 * Butter Knife binding for WapDetailActivity: the constructors look up each bound view by id under
 * a root view and assign it to the matching field, and unbind sets those fields back to null.
 * findRequiredViewAsType throws when a view is missing or has another type, so layout ids and
 * field types must match the @BindView declarations in the activity.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class WapDetailActivity_ViewBinding implements Unbinder {
  private WapDetailActivity target;

  @UiThread
  public WapDetailActivity_ViewBinding(WapDetailActivity target) {
    // The default root is the window's decor view, so the content view must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WapDetailActivity_ViewBinding(WapDetailActivity target, View source) {
    this.target = target;

    target.rlWapTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlWapTopBar'", RelativeLayout.class);
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageView.class);
    target.ibtnExit = Utils.findRequiredViewAsType(source, R.id.ibtnExit, "field 'ibtnExit'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ibtnReload = Utils.findRequiredViewAsType(source, R.id.ibtnReload, "field 'ibtnReload'", ImageView.class);
    target.ibtnShareTop = Utils.findRequiredViewAsType(source, R.id.ibtnShare_top, "field 'ibtnShareTop'", ImageView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", RelativeLayout.class);
    target.wapBack = Utils.findRequiredViewAsType(source, R.id.wapBack, "field 'wapBack'", ImageButton.class);
    target.wapRefresh = Utils.findRequiredViewAsType(source, R.id.wapRefresh, "field 'wapRefresh'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WapDetailActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWapTopBar = null;
    target.ibtnBack = null;
    target.ibtnExit = null;
    target.tvTitle = null;
    target.ibtnReload = null;
    target.ibtnShareTop = null;
    target.bottomView = null;
    target.wapBack = null;
    target.wapRefresh = null;
  }
}
