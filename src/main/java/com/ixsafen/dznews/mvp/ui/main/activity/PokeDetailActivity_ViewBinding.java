/*
 * Butter Knife binding for PokeDetailActivity: the constructor looks up each annotated view by id
 * and stores it in the matching field, and unbind clears them again.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

public class PokeDetailActivity_ViewBinding implements Unbinder {
  private PokeDetailActivity target;

  @UiThread
  public PokeDetailActivity_ViewBinding(PokeDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PokeDetailActivity_ViewBinding(PokeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.t_header_rat_banner, "field 'mBanner'", CusConvenientBanner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PokeDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.ivUserHead = null;
    target.mBanner = null;
    target.tvContent = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
