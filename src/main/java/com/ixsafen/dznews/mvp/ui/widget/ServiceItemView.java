/*
 * Card for one service module that shows the module title and its sub-items in a four-column grid
 * that does not scroll by itself. The module and its sub-item list come from the CarouselNews
 * given to the constructor. A tap opens either the more-services page or the tapped item's detail
 * page.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.activity.MoreServiceActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.ServiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务 模块 子模块需要动态添加该 view
 */
public class ServiceItemView extends LinearLayout {

    private TextView title;
    private RecyclerView recyclerView;
    private ServiceAdapter serviceAdapter;
    private CantScrollGridLayoutManager gridLayoutManager;
    private CarouselNews carouselNews;
    private Context context;
    private List<CarouselNews> list = new ArrayList<>();

    /**
     * Inflates nothing and sets no data; only the constructor that takes a CarouselNews builds the
     * card.
     */
    public ServiceItemView(Context context) {
        super(context);
        this.context = context;
    }

    public ServiceItemView(Context context, CarouselNews carouselNews) {
        super(context);
        this.context = context;
        this.carouselNews = carouselNews;
        init();
    }

    private void init() {
        inflate(context, R.layout.service_item_view_layout, this);
        findViewById(R.id.service_item_view).setBackgroundColor(DUtils.getAppColor(context));
        title = findViewById(R.id.service_item_title);
        title.setText(carouselNews.getTitle());
        recyclerView = findViewById(R.id.service_item_list);
        gridLayoutManager = new CantScrollGridLayoutManager(context,4);
        // Scrolling is turned off here and nested scrolling below, so the grid leaves scrolling to
        // the enclosing container.
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Replaces the initial empty list with the module's sub-items, which the adapter then
        // shows.
        list = carouselNews.getModilarSub();
        serviceAdapter = new ServiceAdapter();
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.replaceData(list);
        recyclerView.setNestedScrollingEnabled(false);

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);
                // When the adapter reports more items than fit, index 7 (the last cell of the
                // second row of four) opens MoreServiceActivity with the whole module instead of
                // an item. Any other index opens its own item.
                if (serviceAdapter.isHasMore()) {

                    if (position == 7) {
                        MoreServiceActivity.skipToSelf(context,ServiceItemView.this.carouselNews);
                    } else {
                        handleOnItemClick(carouselNews);
                    }
                } else {   //直接加载Item数据
                    handleOnItemClick(carouselNews);
                }
            }
        });
    }

    /**
     * Does nothing for a null item; an item without a link shows a short toast instead of
     * navigating.
     */
    private void handleOnItemClick(CarouselNews carouselNews) {
        if (carouselNews != null) {
            if (TextUtils.isEmpty(carouselNews.getLinkUrl())) {
                DZToastUtil.showShort(R.string.hint_wap_url_error);
            } else {
                PageSkip.skipNewsDetailPage(context, carouselNews);
            }
        }
    }
}
