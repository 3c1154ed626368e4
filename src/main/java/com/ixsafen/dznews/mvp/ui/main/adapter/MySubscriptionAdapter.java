/*
 * Binds each CarouselNews to a my_subscription_item row: its title, memo text and issue time text,
 * plus its image URL loaded into the avatar view with 4-unit rounded corners. Rows have no click
 * handling or state of their own.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class MySubscriptionAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public MySubscriptionAdapter() {
        super(R.layout.my_subscription_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_meno, item.getMeno());
        helper.setText(R.id.tv_time, item.getIssueTimeText());

        ImageView headerIv = helper.getView(R.id.iv_subscribe_avatar);
        ImageLoader.with(mContext).load(item.getImgUrl()).rectRoundCorner(4).into(headerIv);
    }
}
