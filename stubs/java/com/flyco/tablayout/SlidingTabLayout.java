package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the FlycoTabLayout library: a scrolling strip of text tabs, one per page of a
 * ViewPager (titles from the adapter's getPageTitle), with an indicator line that follows the
 * pager.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mViewPager;
    /** The selected tab. */
    private int mCurrentTab;
    /** Left page and offset of a pager scroll, which place the indicator between two tabs. */
    private int mScrollPosition;
    private float mScrollOffset;
    private int mTextSelectColor = 0xFF222222;
    private int mTextUnselectColor = 0xFF888888;
    private boolean mTabSpaceEqual;
    /** Fixed tab width in dp; 0 lets each tab wrap its title. */
    private float mTabWidth;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(mTextSelectColor);
    }

    /** Builds the tabs from the pager's adapter, so the adapter must be set first. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        mViewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's current count and titles. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabsContainer.addView(tab);
        }
        mCurrentTab = Math.max(0, Math.min(mViewPager.getCurrentItem(), count - 1));
        mScrollPosition = mCurrentTab;
        mScrollOffset = 0;
        updateTabLayout();
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /** True gives every tab an equal share of the strip's width. */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        updateTabLayout();
    }

    /** Width of every tab in dp, used when the tabs do not share the width equally. */
    public void setTabWidth(float tabWidth) {
        mTabWidth = tabWidth;
        updateTabLayout();
    }

    private void updateTabLayout() {
        int padding = (int) (10 * mDensity);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp;
            if (mTabSpaceEqual) {
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            } else if (mTabWidth > 0) {
                lp = new LinearLayout.LayoutParams((int) (mTabWidth * mDensity), LayoutParams.MATCH_PARENT);
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            tab.setPadding(padding, 0, padding, 0);
            tab.setLayoutParams(lp);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null && getWidth() > 0) {
            // Keeps the indicator's tab in the middle of the strip while the pager moves.
            int x = (int) (tab.getLeft() + positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(x, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0 || mScrollPosition >= count) {
            return;
        }
        // The indicator is as wide as the title; between two tabs it moves and resizes linearly.
        TextView tab = (TextView) mTabsContainer.getChildAt(mScrollPosition);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        float width = titleWidth(tab);
        if (mScrollOffset > 0 && mScrollPosition + 1 < count) {
            TextView next = (TextView) mTabsContainer.getChildAt(mScrollPosition + 1);
            center += ((next.getLeft() + next.getRight()) / 2f - center) * mScrollOffset;
            width += (titleWidth(next) - width) * mScrollOffset;
        }
        float left = mTabsContainer.getLeft() + center - width / 2;
        canvas.drawRect(left, getHeight() - 2 * mDensity, left + width, getHeight(), mIndicatorPaint);
    }

    private float titleWidth(TextView tab) {
        return Math.min(tab.getPaint().measureText(tab.getText().toString()), tab.getWidth());
    }
}
