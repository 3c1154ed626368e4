/*
 * Binds CarouselNews items to subscription cells in a horizontal list. Each cell's width depends
 * on the total item count. Each cell gets a circular icon and a title that may be split over two
 * lines. Tapping a cell opens that item's news detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 今日推荐adapter
 */
public class RecommendSubscribeHorizontalAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    //两个的宽度
    private int lessWidth = 0;
    //3个和3个以上的宽度
    private int moreWidth = 0;

    public RecommendSubscribeHorizontalAdapter(Context context) {
        super(R.layout.subscript_item_view);
        //得到屏幕宽度
        double screenWidth = DeviceUtils.getScreenWidth(context);
        // On a 1080 px screen, lessWidth is 540 and moreWidth is 432.
        lessWidth = (int) (screenWidth * 0.5d);
        moreWidth = (int) (screenWidth * 0.4d);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarouselNews item) {
        final LinearLayout container = helper.getView(R.id.ll_item_container);
        final ImageView icon = helper.getView(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Up to two items each take half the screen. Three or more take 40% each, so about two and
        // a half cells are visible and the row scrolls.
        if ( getItemCount() <= 2) {
            layoutParams.width = lessWidth;
        } else  {
            layoutParams.width = moreWidth;
        }
        // The params object is changed in place, so requestLayout is needed to apply the new
        // width.
        container.requestLayout();
        // Titles over five characters break after the fourth, for example "ABCDEFG" becomes
        // "ABCD\nEFG".
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().length() > 5) {
            String itemTitle = item.getTitle();
            helper.setText(R.id.tv_title, itemTitle.substring(0, 4) + '\n' + itemTitle.substring(4, itemTitle.length()));
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }

        ImageLoader.with(mContext).asCircle().load(item.getImgUrl()).into(icon);

        // The listener captures this item, so a rebound cell opens the item it now shows.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageSkip.skipNewsDetailPage(mContext, item);
            }
        });
    }
}
