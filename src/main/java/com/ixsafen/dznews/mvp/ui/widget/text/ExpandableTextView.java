package com.ixsafen.dznews.mvp.ui.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows its first lines only, with a "展开" link under it when it is longer; the link
 * opens the whole text and then reads "收起" to fold it again.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private final TextView mContent;
    private final TextView mToggle;
    private int mExpandTextColor = Color.BLUE;
    private int mCollapseTextColor = Color.BLUE;
    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#666666"));
        mContent.setLineSpacing(0, 1.2f);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setGravity(Gravity.END);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Colour of the "展开" link, shown while the text is folded.
     */
    public void setExpandTextColor(int color) {
        mExpandTextColor = color;
        updateToggle();
    }

    /**
     * Colour of the "收起" link, shown while the whole text is open.
     */
    public void setCollapseTextColor(int color) {
        mCollapseTextColor = color;
        updateToggle();
    }

    /**
     * Shows text folded. Whether it needs the link is known only once it is laid out.
     */
    public void setText(String text) {
        mExpanded = false;
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setEllipsize(null);
        mContent.setText(text);
        mToggle.setVisibility(GONE);
        mContent.post(new Runnable() {
            @Override
            public void run() {
                if (mContent.getLineCount() > COLLAPSED_LINES) {
                    mToggle.setVisibility(VISIBLE);
                    applyState();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        applyState();
    }

    private void applyState() {
        if (mExpanded) {
            mContent.setMaxLines(Integer.MAX_VALUE);
            mContent.setEllipsize(null);
        } else {
            mContent.setMaxLines(COLLAPSED_LINES);
            mContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        updateToggle();
    }

    private void updateToggle() {
        mToggle.setText(mExpanded ? "收起" : "展开");
        mToggle.setTextColor(mExpanded ? mCollapseTextColor : mExpandTextColor);
    }
}
