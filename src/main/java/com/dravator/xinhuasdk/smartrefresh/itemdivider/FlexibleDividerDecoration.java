/*
 * Decorates a RecyclerView with one divider per item and leaves orientation to subclasses.
 * Subclasses give a drawable's thickness, each divider's rectangle and the side that receives the
 * offsets. getItemOffsets reserves the space and onDraw paints into it; both apply the same hide
 * and first-divider rules, so the drawn dividers match the gaps. All settings come from Builder
 * and are fixed after construction.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after every item of a RecyclerView (and before the first one on request),
 * either as a drawable or as a filled rectangle of the given color. Size, color and visibility
 * may be chosen per item position through the providers.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels when no size provider is set and the drawable reports no positive size.
     */
    private static final int DEFAULT_SIZE = 2;

    protected final VisibilityProvider mVisibilityProvider;
    protected final ColorProvider mColorProvider;
    protected final SizeProvider mSizeProvider;
    protected final Drawable mDrawable;
    protected final boolean mShowFirstDivider;
    protected final boolean mShowLastDivider;
    private final Paint mPaint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        mVisibilityProvider = builder.mVisibilityProvider;
        mColorProvider = builder.mColorProvider;
        mSizeProvider = builder.mSizeProvider;
        mDrawable = builder.mDrawable;
        mShowFirstDivider = builder.mShowFirstDivider;
        mShowLastDivider = builder.mShowLastDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // Only attached children are walked, so dividers are drawn just for the rows that are laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child with no adapter position, such as one being removed, gets neither divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The leading divider belongs to position 0 only. The same hide flag that drops the
            // trailing divider of position 0 drops this one too.
            if (position == 0 && mShowFirstDivider && !mVisibilityProvider.shouldHideDivider(position, parent)) {
                drawDivider(c, getDividerBound(position, parent, child, true), position, parent);
            }
            // Item 0 may get both dividers. The trailing one still obeys the last-item rule and
            // the provider rule.
            if (isHidden(position, itemCount, parent)) {
                continue;
            }
            drawDivider(c, getDividerBound(position, parent, child, false), position, parent);
        }
    }

    private void drawDivider(Canvas c, Rect bounds, int position, RecyclerView parent) {
        // A drawable takes precedence over a color: the color provider is never asked while a
        // drawable is set.
        if (mDrawable != null) {
            mDrawable.setBounds(bounds);
            mDrawable.draw(c);
        } else {
            mPaint.setColor(mColorProvider.dividerColor(position, parent));
            c.drawRect(bounds, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Zero offsets when the view has no position or there is no adapter, which matches onDraw
        // drawing nothing in those cases.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.setEmpty();
            return;
        }
        int before = position == 0 && mShowFirstDivider && !mVisibilityProvider.shouldHideDivider(position, parent)
                ? getDividerSize(position, parent) : 0;
        // Both sides use the size for the same position, so the leading and trailing gaps of
        // position 0 are equal even when the provider varies by position.
        int after = isHidden(position, adapter.getItemCount(), parent) ? 0 : getDividerSize(position, parent);
        setItemOffsets(outRect, before, after);
    }

    private boolean isHidden(int position, int itemCount, RecyclerView parent) {
        // With five items and no showLastDivider, position 4 is hidden because 4 >= 5 - 1. The
        // provider can hide any other position.
        return (!mShowLastDivider && position >= itemCount - 1) || mVisibilityProvider.shouldHideDivider(position, parent);
    }

    /**
     * The size from the provider; without one, the drawable's own thickness.
     */
    protected int getDividerSize(int position, RecyclerView parent) {
        // The size provider comes first, then the drawable's thickness, then DEFAULT_SIZE. A
        // drawable reporting 0 or -1 falls back to 2 px.
        if (mSizeProvider != null) {
            return mSizeProvider.dividerSize(position, parent);
        }
        if (mDrawable != null) {
            int size = getDrawableSize(mDrawable);
            return size > 0 ? size : DEFAULT_SIZE;
        }
        return DEFAULT_SIZE;
    }

    /**
     * The drawable's thickness across the divider.
     */
    protected abstract int getDrawableSize(Drawable drawable);

    /**
     * The rectangle of the divider after the child, or before it when first is true.
     */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child, boolean first);

    /**
     * Reserves the space before and after the item.
     */
    protected abstract void setItemOffsets(Rect outRect, int before, int after);

    public interface VisibilityProvider {
        /**
         * @return true to leave out the divider after the item at this position
         */
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        /**
         * @return the divider thickness in pixels
         */
        int dividerSize(int position, RecyclerView parent);
    }

    /**
     * The settings shared by both orientations; each method returns the concrete builder.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected final Context mContext;
        protected final Resources mResources;
        /**
         * Light gray for every position until color, colorResId or colorProvider replaces it.
         */
        private ColorProvider mColorProvider = new ColorProvider() {
            @Override
            public int dividerColor(int position, RecyclerView parent) {
                return Color.LTGRAY;
            }
        };
        /**
         * Stays null unless set, so getDividerSize falls back to the drawable or to DEFAULT_SIZE.
         */
        private SizeProvider mSizeProvider;
        private Drawable mDrawable;
        /**
         * By default every divider is shown, but showLastDivider still governs the last item.
         */
        private VisibilityProvider mVisibilityProvider = new VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                return false;
            }
        };
        private boolean mShowFirstDivider = false;
        private boolean mShowLastDivider = false;

        public Builder(Context context) {
            mContext = context;
            mResources = context.getResources();
        }

        /**
         * Wraps the constant in a provider and replaces any provider set before. Whichever of
         * color, colorResId and colorProvider is called last wins.
         */
        public T color(final int color) {
            return colorProvider(new ColorProvider() {
                @Override
                public int dividerColor(int position, RecyclerView parent) {
                    return color;
                }
            });
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        public T colorProvider(ColorProvider provider) {
            mColorProvider = provider;
            // Unchecked cast: T is meant to be the concrete builder subclass, so chained calls
            // keep that type.
            return (T) this;
        }

        /**
         * Draws this drawable instead of a colored rectangle.
         */
        public T drawable(int drawableId) {
            // Loaded once here and shared by every divider; its bounds are reset before each draw.
            mDrawable = ContextCompat.getDrawable(mContext, drawableId);
            return (T) this;
        }

        public T size(final int size) {
            return sizeProvider(new SizeProvider() {
                @Override
                public int dividerSize(int position, RecyclerView parent) {
                    return size;
                }
            });
        }

        public T sizeResId(int sizeId) {
            // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 for
            // a non-zero value.
            return size(mResources.getDimensionPixelSize(sizeId));
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }

        public T showFirstDivider() {
            // Adds a divider before position 0, still subject to the visibility provider.
            mShowFirstDivider = true;
            return (T) this;
        }

        public T showLastDivider() {
            // Lets the item at the last adapter position get a trailing divider.
            mShowLastDivider = true;
            return (T) this;
        }
    }
}
