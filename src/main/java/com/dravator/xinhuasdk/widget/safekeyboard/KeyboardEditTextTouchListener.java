package com.dravator.xinhuasdk.widget.safekeyboard;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Makes a touched EditText type through the safe keyboard with the given keyboard type (1 number
 * pad, otherwise full keyboard). The touch still reaches the field, which places the cursor.
 */
public class KeyboardEditTextTouchListener implements View.OnTouchListener {

    private final SafeKeyboard mSafeKeyboard;
    private final int mKeyboardType;

    public KeyboardEditTextTouchListener(SafeKeyboard safeKeyboard, int keyboardType) {
        mSafeKeyboard = safeKeyboard;
        mKeyboardType = keyboardType;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Set before the field gains focus, so the system input method doesn't come up.
            ((EditText) v).setShowSoftInputOnFocus(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mSafeKeyboard.show((EditText) v, mKeyboardType);
        }
        return false;
    }
}
