/*
 * Binds each CarouselNews into a service cell built from layout_service_item: the image URL is
 * loaded into the icon view with the launcher icon as placeholder, and the title fills the label.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class TabCloudServiceAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public TabCloudServiceAdapter() {
        super(R.layout.layout_service_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView imageView = helper.getView(R.id.service_item_icon);
        TextView textView = helper.getView(R.id.service_item_text);
        // TextUtils.isEmpty is true for null as well as "", so a missing URL or title is passed on
        // as an empty string rather than null.
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher)
                .load(TextUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl())
                .into(imageView);
        textView.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }

}
