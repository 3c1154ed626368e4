/*
 * Draws vertical dividers between the columns of a horizontal list, inset by a top and a bottom
 * margin that the Builder reads from one dimension resource. The overrides measure a divider by
 * its drawable's width, place it left or right of a child, and reserve that space as left and
 * right item offsets.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical lines between the items of a horizontal list, inset by a top and bottom margin.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int mTopMargin;
    private final int mBottomMargin;

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        mTopMargin = builder.mTopMargin;
        mBottomMargin = builder.mBottomMargin;
    }

    @Override
    protected int getDrawableSize(Drawable drawable) {
        // A vertical line's thickness is its width; a drawable with no intrinsic width reports -1
        // here.
        return drawable.getIntrinsicWidth();
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child, boolean first) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int size = getDividerSize(position, parent);
        int translationX = (int) child.getTranslationX();
        Rect bounds = new Rect();
        // Top and bottom stay inside the list's padding and the margins, e.g. height 300, no
        // padding, margins 10 give top 10 and bottom 290.
        bounds.top = parent.getPaddingTop() + mTopMargin + (int) child.getTranslationY();
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom() - mBottomMargin + (int) child.getTranslationY();
        // With first set, the divider ends at the child's left outer edge: left 50, left margin 0
        // and size 2 give 48 to 50. Otherwise it starts after the right margin.
        if (first) {
            bounds.right = child.getLeft() - params.leftMargin + translationX;
            bounds.left = bounds.right - size;
        } else {
            bounds.left = child.getRight() + params.rightMargin + translationX;
            bounds.right = bounds.left + size;
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int before, int after) {
        // Only horizontal space is reserved: before goes on the left and after goes on the right.
        outRect.set(before, 0, after, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int mTopMargin = 0;
        private int mBottomMargin = 0;

        public Builder(Context context) {
            super(context);
        }

        /**
         * The same inset at the top and the bottom.
         */
        public Builder marginResId(int verticalMarginId) {
            mTopMargin = mResources.getDimensionPixelSize(verticalMarginId);
            // The top value is reused, so both insets always match and the resource is read only
            // once.
            mBottomMargin = mTopMargin;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
