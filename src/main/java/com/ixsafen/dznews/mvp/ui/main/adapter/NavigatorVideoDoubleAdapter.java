/*
 * Binds SimpleNews items into a two-column video list: a title, a memo that is hidden when empty,
 * and a cover image. The image is sized to half the usable screen width with a 16:9 shape, and
 * falls back to a default drawable when there is no URL.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

public class NavigatorVideoDoubleAdapter extends BaseQuickAdapter<SimpleNews, BaseViewHolder> {

    private int width;

    public NavigatorVideoDoubleAdapter(Context context) {
        super(R.layout.t_listitem_videodouble);
        // Screen width less three 8dp gaps, split over two columns. For example, 1080px at 3x
        // density gives (1080 - 24 * 3) / 2 = 504px.
        width = (UiUtils.getScreenWidth(context) - (int) DensityUtil.dp2px(8) * 3) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleNews item) {
        helper.setText(R.id.t_listitem_videonews_title_one, item.getTitle());
        TextView memo = helper.getView(R.id.t_listitem_videonews_memo_one);
        if (TextUtils.isEmpty(item.getMeno())) {
            memo.setVisibility(View.GONE);
        }else {
            memo.setVisibility(View.VISIBLE);
            memo.setText(item.getMeno());
        }

        ImageView imageView = helper.getView(R.id.t_listitem_videonews_image_one);
        imageView.getLayoutParams().width = width;
        final double ratio = 0.5625;
        // 0.5625 is 9/16, so a 504px width gives a height of 283px after truncation.
        imageView.getLayoutParams().height = (int) (width * ratio);
        imageView.requestLayout();
        String imgUrl = item.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(item.getImgUrl())
                    .into(imageView);
        } else {
            // Set explicitly so a recycled view does not keep the previous row's picture.
            imageView.setImageResource(R.drawable.default_img_bg);
        }
    }
}
