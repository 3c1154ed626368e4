/*
 * Builds a vertical layout in code: an EditText capped at MAX_COUNT characters, with a small grey
 * TextView right-aligned beneath it. A TextWatcher on the EditText calls updateCount after each
 * change to its text, so the counter follows the field. The constructor also calls updateCount
 * once, so the counter shows the starting count.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line input with a counter of typed and allowed characters ("12/100") under it. Input
 * stops at the maximum.
 */
public class FJEditTextCount extends LinearLayout {

    /**
     * Both the length filter and the counter's denominator read this value, so changing it moves
     * the limit and the displayed maximum together.
     */
    private static final int MAX_COUNT = 100;

    private final EditText mEditText;
    private final TextView mCountView;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8dp converted to pixels and truncated by the cast: at density 2.0 this gives 16px, at
        // 1.5 it gives 12px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mEditText = new EditText(context);
        // A null background drops the EditText's default background, so only the outer padding
        // frames the text.
        mEditText.setBackground(null);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(3);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The filter cuts off typed or pasted text that would pass the limit, so the counter never
        // has to show more than MAX_COUNT.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCountView = new TextView(context);
        mCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCountView.setTextColor(Color.GRAY);
        LayoutParams countParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        addView(mCountView, countParams);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This runs after the Editable has changed, so length() already holds the new number
            // of characters.
            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // With the field still empty, this shows 0/100 before any typing.
        updateCount();
    }

    public void setEtHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Returns the field's live Editable, not a copy; edits made through it pass the same watcher
     * and update the counter.
     */
    public Editable getText() {
        return mEditText.getText();
    }

    private void updateCount() {
        // length() counts UTF-16 chars, the same unit the length filter counts, so the two numbers
        // stay in step.
        mCountView.setText(mEditText.length() + "/" + MAX_COUNT);
    }
}
