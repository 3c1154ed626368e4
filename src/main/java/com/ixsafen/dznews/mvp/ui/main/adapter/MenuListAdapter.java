/*
 * Binds CarouselNews items to list_item_menu rows, showing an icon loaded from the image URL and
 * the title.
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
 * 菜单适配器
 */

public class MenuListAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public MenuListAdapter() {
        super(R.layout.list_item_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView iv = helper.getView(R.id.iv_menu_item_icon);
        // No placeholder is set here, unlike the other adapters.
        ImageLoader.with(mContext).load(item.getImgUrl()).into(iv);
        TextView tv = helper.getView(R.id.tv_menu_item_name);
        tv.setText(item.getTitle());
    }
}
