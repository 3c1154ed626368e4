/*
 * Binds each CarouselNews to a list_item_navigator_f cell showing its title and its image URL
 * loaded as a circle, with the launcher icon as the placeholder while loading. The adapter keeps
 * no state beyond its data list.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class NavigatorFAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public NavigatorFAdapter() {
        super(R.layout.list_item_navigator_f);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        helper.setText(R.id.list_item_title, item.getTitle());

        ImageView imageView = helper.getView(R.id.list_item_img);
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher).asCircle().load(item.getImgUrl()).into(imageView);
    }
}
