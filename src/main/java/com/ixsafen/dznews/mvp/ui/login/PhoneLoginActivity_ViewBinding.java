/*
 * Connects the fields of a PhoneLoginActivity to the views in its layout and later clears them.
 * The constructor finds each required view by id under a root view, checks its type, and assigns
 * it. unbind releases those references and can run only once for each binding.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings have already been
   * cleared.
   */
  private PhoneLoginActivity target;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With no root view given, lookups start at the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the layout or the view is not an EditText, instead
    // of leaving a null field to fail later.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    target.bnLoginBtn = Utils.findRequiredViewAsType(source, R.id.bnLoginBtn, "field 'bnLoginBtn'", Button.class);
    target.tvQuickRegister = Utils.findRequiredViewAsType(source, R.id.tvQuickRegister, "field 'tvQuickRegister'", TextView.class);
    target.llThirdMain = Utils.findRequiredViewAsType(source, R.id.llThirdMain, "field 'llThirdMain'", LinearLayout.class);
    target.llThredLoginWrapper = Utils.findRequiredViewAsType(source, R.id.llThredLoginWrapper, "field 'llThredLoginWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.tvForgetPwd = null;
    target.bnLoginBtn = null;
    target.tvQuickRegister = null;
    target.llThirdMain = null;
    target.llThredLoginWrapper = null;
  }
}
