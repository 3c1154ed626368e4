/*
 * A RecyclerView decoration that reserves space above group-first items and keeps a given
 * SpecialSubTitleView pinned over the list as a sticky header. getItemOffsets asks a
 * GroupInfoCallback about each item. onDrawOver runs on every draw: it finds the first visible
 * position and walks back to the nearest item of view type 28 to choose the header. When the next
 * type-28 item reaches the bar, it pushes the bar up. The adapter must be a ThemeListAdapter,
 * because onDrawOver casts it and stores it for the helpers.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;

import timber.log.Timber;

/**
 * 悬停 粘性 粘连 头部View
 */
public class SpecialSubTopDecoration extends RecyclerView.ItemDecoration {
    private GroupInfoCallback mCallback;
    SpecialSubTitleView subTitleView;
    private Context mContext;
    private int mHeaderHeight, mDividerHeight;
    private SimpleNews currentSubtTitle;
    private ThemeListAdapter mAdapter;

    public SpecialSubTopDecoration(Context context, SpecialSubTitleView subTitleView) {
        mContext = context;
        this.subTitleView = subTitleView;
        // Hidden until the first draw that finds a valid first position.
        this.subTitleView.setVisibility(View.GONE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // With no callback, outRect keeps whatever super set.
        if (mCallback != null) {
            ThemeSectionEntity bean = mCallback.getGroupInfo(pos);
            if (bean != null) {
                // Only a group's first item, with an id other than -1, gets a top inset; a null
                // group info gives 0.
                if (bean.isFirstViewInGroup()) {
                    if (bean.getId() == -1) {
                        outRect.top = 0;
                    } else {
                        outRect.top = mHeaderHeight;
                    }
                } else {
                    outRect.top = 0;
                }
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Starts at 0 and keeps its last value when the backward search finds no header.
     */
    private int mStickyHeadPosition;
    private int[] mInto; //瀑布流模式使用

    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int firstPosition = 0;
        // GridLayoutManager extends LinearLayoutManager, so it is tested first. Any other manager
        // yields 0.
        if (layoutManager instanceof GridLayoutManager) {
            firstPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            mInto = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(mInto);
            // Staggered grids report one position per span, and the smallest is taken: spans [5,
            // 3] give 3.
            firstPosition = Integer.MAX_VALUE;
            for (int pos : mInto) {
                firstPosition = Math.min(pos, firstPosition);
            }
        }
        return firstPosition;
    }

    private boolean isStickyHead(RecyclerView parent, View itemView) {
        int position = parent.getChildAdapterPosition(itemView);
        // Views being removed or animated have no adapter position and never count as headers.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int type = mAdapter.getItemViewType(position);

        Timber.i("type:" + type + "  position:" + position);
        return type == 28;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        // Throws ClassCastException for any other adapter type.
        mAdapter = (ThemeListAdapter) parent.getAdapter();
        int firstPosition = findFirstVisiblePosition(parent.getLayoutManager());
        if (firstPosition >= mAdapter.getItemCount()) {
            return;
        }

        // Probes the horizontal center just below the bar's bottom. findChildViewUnder includes
        // both edges, so the extra 0.01 skips an item ending exactly at the bar's bottom and picks
        // the one starting there.
        View view = parent.findChildViewUnder(c.getWidth() / 2, subTitleView.getBarHeight() + 0.01f);
        int topOffset = 0;
        if (view != null && isStickyHead(parent, view)) {
            if (view.getTop() > 0) {
                // With a 105px bar and an incoming header whose top is at 60, topOffset is -45, so
                // the bar moves up until its bottom meets that header.
                topOffset = view.getTop() - subTitleView.getBarHeight();
            }
        }

        // NO_POSITION, which is -1 for an empty list, hides the bar.
        if (firstPosition >= 0) {
            int position = findStickyHeadPosition(firstPosition);
            if (position >= 0) {
                if (mStickyHeadPosition != position) {
                    mStickyHeadPosition = position;
                }
            }
            // Forwarded to the bar's callback only when the position changes.
            subTitleView.onDataChange(mStickyHeadPosition);
            subTitleView.setVisibility(View.VISIBLE);
            if (topOffset < 0) {
                subTitleView.scrollChild(topOffset);
            } else {
                subTitleView.scrollChild(0);
            }
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    private int findStickyHeadPosition(int firstPosition) {
        int position = -1;
        // A linear backward scan that may cover the whole list on each draw; it returns -1 when no
        // type-28 item precedes.
        for (int i = firstPosition; i >= 0; i--) {
            int type = mAdapter.getItemViewType(i);
            Timber.i("type:" + type + "  position:" + i);
            if (type == 28) {
                return i;
            }
        }
        return position;
    }

    public GroupInfoCallback getCallback() {
        return mCallback;
    }

    public void setCallback(GroupInfoCallback callback) {
        mCallback = callback;
    }

    public interface GroupInfoCallback {
        /**
         * Returning null gives the item no top inset.
         */
        ThemeSectionEntity getGroupInfo(int pos);
    }

}
