package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

/**
 * Stand-in for the ConvenientBanner library: a pager of pages made by holders from a data list,
 * endless when looping, turned on a timer that pauses while touched, with a row of page points.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Copies of the list a looping pager holds; it starts in the middle, far from both ends. */
    private static final int LOOP_FACTOR = 1000;

    private CBLoopViewPager mViewPager;
    private ViewGroup mPointContainer;
    private final PageAdapter mAdapter = new PageAdapter();
    private List<T> mDatas;
    private CBViewHolderCreator mHolderCreator;
    /** Unselected and selected point images. */
    private int[] mIndicatorIds;
    private boolean mCanLoop = true;
    private boolean mTurning;
    /** Set by startTurning and cleared by stopTurning; a touch pauses turning only while it lasts. */
    private boolean mCanTurn;
    private long mTurningTime;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < mAdapter.getCount() ? next : 0);
                postDelayed(this, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.convenientbanner_include_viewpager, this, true);
        mViewPager = (CBLoopViewPager) findViewById(R.id.convenientbanner_pager);
        mPointContainer = (ViewGroup) findViewById(R.id.loPageTurningPoint);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /** Shows one page per item of the list, which is kept and read again on notifyDataSetChanged. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas;
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCanLoop ? dataSize() * (LOOP_FACTOR / 2) : 0, false);
        buildPoints();
        return this;
    }

    /** @param pageIndicatorId images of an unselected and of the selected point */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mIndicatorIds = pageIndicatorId;
        buildPoints();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mPointContainer.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mPointContainer.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mPointContainer.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** False stops the user from swiping pages; turning still works. */
    public ConvenientBanner setManualPageable(boolean manualPageable) {
        mViewPager.setCanScroll(manualPageable);
        return this;
    }

    /** Switches between an endless pager and one with exactly one page per item, keeping the item shown. */
    public void setCanLoop(boolean canLoop) {
        if (canLoop == mCanLoop) {
            return;
        }
        int real = realPosition(mViewPager.getCurrentItem());
        mCanLoop = canLoop;
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(canLoop ? dataSize() * (LOOP_FACTOR / 2) + real : real, false);
    }

    /** Turns to the next page every turningTime ms; a running turn is restarted. */
    public ConvenientBanner startTurning(long turningTime) {
        pauseTurning();
        mCanTurn = true;
        mTurning = true;
        mTurningTime = turningTime;
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        mCanTurn = false;
        pauseTurning();
    }

    private void pauseTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    /** Rebuilds the pages and points from the current list. */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        buildPoints();
    }

    public CBLoopViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (mTurning) {
                pauseTurning();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            if (mCanTurn && !mTurning) {
                startTurning(mTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int dataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private int realPosition(int position) {
        int size = dataSize();
        return size == 0 ? 0 : position % size;
    }

    private void buildPoints() {
        mPointContainer.removeAllViews();
        if (mIndicatorIds == null) {
            return;
        }
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < dataSize(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            mPointContainer.addView(point);
        }
        updatePoints(mViewPager.getCurrentItem());
    }

    private void updatePoints(int position) {
        if (mIndicatorIds == null) {
            return;
        }
        int real = realPosition(position);
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            ((ImageView) mPointContainer.getChildAt(i)).setImageResource(mIndicatorIds[i == real ? 1 : 0]);
        }
    }

    /** Makes a fresh holder and view for every page it shows. */
    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCanLoop ? dataSize() * LOOP_FACTOR : dataSize();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, mDatas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
