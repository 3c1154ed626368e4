/*
 * Butter Knife binding for ColumnEditActivity. It looks up the tab picker view by id, failing if
 * the view is missing or of another type, and clears that field again on unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.NineHomeTabPickerView;

public class ColumnEditActivity_ViewBinding implements Unbinder {
  private ColumnEditActivity target;

  @UiThread
  public ColumnEditActivity_ViewBinding(ColumnEditActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnEditActivity_ViewBinding(ColumnEditActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a NineHomeTabPickerView.
    target.mHomeTabPickerView = Utils.findRequiredViewAsType(source, R.id.nineHomeTabPickerView, "field 'mHomeTabPickerView'", NineHomeTabPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnEditActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTabPickerView = null;
  }
}
