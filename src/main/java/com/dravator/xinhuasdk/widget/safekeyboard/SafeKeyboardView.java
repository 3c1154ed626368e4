/*
 * Rebuilds every key view from scratch in layoutKeys whenever the binding, shift or page changes,
 * so shuffled digits get a new order each time. Each key is a TextView whose label is also its
 * action: onKey compares the label with the special keys and the done text, and any other label
 * replaces the field's selection. The done key runs the listener set by the owner; the preview
 * popup is made on first use and dismissed on key release or when the view leaves the window.
 */
package com.dravator.xinhuasdk.widget.safekeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Selection;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keys of the in-app keyboard, typing straight into the bound EditText so no input method sees
 * the text. Type 1 is a number pad; any other type is a full keyboard with a letter page and a
 * digit-and-symbol page (state 2 starts on the latter). Random shuffles the digit keys each time
 * the keys are laid out, upperLetter adds a shift key, preview shows the pressed key above it.
 */
public class SafeKeyboardView extends LinearLayout {

    public static final int TYPE_NUMBER = 1;
    public static final int STATE_SYMBOL = 2;

    /**
     * Special keys are found by their label alone, in createKey and onKey, so no typed key may
     * share one of these strings.
     */
    private static final String KEY_DELETE = "\u232B";
    private static final String KEY_SHIFT = "\u21E7";
    private static final String KEY_SYMBOL = "123";
    private static final String KEY_LETTER = "ABC";
    private static final String KEY_SPACE = " ";
    /**
     * Letter rows of 10, 9 and 7 keys; the symbol rows have 10 each, like the digit row above
     * them.
     */
    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static final String[] SYMBOL_ROWS = {"@#$%&*-+()", ".,?!_/:;'\""};

    private final boolean mRandom;
    private final boolean mUpperLetter;
    private final boolean mPreview;
    private final float mDensity;
    private EditText mEditText;
    private int mType;
    private boolean mSymbolPage;
    private boolean mUpperCase;
    private Runnable mOnDone;
    private PopupWindow mPreviewWindow;
    private TextView mPreviewText;

    public SafeKeyboardView(Context context, boolean random, boolean upperLetter, boolean preview) {
        super(context);
        mRandom = random;
        mUpperLetter = upperLetter;
        mPreview = preview;
        mDensity = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD2D5DB);
        int padding = (int) (3 * mDensity);
        setPadding(padding, padding, padding, padding);
        // Clickable, so touches on the gaps between keys are taken here and don't reach the views
        // underneath.
        setClickable(true);
    }

    /**
     * Types into editText with the given keyboard type from now on.
     */
    public void bind(EditText editText, int type, int state) {
        mEditText = editText;
        mType = type;
        // Any state other than STATE_SYMBOL opens the letter page; shift always starts off.
        mSymbolPage = state == STATE_SYMBOL;
        mUpperCase = false;
        layoutKeys();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Run when the done key is pressed.
     */
    public void setOnDoneListener(Runnable onDone) {
        mOnDone = onDone;
    }

    private void layoutKeys() {
        // The old rows are removed with their listeners before the new ones are added.
        removeAllViews();
        List<String> digits = new ArrayList<>();
        for (char c = '0'; c <= '9'; c++) {
            digits.add(String.valueOf(c));
        }
        if (mRandom) {
            // The shuffle runs on every layout, shift and page switches included, not only on
            // bind.
            Collections.shuffle(digits);
        }
        String done = getResources().getString(R.string.safe_keyboard_done);
        if (mType == TYPE_NUMBER) {
            // Number pad: list positions [0,3), [3,6) and [6,9) form three rows of three; the
            // tenth digit sits between done and delete.
            for (int row = 0; row < 3; row++) {
                addRow(digits.subList(row * 3, row * 3 + 3));
            }
            addRow(keys(done, digits.get(9), KEY_DELETE));
            return;
        }
        if (mSymbolPage) {
            addRow(digits);
            addRow(split(SYMBOL_ROWS[0]));
            List<String> last = split(SYMBOL_ROWS[1]);
            // Delete joins the second symbol row, which then has 11 keys.
            last.add(KEY_DELETE);
            addRow(last);
            addRow(keys(KEY_LETTER, KEY_SPACE, done));
        } else {
            addRow(split(letters(LETTER_ROWS[0])));
            addRow(split(letters(LETTER_ROWS[1])));
            List<String> last = split(letters(LETTER_ROWS[2]));
            if (mUpperLetter) {
                // Shift goes in front of the z row and delete at its end: 9 keys with shift, 8
                // without.
                last.add(0, KEY_SHIFT);
            }
            last.add(KEY_DELETE);
            addRow(last);
            addRow(keys(KEY_SYMBOL, KEY_SPACE, done));
        }
    }

    private String letters(String row) {
        return mUpperCase ? row.toUpperCase() : row;
    }

    private static List<String> split(String row) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < row.length(); i++) {
            keys.add(String.valueOf(row.charAt(i)));
        }
        return keys;
    }

    private static List<String> keys(String... keys) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, keys);
        return list;
    }

    private void addRow(List<String> keys) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (String key : keys) {
            // Width comes from the weight: space weighs 4 and the others 1, so in a bottom row of
            // three keys space takes 4/6 of the row.
            LayoutParams params = new LayoutParams(0, (int) (46 * mDensity), KEY_SPACE.equals(key) ? 4 : 1);
            int margin = (int) (3 * mDensity);
            params.setMargins(margin, margin, margin, margin);
            row.addView(createKey(key), params);
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("ClickableViewAccessibility")
    private TextView createKey(final String key) {
        TextView view = new TextView(getContext());
        view.setText(key);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        // Labels of more than one character, such as 123 and ABC, get smaller text.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() > 1 ? 15 : 20);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * mDensity);
        // Labels longer than one character, delete and shift get a grey background; single
        // characters, space included, get white.
        background.setColor(key.length() > 1 || KEY_DELETE.equals(key) || KEY_SHIFT.equals(key) ? 0xFFADB3BC : Color.WHITE);
        view.setBackground(background);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        // Preview only for keys that type one visible character; space, delete and shift are left
        // out.
        if (mPreview && key.length() == 1 && !KEY_SPACE.equals(key) && !KEY_DELETE.equals(key) && !KEY_SHIFT.equals(key)) {
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        showPreview(v, key);
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        hidePreview();
                    }
                    // Returning false lets the click listener still fire on release.
                    return false;
                }
            });
        }
        return view;
    }

    private void onKey(String key) {
        if (KEY_SHIFT.equals(key)) {
            mUpperCase = !mUpperCase;
            layoutKeys();
        } else if (KEY_SYMBOL.equals(key) || KEY_LETTER.equals(key)) {
            mSymbolPage = KEY_SYMBOL.equals(key);
            layoutKeys();
        } else if (key.equals(getResources().getString(R.string.safe_keyboard_done))) {
            if (mOnDone != null) {
                mOnDone.run();
            }
        } else if (mEditText != null) {
            Editable text = mEditText.getText();
            // The selection ends may come in either order and are put as start <= end. With no
            // selection both are -1, end stays negative and the key goes to the end of the text.
            int start = Math.max(0, Math.min(Selection.getSelectionStart(text), Selection.getSelectionEnd(text)));
            int end = Math.max(Selection.getSelectionStart(text), Selection.getSelectionEnd(text));
            if (end < 0) {
                start = end = text.length();
            }
            if (KEY_DELETE.equals(key)) {
                // A selected range is deleted whole; with none, one character before the cursor
                // goes, and nothing at position 0.
                if (start != end) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else {
                // With start equal to end this inserts the key at the cursor.
                text.replace(start, end, key);
            }
        }
    }

    private void showPreview(View key, String text) {
        if (mPreviewWindow == null) {
            mPreviewText = new TextView(getContext());
            mPreviewText.setGravity(Gravity.CENTER);
            mPreviewText.setTextColor(Color.BLACK);
            mPreviewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(6 * mDensity);
            background.setColor(Color.WHITE);
            background.setStroke((int) mDensity, 0xFFADB3BC);
            mPreviewText.setBackground(background);
            mPreviewWindow = new PopupWindow(mPreviewText);
            // Not touchable, so the popup doesn't catch touches meant for the keys.
            mPreviewWindow.setTouchable(false);
        }
        mPreviewText.setText(text);
        // The popup is 1.4 times the key, centred over it and resting on its top: a 60×80 key at
        // (100, 500) gives an 84×112 popup at (88, 388).
        int width = (int) (key.getWidth() * 1.4f);
        int height = (int) (key.getHeight() * 1.4f);
        mPreviewWindow.setWidth(width);
        mPreviewWindow.setHeight(height);
        int[] location = new int[2];
        key.getLocationInWindow(location);
        mPreviewWindow.showAtLocation(key, Gravity.NO_GRAVITY,
                location[0] - (width - key.getWidth()) / 2, location[1] - height);
    }

    private void hidePreview() {
        if (mPreviewWindow != null && mPreviewWindow.isShowing()) {
            mPreviewWindow.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses a preview still open, e.g. when the keyboard is removed while a key is held.
        hidePreview();
        super.onDetachedFromWindow();
    }
}
