/*
 * Binds CarouselNews items to list_item_learn rows, showing a title and an image. The image height
 * is set to one third of the screen width.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 大厅视频学习列表项适配器
 */

public class LearnItemAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    private int mScreenWidth;

    public LearnItemAdapter(Context context) {
        super(R.layout.list_item_learn);
        // The width is read once, when the adapter is built.
        mScreenWidth = (int) DeviceUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        TextView tv = helper.getView(R.id.tvLearnTitle);
        ImageView iv = helper.getView(R.id.ivLearnImg);
        // On a screen 1080 px wide the image becomes 360 px tall. The layout params are changed in
        // place, so requestLayout is needed for the new height to take effect.
        iv.getLayoutParams().height = mScreenWidth / 3;
        iv.requestLayout();

        tv.setText(item.getTitle());
        ImageLoader.with(mContext)
                .placeHolder(R.mipmap.ic_launcher)
                .load(item.getImgUrl())
                .into(iv);
    }
}
