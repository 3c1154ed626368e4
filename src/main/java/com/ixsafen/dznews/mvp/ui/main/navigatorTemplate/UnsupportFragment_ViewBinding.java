/*
 * Binds the upgrade button to UnsupportFragment.upgrade and clears it on unbind. unbind may be
 * called only once.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class UnsupportFragment_ViewBinding implements Unbinder {
  private UnsupportFragment target;

  @UiThread
  public UnsupportFragment_ViewBinding(UnsupportFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks upgrade or it is not a Button.
    target.upgrade = Utils.findRequiredViewAsType(source, R.id.upgrade, "field 'upgrade'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsupportFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upgrade = null;
  }
}
