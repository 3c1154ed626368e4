/*
 * Binds QuizInputFragment's annotated views by id and routes taps on the picture and delete icons
 * to its onClick. unbind clears both the fields and the listeners.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class QuizInputFragment_ViewBinding implements Unbinder {
  private QuizInputFragment target;

  private View imgView;
  private View delView;

  @UiThread
  public QuizInputFragment_ViewBinding(final QuizInputFragment target, View source) {
    this.target = target;

    target.editText_title = Utils.findRequiredViewAsType(source, R.id.quiz_input_title, "field 'editText_title'", EditText.class);
    target.editText_content = Utils.findRequiredViewAsType(source, R.id.quiz_input_content, "field 'editText_content'", EditText.class);
    target.textView_titleNumTips = Utils.findRequiredViewAsType(source, R.id.quiz_input_titleNumTips, "field 'textView_titleNumTips'", TextView.class);
    target.textView_contentNumTips = Utils.findRequiredViewAsType(source, R.id.quiz_input_contentNumTips, "field 'textView_contentNumTips'", TextView.class);
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    View imgFindView = Utils.findRequiredView(source, R.id.quiz_input_img, "field 'imageView_img' and method 'onClick'");
    // castView checks that the found view is an ImageView before assigning it.
    target.imageView_img = Utils.castView(imgFindView, R.id.quiz_input_img, "field 'imageView_img'", ImageView.class);
    // Kept so unbind can detach the listener after the fragment's field is nulled.
    imgView = imgFindView;
    // The debouncing listener filters rapid repeat taps before they reach onClick, so a double tap
    // does not open the gallery twice.
    imgFindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View delFindView = Utils.findRequiredView(source, R.id.quiz_input_del, "field 'imageView_del' and method 'onClick'");
    target.imageView_del = Utils.castView(delFindView, R.id.quiz_input_del, "field 'imageView_del'", ImageView.class);
    delView = delFindView;
    delFindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch the views again.
    this.target = null;

    target.editText_title = null;
    target.editText_content = null;
    target.textView_titleNumTips = null;
    target.textView_contentNumTips = null;
    target.imageView_img = null;
    target.imageView_del = null;

    // Detaching the listeners stops later taps from calling onClick on a fragment whose view
    // fields are now null.
    imgView.setOnClickListener(null);
    imgView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
