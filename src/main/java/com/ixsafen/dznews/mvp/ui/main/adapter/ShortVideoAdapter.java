/*
 * Binds SimpleNews items into short-video cells, each with a rounded-corner cover image loaded
 * from the item's image URL (showing a default background placeholder until it loads) and the
 * title.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

public class ShortVideoAdapter extends BaseQuickAdapter<SimpleNews, BaseViewHolder> {
    public ShortVideoAdapter() {
        super(R.layout.list_item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleNews item) {
        ImageView mImageView = helper.getView(R.id.iv_img);
        ImageLoader.with(mContext)
                .placeHolder(R.drawable.default_img_bg)
                .rectRoundCorner(2)
                .load(item.getImgUrl())
                .into(mImageView);
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
