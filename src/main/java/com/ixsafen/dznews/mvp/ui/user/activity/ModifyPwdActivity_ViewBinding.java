/*
 * Looks up the password, confirm-password and submit views by id in a ModifyPwdActivity's view
 * tree and stores them in its fields, then sets those fields back to null on unbind. The
 * one-argument constructor uses the window's decor view as the search root. unbind works only
 * once: the second call finds target already null and throws.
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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  @UiThread public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent from the tree or the
    // view is not of the given class, so a bad layout fails here at bind time.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etCheckPwd =
        Utils.findRequiredViewAsType(source, R.id.etCheckPwd, "field 'etCheckPwd'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'",
        Button.class);
  }

  @Override @CallSuper public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etCheckPwd = null;
    target.btnSubmit = null;
  }
}
