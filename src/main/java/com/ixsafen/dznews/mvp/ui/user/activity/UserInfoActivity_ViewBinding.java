/*
 * Assigns and clears UserInfoActivity's seven view fields. The one-argument constructor uses the
 * window's decor view as the root; the two-argument one looks up each id under the given root and
 * stores the view on the activity. unbind drops the reference to the activity and sets every field
 * back to null, so views are not held after teardown.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

/**
 * <pre>
 *     desc   : 个人中心-用户信息设置 DzNews
 * </pre>
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type stops binding at that
    // field.
    target.rlModifyUserHead = Utils.findRequiredViewAsType(source, R.id.rlModifyUserHead, "field 'rlModifyUserHead'", RelativeLayout.class);
    target.rlModifyUserNickName = Utils.findRequiredViewAsType(source, R.id.rlModifyUserNickName, "field 'rlModifyUserNickName'", RelativeLayout.class);
    target.rlModifyUserPhone = Utils.findRequiredViewAsType(source, R.id.rlModifyUserPhone, "field 'rlModifyUserPhone'", RelativeLayout.class);
    target.rlModifyUserPwd = Utils.findRequiredViewAsType(source, R.id.rlModifyUserPwd, "field 'rlModifyUserPwd'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared on the local copy, since this.target is already null.
    target.rlModifyUserHead = null;
    target.rlModifyUserNickName = null;
    target.rlModifyUserPhone = null;
    target.rlModifyUserPwd = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
  }
}
