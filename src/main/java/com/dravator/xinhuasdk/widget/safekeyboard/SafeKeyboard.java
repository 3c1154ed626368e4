package com.dravator.xinhuasdk.widget.safekeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * In-app keyboard for sensitive fields (phone numbers, passwords), shown at the bottom of the
 * activity's content instead of the system input method. Fields hand themselves to it through
 * KeyboardEditTextTouchListener; the done key hides it.
 */
public class SafeKeyboard {

    private final Activity mActivity;
    private final SafeKeyboardView mKeyboardView;
    private final int mKeyboardState;

    private SafeKeyboard(Builder builder) {
        mActivity = builder.activity;
        mKeyboardState = builder.keyboardState;
        mKeyboardView = new SafeKeyboardView(mActivity, builder.random, builder.upperLetter, builder.preview);
        mKeyboardView.bind(builder.editText, builder.keyboardType, builder.keyboardState);
        mKeyboardView.setOnDoneListener(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Types into editText with the given keyboard type and shows the keyboard in place of the
     * system input method.
     */
    public void show(EditText editText, int keyboardType) {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        mKeyboardView.bind(editText, keyboardType, mKeyboardState);
        if (mKeyboardView.getParent() == null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mKeyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mKeyboardView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mKeyboardView.getParent() != null && mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public static class Builder {
        private final Activity activity;
        private boolean random;
        private boolean upperLetter;
        private boolean preview;
        private EditText editText;
        private int keyboardType = SafeKeyboardView.TYPE_NUMBER;
        private int keyboardState;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Whether the digit keys are shuffled.
         */
        public Builder random(boolean random) {
            this.random = random;
            return this;
        }

        /**
         * Whether the letter page has a shift key.
         */
        public Builder upperLetter(boolean upperLetter) {
            this.upperLetter = upperLetter;
            return this;
        }

        /**
         * Whether a pressed key is shown enlarged above it.
         */
        public Builder preview(boolean preview) {
            this.preview = preview;
            return this;
        }

        /**
         * The field typed into until another field takes the keyboard.
         */
        public Builder editText(EditText editText) {
            this.editText = editText;
            return this;
        }

        /**
         * 1 for the number pad, otherwise the full keyboard.
         */
        public Builder keyboardType(int keyboardType) {
            this.keyboardType = keyboardType;
            return this;
        }

        /**
         * The page a full keyboard opens on: 2 for digits and symbols, otherwise letters.
         */
        public Builder keyboardState(int keyboardState) {
            this.keyboardState = keyboardState;
            return this;
        }

        public SafeKeyboard build() {
            return new SafeKeyboard(this);
        }
    }
}
