/*
 * A layout that stacks an optional header above one content view and an optional footer below it,
 * and moves all three together by scrolling itself. A drag past the touch slop, autoRefresh or a
 * RecyclerView content reaching its end changes the state. Each state change is passed to the
 * footer for load states and to the header for all others.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for the SmartRefreshLayout library: a layout around one content view with an optional
 * header above it and footer below it. Pulling the content down at its top (or up at its bottom)
 * past the header's (footer's) height starts a refresh (a load); so do {@link #autoRefresh()} and,
 * for load-more, a RecyclerView content scrolled to its end. The layout stays busy until the
 * matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RecyclerView mScrollWatched;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mDecider = new ScrollBoundaryDeciderAdapter();
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    private final RecyclerView.OnScrollListener mEndWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children -------------------------------------------------------------------------

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null && !isPart(child)) {
            mContent = child;
            watchContent();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    private boolean isPart(View child) {
        return (mHeader != null && mHeader.getView() == child) || (mFooter != null && mFooter.getView() == child);
    }

    /**
     * A RecyclerView in the content starts load-more when it is scrolled to its end.
     */
    private void watchContent() {
        View scrolling = ScrollBoundaryDeciderAdapter.findScrollingView(mContent);
        if (scrolling instanceof RecyclerView && scrolling != mScrollWatched) {
            if (mScrollWatched != null) {
                mScrollWatched.removeOnScrollListener(mEndWatcher);
            }
            mScrollWatched = (RecyclerView) scrolling;
            mScrollWatched.addOnScrollListener(mEndWatcher);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView());
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView());
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            if (isPart(child)) {
                LayoutParams lp = child.getLayoutParams();
                int childHeight = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, childHeight);
            } else {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                child.measure(childWidth, mode == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(innerHeight, 0), MeasureSpec.EXACTLY));
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    // ---- switches and listeners -----------------------------------------------------------

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        if (mDecider instanceof ScrollBoundaryDeciderAdapter) {
            ((ScrollBoundaryDeciderAdapter) mDecider).setEnableLoadMoreWhenContentNotFull(enabled);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Also turns load-more on (off for null) unless setEnableLoadMore was called.
     */
    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mDecider = decider;
        return this;
    }

    // ---- states ---------------------------------------------------------------------------

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        setSpinner(-partHeight(mHeader));
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /**
     * Starts loading when idle (or released from a pull up), enabled and at the content's end.
     */
    private boolean startLoadMore() {
        if ((mState != RefreshState.None && mState != RefreshState.ReleaseToLoad) || !mEnableLoadMore
                || !mDecider.canLoadMore(mContent)) {
            return false;
        }
        setSpinner(partHeight(mFooter));
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // Returns to None and offset 0 at once; the library instead animates the header back
            // before the layout is idle again.
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            // Returns to None and offset 0 at once; the library instead animates the footer back
            // before the layout is idle again.
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    private void reset() {
        setSpinner(0);
        setState(RefreshState.None);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        RefreshInternal part = isLoadState(state) || isLoadState(old) ? mFooter : mHeader;
        if (part != null) {
            part.onStateChanged(this, old, state);
        }
    }

    private static boolean isLoadState(RefreshState state) {
        return state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                || state == RefreshState.Loading || state == RefreshState.LoadFinish;
    }

    /**
     * Moves header, content and footer together: a negative offset shows the header, a positive
     * one the footer.
     */
    private void setSpinner(int offset) {
        // Jumps to the offset at once, so releasing a pull and finishing both snap; the library
        // instead animates the offset.
        scrollTo(0, offset);
    }

    private int partHeight(RefreshInternal part) {
        int height = part == null ? 0 : part.getView().getMeasuredHeight();
        return height > 0 ? height : DensityUtil.dp2px(60);
    }

    // ---- pull gesture ---------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // Without a child taking the touch, the drag is looked for here.
            return checkDrag(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float pulled = (ev.getY() - mDownY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPullDown) {
                    int offset = (int) Math.max(pulled, 0);
                    setSpinner(-offset);
                    setState(offset >= partHeight(mHeader) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int offset = (int) Math.max(-pulled, 0);
                    setSpinner(offset);
                    setState(offset >= partHeight(mFooter) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (!(up && mState == RefreshState.ReleaseToLoad && startLoadMore())) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A vertical move past the touch slop starts a drag when the layout is idle, the direction is
     * enabled and the content is at that edge.
     */
    private boolean checkDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == RefreshState.None && Math.abs(dy) > mTouchSlop) {
                    mPullDown = dy > 0;
                    mDragging = mPullDown ? mEnableRefresh && mDecider.canRefresh(mContent)
                            : mEnableLoadMore && mDecider.canLoadMore(mContent);
                    if (mDragging) {
                        mDownY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }
}
