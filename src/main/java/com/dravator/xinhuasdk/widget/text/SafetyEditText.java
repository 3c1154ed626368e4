/*
 * An EditText that opens a keyboard dialog, bound to its host Activity, when a touch on it is
 * released. Every constructor runs init, which searches the view's context chain for that
 * Activity. If none is found, no helper is created and no touch listener is installed, so the view
 * acts as a plain edit text.
 */
package com.dravator.xinhuasdk.widget.text;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravator.xinhuasdk.widget.keyboard.KeyBoardDialogUtils;

/**
 * 功能：触摸抬起时弹出自定义键盘对话框的 EditText <br />
 */
public class SafetyEditText extends AppCompatEditText {
    /**
     * Created once in init and kept for the view's lifetime; it stays null when no Activity can be
     * reached from the context.
     */
    private KeyBoardDialogUtils keyBoardDialogUtils;

    public SafetyEditText(Context context) {
        super(context);
        init();
    }

    public SafetyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafetyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {

        Activity activity = getActivityFromView(this);
        if (activity == null) {
            return;
        }
        keyBoardDialogUtils = new KeyBoardDialogUtils(activity);

        // Returning false leaves the event unconsumed, so EditText's own touch handling (focus,
        // cursor placement) still runs after the dialog is requested.
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyBoardDialogUtils.show(this);
            }
            return false;
        });
    }

    /**
     * Unwraps nested ContextWrappers through getBaseContext until an Activity appears. It returns
     * null if the chain ends at a context that is not a wrapper.
     */
    public static Activity getActivityFromView(View view) {
        Activity activity = null;
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return activity;
    }

}
