/*
 * Each row gets space above it in getItemOffsets: the group height for a group's first row and the
 * divide height otherwise. onDrawOver then paints headers and dividers into that space, and pins a
 * header at the top. The Builder gathers the colours and pixel sizes before construction. The
 * GroupListener is asked for names on every pass; a row with a null name gets no space and no
 * drawing.
 */
package com.ixsafen.dznews.mvp.ui.main.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Group headers for a vertical list: a header bar with the group name above the first row of each
 * group and a divider between the other rows. The header of the group at the top stays pinned
 * and is pushed up by the next group's header.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null, in which case no row belongs to a group.
     */
    private final GroupListener mGroupListener;
    private final int mGroupHeight;
    private final int mDivideHeight;
    private final int mTextSideMargin;
    private final boolean mAlignLeft;
    private final Paint mGroupPaint = new Paint();
    private final Paint mDividePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(Builder builder) {
        mGroupListener = builder.groupListener;
        mGroupHeight = builder.groupHeight;
        mDivideHeight = builder.divideHeight;
        mTextSideMargin = builder.textSideMargin;
        mAlignLeft = builder.alignLeft;
        mGroupPaint.setColor(builder.groupBackground);
        mDividePaint.setColor(builder.divideColor);
        mTextPaint.setColor(builder.groupTextColor);
        mTextPaint.setTextSize(builder.groupTextSize);
        mTextPaint.setTextAlign(builder.alignLeft ? Paint.Align.LEFT : Paint.Align.CENTER);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || getGroupName(position) == null) {
            return;
        }
        // With names [A, A, B] and the defaults, the rows get 80, 0 and 80 pixels above them.
        outRect.top = isFirstInGroup(position) ? mGroupHeight : mDivideHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String pinnedDrawn = null;
        // Children are in layout order, so child 0 is the top visible row. If that row has no
        // group, nothing is pinned in this frame.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String groupName = position == RecyclerView.NO_POSITION ? null : getGroupName(position);
            if (groupName == null) {
                continue;
            }
            if (i == 0) {
                // The first visible row's group is pinned at the top; the last row of that group
                // pushes it up as it scrolls out.
                int bottom = Math.max(mGroupHeight, child.getTop());
                if (isLastInGroup(position, state.getItemCount())) {
                    // Pushes the bar up as the group's last row leaves. With a group height of 80
                    // and a row bottom of 50, the bar spans -30 to 50.
                    bottom = Math.min(bottom, child.getBottom());
                }
                drawGroup(c, groupName, left, right, bottom);
                pinnedDrawn = groupName;
            } else if (isFirstInGroup(position) && !groupName.equals(pinnedDrawn)) {
                drawGroup(c, groupName, left, right, child.getTop());
            } else if (!isFirstInGroup(position)) {
                // Fills the gap getItemOffsets reserved above the row. That gap has zero height at
                // the default divide height.
                c.drawRect(left, child.getTop() - mDivideHeight, right, child.getTop(), mDividePaint);
            }
        }
    }

    private void drawGroup(Canvas c, String name, int left, int right, int bottom) {
        int top = bottom - mGroupHeight;
        c.drawRect(left, top, right, bottom, mGroupPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // metrics.top is negative and metrics.bottom positive, so this centres the text
        // vertically. With a height of 80, top -38 and bottom 10, the baseline is top + 54.
        float baseline = top + (mGroupHeight - metrics.bottom - metrics.top) / 2;
        // The centred x works because the constructor set Align.CENTER when alignLeft is false.
        float x = mAlignLeft ? left + mTextSideMargin : (left + right) / 2f;
        c.drawText(name, x, baseline, mTextPaint);
    }

    private String getGroupName(int position) {
        return mGroupListener == null ? null : mGroupListener.getGroupName(position);
    }

    /**
     * Only neighbouring rows are compared, using TextUtils.equals, which treats two nulls as
     * equal. A name that comes back after another group starts a new group.
     */
    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(getGroupName(position - 1), getGroupName(position));
    }

    /**
     * The last adapter item always ends its group.
     */
    private boolean isLastInGroup(int position, int itemCount) {
        return position + 1 >= itemCount || !TextUtils.equals(getGroupName(position + 1), getGroupName(position));
    }

    /**
     * Sizes are in pixels and are not scaled by screen density.
     */
    public static class Builder {
        private final GroupListener groupListener;
        private int groupBackground = Color.parseColor("#F2F2F2");
        private int groupHeight = 80;
        private int divideColor = Color.parseColor("#F2F2F2");
        private int divideHeight = 0;
        private int groupTextColor = Color.BLACK;
        private int groupTextSize = 40;
        private int textSideMargin = 30;
        private boolean alignLeft = true;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        /**
         * @param height in pixels
         */
        public Builder setGroupHeight(int height) {
            groupHeight = height;
            return this;
        }

        public Builder setDivideColor(int color) {
            divideColor = color;
            return this;
        }

        /**
         * @param height in pixels
         */
        public Builder setDivideHeight(int height) {
            divideHeight = height;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            groupTextColor = color;
            return this;
        }

        /**
         * @param size in pixels
         */
        public Builder setGroupTextSize(int size) {
            groupTextSize = size;
            return this;
        }

        /**
         * @param margin in pixels, between the side and left-aligned text
         */
        public Builder setTextSideMargin(int margin) {
            textSideMargin = margin;
            return this;
        }

        public Builder isAlignLeft(boolean alignLeft) {
            this.alignLeft = alignLeft;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
