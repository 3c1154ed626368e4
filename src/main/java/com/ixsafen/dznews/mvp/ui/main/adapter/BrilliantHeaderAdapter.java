/*
 * Binds the head grid of the discovery section. For each CarouselNews item it loads only the image
 * URL, cropped to a circle, into ivBrilliantIcon.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 精彩发现 区域中的头部
 */

public class BrilliantHeaderAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder>
{
    public BrilliantHeaderAdapter()
    {
        super(R.layout.brilliant_grid_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarouselNews carouselNews)
    {
        ImageView ivAvatar = baseViewHolder.getView(R.id.ivBrilliantIcon);
        // Uses the adapter's context for the image load, and no other field of the item is shown.
        ImageLoader.with(mContext).asCircle().load(carouselNews.getImgUrl()).into(ivAvatar);
    }
}
