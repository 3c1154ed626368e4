/*
 * Connects the reply fragment's mMsgEmptyLayout field to the view with id msgEmptyLayout when
 * bound, and clears the field again on unbind.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.MsgEmptyLayout;

public class MessageReplyFragment_ViewBinding implements Unbinder {
  private MessageReplyFragment target;

  @UiThread
  public MessageReplyFragment_ViewBinding(MessageReplyFragment target, View source) {
    this.target = target;

    // Looks the view up by id and checks its type; the field name string is used in the error
    // raised when the view is missing or of another type.
    target.mMsgEmptyLayout = Utils.findRequiredViewAsType(source, R.id.msgEmptyLayout, "field 'mMsgEmptyLayout'", MsgEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReplyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgEmptyLayout = null;
  }
}
