/*
 * Binds the service fragment's LinearLayout container by id when constructed, and clears that
 * field on unbind, which throws if called a second time.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class TabServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; it is cleared first so that a repeated unbind fails.
   */
  private TabServiceFragment target;

  @UiThread
  public TabServiceFragment_ViewBinding(TabServiceFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view with this id is absent or is not a LinearLayout.
    target.llViewContain = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'llViewContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llViewContain = null;
  }
}
