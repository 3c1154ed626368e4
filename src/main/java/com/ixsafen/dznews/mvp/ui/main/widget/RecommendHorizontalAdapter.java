/*
 * Binds CarouselNews items to RecommendTab cells in a horizontal list. The constructor reads the
 * screen width once. convert then sizes each cell from the current item count, sets a title that
 * may be split over two lines, and sets the icon URL.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.horizontalblock.RecommendTab;

/**
 * 今日推荐adapter
 */
public class RecommendHorizontalAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    //屏幕
    private float screenWidth = 0;
    //两个的宽度
    private int lessWidth = 0;
    //3个和3个以上的宽度
    private int moreWidth = 0;

    public RecommendHorizontalAdapter(Context context) {
        super(R.layout.recommend_item_layout);
        //得到屏幕宽度
        screenWidth = DeviceUtils.getScreenWidth(context);
        // At 40% of the screen, for example 1080 px gives 432.
        moreWidth = (int) (screenWidth * 0.4d);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        RecommendTab recommendHorTab = helper.getView(R.id.recommend_tab);
        ViewGroup.LayoutParams layoutParams = recommendHorTab.getLayoutParams();
        // With one item, the cell gets moreWidth. With two or three, the screen is shared: for
        // example, 1080 / 3 = 360, minus 1 gives 359. With four or more, each cell is 40% wide, so
        // the row scrolls.
        if (getItemCount() <= 1) {
            layoutParams.width = moreWidth;
        } else if (getItemCount() <= 3) {
            layoutParams.width = (int) (screenWidth / getItemCount()) - 1;
        } else {
            layoutParams.width = moreWidth;
        }
        recommendHorTab.setLayoutParams(layoutParams);
        // Titles longer than five characters break after the fourth: "ABCDEFG" becomes
        // "ABCD\nEFG". A title of five characters or fewer is shown whole.
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().length() > 5) {
            String itemTitle = item.getTitle();
            recommendHorTab.setTitle(itemTitle.substring(0, 4) + '\n' + itemTitle.substring(4));
        } else {
            recommendHorTab.setTitle(item.getTitle());
        }
        recommendHorTab.setIcon(item.getImgUrl());
    }
}
