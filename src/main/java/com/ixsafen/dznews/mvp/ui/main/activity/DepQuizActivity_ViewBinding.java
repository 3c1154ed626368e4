/*
 * Binds DepQuizActivity's step image, next button and step labels by id, and wires the next
 * button's clicks to onClick through a debouncing listener. unbind clears those fields and removes
 * the listener, and can be called only once.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class DepQuizActivity_ViewBinding implements Unbinder {
  private DepQuizActivity target;

  /**
   * Keeps the next button view so unbind can remove its click listener.
   */
  private View view2131296978;

  @UiThread
  public DepQuizActivity_ViewBinding(DepQuizActivity target) {
    // The single-argument form binds against the window's decor view, so it needs the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepQuizActivity_ViewBinding(final DepQuizActivity target, View source) {
    this.target = target;

    View view;
    target.img_state = Utils.findRequiredViewAsType(source, R.id.quiz_img, "field 'img_state'", ImageView.class);
    // Fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.quiz_next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.quiz_next, "field 'next'", Button.class);
    view2131296978 = view;
    // Debouncing ignores a second click that comes before the first one has been handled, so one
    // tap advances only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.quiz_step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.quiz_step2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.quiz_step3, "field 'tvStep3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepQuizActivity target = this.target;
    // A second unbind throws because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_state = null;
    target.next = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;

    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
