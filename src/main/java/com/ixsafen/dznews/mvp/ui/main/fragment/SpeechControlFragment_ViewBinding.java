/*
 * Binds the one view of SpeechControlFragment: the constructor finds R.id.speech_view under the
 * source view and stores it as a SpeechView, and unbind clears it.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.intelligentspeech.speechSynthesizer.widget.SpeechView;
import com.ixsafen.dznews.R;

public class SpeechControlFragment_ViewBinding implements Unbinder {
  private SpeechControlFragment target;

  @UiThread
  public SpeechControlFragment_ViewBinding(SpeechControlFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or belongs to a view of another type, naming the field in the
    // message.
    target.mSpeechView = Utils.findRequiredViewAsType(source, R.id.speech_view, "field 'mSpeechView'", SpeechView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechControlFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeechView = null;
  }
}
