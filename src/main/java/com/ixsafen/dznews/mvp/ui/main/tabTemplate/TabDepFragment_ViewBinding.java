/*
 * Binds TabDepFragment's ask icon and content frame by id from the given root view, and clears
 * both fields when unbound.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class TabDepFragment_ViewBinding implements Unbinder {
  private TabDepFragment target;

  @UiThread
  public TabDepFragment_ViewBinding(TabDepFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given type;
    // the quoted field name appears in that error.
    target.iv_ask = Utils.findRequiredViewAsType(source, R.id.dep_ask, "field 'iv_ask'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDepFragment target = this.target;
    // Unbinding works once; target is nulled at that point, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ask = null;
    target.frameLayout = null;
  }
}
