/*
 * Looks up the activity's two form views by id and writes them straight into its fields; unbind
 * must run only once and releases both views and the activity.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

/**
 * Binds the nickname form views of ModifyUserNameActivity and clears them again on unbind.
 */
public class ModifyUserNameActivity_ViewBinding implements Unbinder {
  private ModifyUserNameActivity target;

  @UiThread public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
    // The window's decor view is the root searched, so the activity's content view must be set
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not an EditText; the quoted text names the
    // field in that error.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'",
        EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'",
        Button.class);
  }

  @Override @CallSuper public void unbind() {
    ModifyUserNameActivity target = this.target;
    // A second unbind fails loudly here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.btnSubmit = null;
  }
}
