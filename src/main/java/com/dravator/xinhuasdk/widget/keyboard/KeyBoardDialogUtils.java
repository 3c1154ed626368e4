/*
 * Builds one dialog holding a SafeKeyboardView on the first show and reuses it for every later
 * field. Each show first keeps the system input method away from the field, rebinds the keyboard
 * only when the field changed, and shows the dialog unless it is already up or the activity is
 * finishing.
 */
package com.dravator.xinhuasdk.widget.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dravator.xinhuasdk.widget.safekeyboard.SafeKeyboardView;

/**
 * Shows the full safe keyboard in a dialog at the bottom of the activity, typing into the given
 * field instead of the system input method.
 */
public class KeyBoardDialogUtils {

    /**
     * SafeKeyboardView lays out the full keyboard for any type other than TYPE_NUMBER, so this
     * value opens the letter and symbol pages.
     */
    private static final int TYPE_FULL = 6;

    private final Activity mActivity;
    private Dialog mDialog;
    private SafeKeyboardView mKeyboardView;

    public KeyBoardDialogUtils(Activity activity) {
        mActivity = activity;
    }

    public void show(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (mDialog == null) {
            // Digits in order, shift key on, key preview on.
            mKeyboardView = new SafeKeyboardView(mActivity, false, true, true);
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mKeyboardView);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // No dimming, so the screen above the keyboard looks as before.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            mKeyboardView.setOnDoneListener(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                }
            });
        }
        // Binding resets the page and the shift state, so showing again for the same field keeps
        // the page the user switched to.
        if (mKeyboardView.getEditText() != editText) {
            mKeyboardView.bind(editText, TYPE_FULL, 0);
        }
        if (!mDialog.isShowing() && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }
}
