/*
 * Draws horizontal dividers between the rows of a vertical list. The Builder collects the left and
 * right insets in pixels and hands them to the constructor. The overrides then place a divider of
 * the size returned by getDividerSize in a rectangle above or below a child, and reserve that
 * space as top and bottom item offsets.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal lines between the items of a vertical list, inset by a left and right margin.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int mLeftMargin;
    private final int mRightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    @Override
    protected int getDrawableSize(Drawable drawable) {
        // A horizontal line's thickness is its height; a drawable with no intrinsic height reports
        // -1 here.
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child, boolean first) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int size = getDividerSize(position, parent);
        // Translation is added so the divider moves with a child that is being translated, instead
        // of staying at the child's laid-out place.
        int translationY = (int) child.getTranslationY();
        Rect bounds = new Rect();
        // Both edges stay inside the list's padding and the insets, e.g. width 1080, no padding,
        // insets 16 and 16 give left 16 and right 1064.
        bounds.left = parent.getPaddingLeft() + mLeftMargin + (int) child.getTranslationX();
        bounds.right = parent.getWidth() - parent.getPaddingRight() - mRightMargin + (int) child.getTranslationX();
        // With first set, the divider ends at the child's top outer edge: top 100 and top margin 4
        // with size 2 give bottom 96 and top 94. Otherwise it starts below the bottom margin:
        // bottom 200 gives 200 to 202.
        if (first) {
            bounds.bottom = child.getTop() - params.topMargin + translationY;
            bounds.top = bounds.bottom - size;
        } else {
            bounds.top = child.getBottom() + params.bottomMargin + translationY;
            bounds.bottom = bounds.top + size;
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int before, int after) {
        // Only vertical space is reserved: before goes above the item and after goes below it.
        outRect.set(0, before, 0, after);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int mLeftMargin = 0;
        private int mRightMargin = 0;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Insets in pixels.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            // getDimensionPixelSize turns each dimension into whole pixels before the same path as
            // margin is taken.
            return margin(mResources.getDimensionPixelSize(leftMarginId), mResources.getDimensionPixelSize(rightMarginId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
