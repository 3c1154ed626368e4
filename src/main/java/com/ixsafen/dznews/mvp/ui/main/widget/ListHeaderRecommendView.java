/*
 * Combines a rolling headline ticker with a recommended-news list whose layout is chosen by a mode
 * constant. init inflates the layout, colors the title with the app color and makes ticker clicks
 * open the news detail page. Callers fill content through setRollingData and
 * setRecommendModeAndData, toggle each part with showRolling and showRecommend, and pause or
 * resume the ticker with stopRolling and startRolling. One RecyclerView serves every mode, so its
 * layout manager, adapter and dividers persist across calls.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

import java.util.List;

public class ListHeaderRecommendView extends RelativeLayout{

    /**
     * Mode values for setRecommendModeAndData and showRecommend; any value other than 2, 3 or 4 is
     * handled like 1.
     */
    public static final int TYPE_HORIZONTAL_TITLE_RECYCLE = 1;
    public static final int TYPE_VERTICAL_TITLE_RECYCLE = 2;
    public static final int TYPE_VERTICAL_TITLE_GRID = 3;
    public static final int TYPE_HORIZONTAL_CUSTOM_TITLE = 4; //自定义标题

    private TextView tvRecommend;
    private RollingTextView rollingTextView;
    private RecyclerView recyclerView;
    private View line;
    private Context mContext;
    /**
     * Used by the grid mode, which adjusts its span count on every call; it is assigned only when
     * that mode creates the layout manager.
     */
    private GridLayoutManager gridLayoutManager;

    public ListHeaderRecommendView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public ListHeaderRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.recommend_today_list_layout, this);
        line=findViewById(R.id.recommend_line);
        tvRecommend=(TextView)findViewById(R.id.today_recommend_title);
        tvRecommend.setTextColor(DUtils.getAppColor(mContext));
        rollingTextView=(RollingTextView)findViewById(R.id.recommend_content);
        // Ticker items arrive as Object and are cast to RollingModel; an item whose data is null
        // is ignored instead of opening a page.
        rollingTextView.setOnRollingItemClickListener(o -> {
            RollingModel rollingModel = (RollingModel) o;
            if (rollingModel.data != null)
                PageSkip.skipNewsDetailPage(mContext, rollingModel.data);
        });
        recyclerView=(RecyclerView)findViewById(R.id.horizList);
    }

    /**
     * Switches the ticker and the title beside it between VISIBLE and GONE as a pair.
     */
    public void showRolling(boolean show) {
            if (show){
                rollingTextView.setVisibility(VISIBLE);
                tvRecommend.setVisibility(VISIBLE);
            }else{
                rollingTextView.setVisibility(GONE);
                tvRecommend.setVisibility(GONE);
            }
    }

    /**
     * Toggles only the list; the extra divider line is changed only in custom-title mode, so in
     * other modes it keeps the visibility set by the layout.
     */
    public void showRecommend(int showRecommend,boolean show) {
        if (show){
            recyclerView.setVisibility(VISIBLE);
            if(showRecommend== TYPE_HORIZONTAL_CUSTOM_TITLE){  //自定义标题
                findViewById(R.id.recommend_divider_line).setVisibility(VISIBLE);
            }
        }else{
            recyclerView.setVisibility(GONE);
            if(showRecommend== TYPE_HORIZONTAL_CUSTOM_TITLE){  //自定义标题
                findViewById(R.id.recommend_divider_line).setVisibility(GONE);
            }
        }
    }


    /**
     * Forces the ticker visible but leaves the title alone; ListHeaderView calls showRolling(true)
     * first so both appear.
     */
    public void setRollingData(List<RollingModel> rollingModelList) {
             rollingTextView.setVisibility(VISIBLE);
            rollingTextView.setData(rollingModelList);
    }

    /**
     * Each branch installs a layout manager only when none is set, and reuses the current adapter
     * only when it already has that branch's class; otherwise a new adapter with a detail-page
     * click handler replaces it. Repeated calls with the same mode therefore keep the adapter and
     * just swap its data.
     */
    public void setRecommendModeAndData(int showRecommend, List<CarouselNews> rollingModelList) {
        switch (showRecommend){
            case TYPE_HORIZONTAL_TITLE_RECYCLE:
            default:
                // Mode 1 and any unknown mode share this horizontal list with thin list_divider
                // separators.
                if(recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                }
                RecommendHorizontalAdapter adapter;
                if (recyclerView.getAdapter() instanceof RecommendHorizontalAdapter) {
                    adapter = (RecommendHorizontalAdapter) recyclerView.getAdapter();
                } else {
                    adapter = new RecommendHorizontalAdapter(mContext);
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        final CarouselNews news = (CarouselNews) adapter1.getItem(position);
                        if (news != null) {
                            PageSkip.skipNewsDetailPage(mContext, news);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                adapter.replaceData(rollingModelList);

                // A divider is added only when the list has none, so repeated calls don't stack
                // them; whichever mode adds first keeps its divider style.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                            .sizeResId(R.dimen.size_0_5)
                            .colorResId(R.color.list_divider).build());
                }
                break;
            // This mode also lays items out horizontally; it differs from mode 1 in its adapter,
            // in 8 dp top and 9 dp bottom padding, and in adding no divider.
            case TYPE_VERTICAL_TITLE_RECYCLE:
                if(recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                }

                RecommendVerticalAdapter adapterVertical;
                if (recyclerView.getAdapter() instanceof RecommendVerticalAdapter) {
                    adapterVertical = (RecommendVerticalAdapter) recyclerView.getAdapter();
                } else {
                    adapterVertical = new RecommendVerticalAdapter(mContext);
                    adapterVertical.setOnItemClickListener((adapter1, view, position) -> {
                        final CarouselNews news = (CarouselNews) adapter1.getItem(position);
                        if (news != null) {
                            PageSkip.skipNewsDetailPage(mContext, news);
                        }
                    });
                    recyclerView.setAdapter(adapterVertical);
                }
                recyclerView.setPadding(0, (int) DeviceUtils.dpToPixel(mContext, 8),0,(int)DeviceUtils.dpToPixel(mContext,9));
                adapterVertical.replaceData(rollingModelList);
                break;
            case TYPE_VERTICAL_TITLE_GRID:  //垂直并且分格
                if(recyclerView.getLayoutManager() == null) {
                    gridLayoutManager= new GridLayoutManager(mContext, 4);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                // The span count follows the item count: fewer than 2 items use 4 columns, 2 to 4
                // items use one column per item, 5 or more use 5; for example 3 items give 3
                // columns and 7 items give 5.
                if(rollingModelList.size()<2){
                    gridLayoutManager.setSpanCount(4);
                }else if(rollingModelList.size()<5){
                    gridLayoutManager.setSpanCount(rollingModelList.size());
                }else{
                    gridLayoutManager.setSpanCount(5);
                }


                RecommendVerticalGridAdapter adapterVerticalGrid;
                if (recyclerView.getAdapter() instanceof RecommendVerticalGridAdapter) {
                    adapterVerticalGrid = (RecommendVerticalGridAdapter) recyclerView.getAdapter();
                } else {
                    adapterVerticalGrid = new RecommendVerticalGridAdapter(mContext);
                    adapterVerticalGrid.setOnItemClickListener((adapter1, view, position) -> {
                        final CarouselNews news = (CarouselNews) adapter1.getItem(position);
                        if (news != null) {
                            PageSkip.skipNewsDetailPage(mContext, news);
                        }
                    });
                    recyclerView.setAdapter(adapterVerticalGrid);
                }
                adapterVerticalGrid.replaceData(rollingModelList);
                // setPadding sets all four sides, so the bottom goes back to 0 here even if mode 2
                // had set 9 dp.
                recyclerView.setPadding(0, (int) DeviceUtils.dpToPixel(mContext, 8),0,0);

                break;
            case TYPE_HORIZONTAL_CUSTOM_TITLE:
                if(recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                }

                RecommendHorizontalCustomAdapter adapterCustom;
                if (recyclerView.getAdapter() instanceof RecommendHorizontalCustomAdapter) {
                    adapterCustom = (RecommendHorizontalCustomAdapter) recyclerView.getAdapter();
                } else {
                    adapterCustom = new RecommendHorizontalCustomAdapter(mContext);
                    adapterCustom.setOnItemClickListener((adapter1, view, position) -> {
                        final CarouselNews news =  (CarouselNews)adapter1.getItem(position);
                        if (news != null) {
                            PageSkip.skipNewsDetailPage(mContext, news);
                        }
                    });
                    recyclerView.setAdapter(adapterCustom);
                }
                adapterCustom.replaceData(rollingModelList);

                // Custom-title mode uses a drawable divider inset by the size_6 margin instead of
                // a plain colored line.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                            .drawable(R.drawable.recommend_divider)
                            .marginResId(R.dimen.size_6)
                            .build());
                }
                break;
        }
        // The separator line is shown after every call, including calls with unknown mode values.
        line.setVisibility(VISIBLE);
    }


    /**
     * Pause and resume act only while the ticker is visible, so a hidden ticker is not restarted
     * by these calls.
     */
    public void stopRolling() {
        if (rollingTextView != null && rollingTextView.getVisibility() == VISIBLE) {
            rollingTextView.stopAnim();
        }
    }

    public void startRolling() {
        if (rollingTextView != null && rollingTextView.getVisibility() == VISIBLE) {
            rollingTextView.startAnim();
        }
    }

}
