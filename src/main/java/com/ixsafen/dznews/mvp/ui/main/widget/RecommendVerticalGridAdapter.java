/*
 * Binds CarouselNews items to grid cells. Each cell shows the item's image URL loaded as a circle
 * and its full title. No sizing or click handling is done here.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 今日推荐 九宫格
 */
public class RecommendVerticalGridAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    RecommendVerticalGridAdapter(Context mContext) {
        super(R.layout.recommend_vertical_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView ivItemIcon = helper.getView(R.id.ivItemIcon);
        // The image loads through the adapter's mContext.
        ImageLoader.with(mContext).asCircle().load(item.getImgUrl()).into(ivItemIcon);
        TextView tvItemTitle = helper.getView(R.id.tvItemTitle);
        tvItemTitle.setText(item.getTitle());
    }
}
