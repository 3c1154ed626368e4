/*
 * Binds and releases the two views FeedbackActivity uses. The constructors find the phone-info
 * text view and the feedback edit text by id under the given root, or under the window's decor
 * view. Lookup fails if either view is missing or of the wrong type. unbind clears both fields and
 * the stored target.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The one-argument form searches the activity's whole window, so the content view must
        // already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tvPhoneInfo, "field 'tvPhoneInfo'", TextView.class);
        target.etSuggess = Utils.findRequiredViewAsType(source, R.id.etSuggess, "field 'etSuggess'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneInfo = null;
        target.etSuggess = null;
    }
}
