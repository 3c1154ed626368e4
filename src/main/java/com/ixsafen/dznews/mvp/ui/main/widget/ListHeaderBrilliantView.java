/*
 * Stacks a 2:1 looping banner above a six-column grid of featured news items, with two divider
 * lines. init() inflates the layout, sizes the banner to the screen width and wires the grid
 * adapter so that tapping an item opens its news detail page. setData() fills or hides the banner
 * and the grid independently; the grid and both divider lines are always shown or hidden together.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.BrilliantHeaderAdapter;

import java.util.List;

public class ListHeaderBrilliantView extends LinearLayout {
    private Context mContext;
    private BrilliantHeaderAdapter adapter;
    private ListHeaderBannerView mBanner;
    private View vLineOne;
    private RecyclerView recyclerView;

    private View vLineTwo;

    public ListHeaderBrilliantView(Context context) {
        this(context, null);
    }

    public ListHeaderBrilliantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating comes first because every findViewById below depends on it.
        inflate(mContext, R.layout.t_header_brilliant, this);

        vLineOne = findViewById(R.id.vLineOne);
        vLineTwo = findViewById(R.id.vLineTwo);

        setOrientation(LinearLayout.VERTICAL);

        int screenWidth = (int) DeviceUtils.getScreenWidth(mContext);

        mBanner = findViewById(R.id.t_header_rat_banner);
        mBanner.getLayoutParams().width = screenWidth;
        // Fixes the banner to half the screen width, e.g. 1080 × 540 px, independent of the
        // banner's own default ratio.
        mBanner.getLayoutParams().height = screenWidth / 2;
        mBanner.requestLayout();

        recyclerView = findViewById(R.id.brilliantGrid);
        // The grid has six spans.
        recyclerView.setLayoutManager(new CantScrollGridLayoutManager(mContext, 6));
        adapter = new BrilliantHeaderAdapter();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips clicks on positions that have no item.
                CarouselNews news = (CarouselNews) adapter.getItem(position);
                if (news != null) {
                    PageSkip.skipNewsDetailPage(mContext, news);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<CarouselNews> bannerData, List<CarouselNews> brilliantData) {
        if (bannerData == null || bannerData.isEmpty()) {
            // When there is data, nothing here sets the banner visible again, because initData()
            // does that itself.
            mBanner.setVisibility(GONE);
        } else {
            mBanner.initData(bannerData);
        }

        // The grid and both dividers are hidden as a group, so no dividers are left around an
        // empty grid.
        if (brilliantData == null || brilliantData.isEmpty()) {
            recyclerView.setVisibility(GONE);
            vLineOne.setVisibility(GONE);
            vLineTwo.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            findViewById(R.id.vLineOne).setVisibility(VISIBLE);
            findViewById(R.id.vLineTwo).setVisibility(VISIBLE);

            // replaceData swaps the adapter's whole list, so repeated calls do not add duplicate
            // items.
            adapter.replaceData(brilliantData);

        }
    }
}
