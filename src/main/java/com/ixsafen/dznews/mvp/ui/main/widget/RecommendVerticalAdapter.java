/*
 * Binds CarouselNews items to narrow tabs with a circular icon and a one-line title. The
 * constructor fixes one tab width from the screen width. convert applies that width to each tab
 * and loads the icon.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 今日推荐adapter
 */
public class RecommendVerticalAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    private int itemWidth = 0;

    public RecommendVerticalAdapter(Context mContext) {
        super(R.layout.recommend_vertical_tab);
        //得到屏幕宽度
        double screenWidth = DeviceUtils.getScreenWidth(mContext);
        // Dividing by 4.5 shows four and a half tabs, which hints that the row scrolls. For
        // example, 1080 px gives 240.
        itemWidth = (int) (screenWidth / 4.5);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        //主体部分
        View llMain = helper.getView(R.id.llMain);
        ViewGroup.LayoutParams layoutParams = llMain.getLayoutParams();
        // The params object is changed in place, so requestLayout is needed to apply the width.
        layoutParams.width = itemWidth;
        llMain.requestLayout();

        //item 图标
        ImageView ivItemIcon = helper.getView(R.id.ivItemIcon);
        ImageLoader.with(mContext).asCircle().load(item.getImgUrl()).into(ivItemIcon);

        TextView tvItemTitle = helper.getView(R.id.tvItemTitle);
        // Unlike the horizontal adapters, the title is set whole, with no line break inserted.
        tvItemTitle.setText(item.getTitle());
    }
}
