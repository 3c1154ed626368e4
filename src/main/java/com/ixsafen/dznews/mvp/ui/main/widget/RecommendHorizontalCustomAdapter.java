/*
 * Binds CarouselNews items to fixed-width horizontal tabs with a circular icon and a title. The
 * constructor computes one width so that three tabs fill the screen minus a 2dp margin. convert
 * applies that width and loads the icon.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
public class RecommendHorizontalCustomAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    private int itemWidth = 0;

    public RecommendHorizontalCustomAdapter(Context ctx) {
        super(R.layout.recommend_horizontal_big_tab);
        //得到屏幕宽度
        float screenWidth = DeviceUtils.getScreenWidth(ctx);
        int margin = 2;
        // For example, a 1080 px screen at density 3 gives (1080 - 6) / 3 = 358 px.
        itemWidth = (int) ((screenWidth - DeviceUtils.dpToPixel(ctx, margin)) / 3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        //主体部分
        View llMain = helper.getView(R.id.llMain);
        // The existing layout params are changed in place. requestLayout is what makes the new
        // width take effect.
        llMain.getLayoutParams().width = itemWidth;
        llMain.requestLayout();
        //item 图标
        ImageView ivItemIcon = helper.getView(R.id.ivItemIcon);
        ImageLoader.with(mContext).asCircle().load(item.getImgUrl()).into(ivItemIcon);
        TextView tvItemTitle = helper.getView(R.id.tvItemTitle);
        // Titles over five characters are split after the fourth, for example "ABCDEF" becomes
        // "ABCD\nEF". Shorter titles are shown as they are.
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().length() > 5) {
            String itemTitle = item.getTitle();
            tvItemTitle.setText(itemTitle.substring(0, 4) + '\n' + itemTitle.substring(4));
        } else {
            tvItemTitle.setText(item.getTitle());
        }


    }
}
