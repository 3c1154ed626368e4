/*
 * Finds the ten views that SettingActivity's fields need by id in the activity's view tree, and
 * sets them back to null on unbind. The one-argument constructor searches from the window's decor
 * view. A second unbind throws because target has already been cleared.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another class,
    // so a layout without any of these rows fails at bind time.
    target.rlUserLoginOrInfo = Utils.findRequiredViewAsType(source, R.id.rlUserLoginOrInfo, "field 'rlUserLoginOrInfo'", RelativeLayout.class);
    target.rlSetFontSize = Utils.findRequiredViewAsType(source, R.id.rlSetFontSize, "field 'rlSetFontSize'", RelativeLayout.class);
    target.rlAppShare = Utils.findRequiredViewAsType(source, R.id.rlAppShare, "field 'rlAppShare'", RelativeLayout.class);
    target.rlCleanCache = Utils.findRequiredViewAsType(source, R.id.rlCleanCache, "field 'rlCleanCache'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rlFeedBack, "field 'rlFeedBack'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    // The layout id cache_size differs from the field name; the error text names the field
    // tvCacheSize.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'tvCacheSize'", TextView.class);
    target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btnLoginOut, "field 'btnLoginOut'", Button.class);
    // sb_night_mode must be the app's own SwitchButton widget, or the type check fails.
    target.mSBNightMode = Utils.findRequiredViewAsType(source, R.id.sb_night_mode, "field 'mSBNightMode'", SwitchButton.class);
  }

  @Override @CallSuper public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is caught by the state check above.
    this.target = null;

    target.rlUserLoginOrInfo = null;
    target.rlSetFontSize = null;
    target.rlAppShare = null;
    target.rlCleanCache = null;
    target.rlFeedBack = null;
    target.rlAboutUs = null;
    target.tvAccount = null;
    target.tvCacheSize = null;
    target.btnLoginOut = null;
    target.mSBNightMode = null;
  }
}
