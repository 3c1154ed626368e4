package com.dravator.xinhuasdk.widget.safekeyboard;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * For a field that uses the system input method on a screen with a safe keyboard: touching it
 * hides the safe keyboard.
 */
public class KeyboardSystemEditTextTouchListener implements View.OnTouchListener {

    private final SafeKeyboard mSafeKeyboard;

    public KeyboardSystemEditTextTouchListener(SafeKeyboard safeKeyboard) {
        mSafeKeyboard = safeKeyboard;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mSafeKeyboard.isShowing()) {
            mSafeKeyboard.hide();
        }
        return false;
    }
}
