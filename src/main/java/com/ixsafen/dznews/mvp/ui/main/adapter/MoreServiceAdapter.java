/*
 * Binds CarouselNews items to list_item_service rows, showing an icon loaded from the image URL
 * with the launcher icon as placeholder, and the title.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 自定义的adpter
 */

public class MoreServiceAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public MoreServiceAdapter() {
        super(R.layout.list_item_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView ivListItemIcon = helper.getView(R.id.service_item_list_img);
        TextView tvListItemTitle = helper.getView(R.id.service_item_list_txt);

        // Until the image loads, or if it fails to load, the launcher icon is shown.
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher).load(item.getImgUrl()).into(ivListItemIcon);
        tvListItemTitle.setText(item.getTitle());
    }
}
