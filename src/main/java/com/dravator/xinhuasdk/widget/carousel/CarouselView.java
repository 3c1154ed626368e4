/*
 * Pages a horizontal RecyclerView one item at a time through a PagerSnapHelper, and keeps an
 * indicator row and timed autoplay in step with it. setPages builds the adapter and the
 * indicators, and startPlay sets mPlaying and calls schedule. schedule posts mPlayTask, which
 * moves one page and reposts itself. Dragging cancels the pending task. When scrolling settles,
 * the snapped page is selected and the timer starts again. Width changes and setScale pad the list
 * sideways, and attaching or detaching the view starts or cancels the timer.
 */
package com.dravator.xinhuasdk.widget.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Horizontal pager of pages made by a CarouselViewCreator, with a row of indicator images over it
 * and timed autoplay. With a scale below 1 each page takes that share of the width and the
 * neighbours show at the sides. Infinite play goes from the last page back to the first.
 */
public class CarouselView<E> extends FrameLayout {

    /**
     * The delay in milliseconds before each automatic page change, counted from schedule or from
     * the previous post.
     */
    private static final long PLAY_INTERVAL = 3000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mIndicatorLayout;
    private CarouselAdapter<E> mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private float mScale = 1f;
    private int mItemInterval;
    private boolean mInfinite = true;
    private boolean mPlaying;
    /**
     * The index of the page shown. Only select and setPages change it, and the indicator images
     * follow it.
     */
    private int mCurrent;
    /**
     * Drawable resource ids. While mNormalIndicator is 0, buildIndicators adds no indicator views.
     */
    private int mNormalIndicator;
    private int mSelectedIndicator;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            // When play is stopped or there are fewer than two pages, the task ends without
            // reposting itself.
            if (!mPlaying || count < 2) {
                return;
            }
            int next = mCurrent + 1;
            if (next < count) {
                // When the smooth scroll settles, the idle listener selects the page and calls
                // schedule. That removes the post below, so the next 3000 ms count from when the
                // scroll settles.
                mRecyclerView.smoothScrollToPosition(next);
            } else if (mInfinite) {
                // The jump back to the first page is not animated, so the indicator is updated
                // here directly with select(0).
                mRecyclerView.scrollToPosition(0);
                select(0);
            } else {
                // Without infinite play the carousel stops on the last page, and startPlay must be
                // called again to resume.
                mPlaying = false;
                return;
            }
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Pages may draw into the side padding set by applyScale, which is what lets the
        // neighbouring pages show.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // The interval is split between both sides: 9 px gives 4 on the left and 5 on the
                // right.
                outRect.left = mItemInterval / 2;
                outRect.right = mItemInterval - mItemInterval / 2;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The pending change is cancelled so it cannot move the pager while the user
                    // drags; nothing is posted again until the scroll is idle.
                    removeCallbacks(mPlayTask);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the child the snap helper centres on, or null when no
                    // child is laid out.
                    View snap = mSnapHelper.findSnapView(mLayoutManager);
                    if (snap != null) {
                        select(mLayoutManager.getPosition(snap));
                    }
                    schedule();
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so a recycled view reports its
                        // current item. NO_POSITION, for example during pending adapter changes,
                        // is ignored.
                        int position = mRecyclerView.getChildAdapterPosition(v);
                        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onItemClick(v, mAdapter, position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The indicators are added after the list, so they are drawn on top of the pages.
        addView(mIndicatorLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Shows one page per item, starting at the first.
     */
    public void setPages(CarouselViewCreator<E> creator, List<E> data) {
        mAdapter = new CarouselAdapter<>(creator, data);
        mRecyclerView.setAdapter(mAdapter);
        // mCurrent is reset before buildIndicators, so the first indicator shows as selected.
        // setPages posts nothing itself.
        mCurrent = 0;
        buildIndicators();
    }

    public void startPlay() {
        mPlaying = true;
        // With fewer than two pages nothing is posted yet; playback then begins on the next attach
        // or settled scroll.
        schedule();
    }

    public void stopPlay() {
        mPlaying = false;
        removeCallbacks(mPlayTask);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * The share of the width one page takes, e.g. 0.914.
     */
    public void setScale(float scale) {
        mScale = scale;
        // getWidth is 0 before layout, giving 0 padding until onSizeChanged applies the real
        // width.
        applyScale(getWidth());
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
    }

    /**
     * Space between pages, in dp.
     */
    public void setItemInterval(int intervalDp) {
        // The value is rounded to whole pixels, e.g. 5 dp at density 3 gives 15 px. Invalidating
        // the decorations runs getItemOffsets again with the new value.
        mItemInterval = Math.round(intervalDp * getResources().getDisplayMetrics().density);
        mRecyclerView.invalidateItemDecorations();
    }

    /**
     * Images of an indicator for the other pages and for the shown page.
     */
    public void setIndicators(int normalRes, int selectedRes) {
        mNormalIndicator = normalRes;
        mSelectedIndicator = selectedRes;
        buildIndicators();
    }

    public void setIndicatorsGravity(int gravity) {
        // The cast in indicatorParams holds because addView gave the indicator layout FrameLayout
        // parameters.
        indicatorParams().gravity = gravity;
        mIndicatorLayout.requestLayout();
    }

    public void setIndicatorsVisibility(int visibility) {
        mIndicatorLayout.setVisibility(visibility);
    }

    /**
     * Distance of the indicators from the bottom, in pixels; so are the left and right margins.
     */
    public void setIndicatorsBottomMargin(int margin) {
        indicatorParams().bottomMargin = margin;
        mIndicatorLayout.requestLayout();
    }

    public void setIndicatorsLeftMargin(int margin) {
        indicatorParams().leftMargin = margin;
        mIndicatorLayout.requestLayout();
    }

    public void setIndicatorsRightMargin(int margin) {
        indicatorParams().rightMargin = margin;
        mIndicatorLayout.requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale(w);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is cancelled but mPlaying is kept, so onAttachedToWindow resumes play after
        // reattaching.
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    private void applyScale(int width) {
        // With width 1080 and scale 0.914, each side gets round(46.44) = 46 px, leaving 988 px of
        // content width.
        int side = Math.round(width * (1 - mScale) / 2);
        mRecyclerView.setPadding(side, 0, side, 0);
    }

    private void schedule() {
        // Removing first keeps at most one pending task, however often schedule is called.
        removeCallbacks(mPlayTask);
        if (mPlaying && mAdapter != null && mAdapter.getItemCount() > 1) {
            postDelayed(mPlayTask, PLAY_INTERVAL);
        }
    }

    private void select(int position) {
        mCurrent = position;
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ((ImageView) mIndicatorLayout.getChildAt(i)).setImageResource(i == position ? mSelectedIndicator : mNormalIndicator);
        }
    }

    private void buildIndicators() {
        mIndicatorLayout.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        // No indicator row is built for a single page or when no normal image is set.
        if (mNormalIndicator == 0 || count < 2) {
            return;
        }
        // There is 3 dp on each side, so adjacent indicators are 6 dp apart.
        int gap = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = gap;
            params.rightMargin = gap;
            mIndicatorLayout.addView(indicator, params);
        }
        // The new views take their images here, and the page index is left unchanged.
        select(mCurrent);
    }

    private LayoutParams indicatorParams() {
        return (LayoutParams) mIndicatorLayout.getLayoutParams();
    }
}
