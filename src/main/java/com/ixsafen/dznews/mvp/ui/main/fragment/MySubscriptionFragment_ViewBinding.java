/*
 * Binds the "more" LinearLayout in MySubscriptionFragment to its field and routes clicks on it to
 * target.onClick through a debouncing listener. unbind reverses both steps and may run only once.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class MySubscriptionFragment_ViewBinding implements Unbinder {
  private MySubscriptionFragment target;

  /**
   * Kept so unbind can detach the listener even after the target's field has been cleared.
   */
  private View llSubscriptionMoreView;

  @UiThread
  public MySubscriptionFragment_ViewBinding(final MySubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description string is used in that error.
    view = Utils.findRequiredView(source, R.id.ll_subscriptionMore, "field 'llSubscriptionMore' and method 'onClick'");
    target.llSubscriptionMore = Utils.castView(view, R.id.ll_subscriptionMore, "field 'llSubscriptionMore'", LinearLayout.class);
    llSubscriptionMoreView = view;
    // The debouncing listener filters out rapid repeated taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscriptionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubscriptionMore = null;

    // Removing the listener drops the view's reference back to the fragment.
    llSubscriptionMoreView.setOnClickListener(null);
    llSubscriptionMoreView = null;
  }
}
