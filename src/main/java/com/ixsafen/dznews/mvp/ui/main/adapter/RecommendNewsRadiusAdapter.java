/*
 * Binds CarouselNews items into cards with an image, a title, an issue time and an optional
 * outlined tag, using the same fallbacks as the other recommend adapters. It sets no per-position
 * margins. The tag is drawn with a translucent white outline and text over a fully transparent
 * fill. initData replaces the corner radius, and convert reads that field at bind time, so the new
 * value shows only on rows bound after the call.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class RecommendNewsRadiusAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    /**
     * Semi-transparent white, used for both the tag outline and the tag text.
     */
    private int sourceStrokeColor = Color.parseColor("#99FFFFFF");
    /**
     * A fully transparent fill, so only the outline and the text of the tag are visible.
     */
    private int sourceSolidColor = Color.parseColor("#00000000");;
    private int sourceStrokeWidth;
    private int sourceStrokeRadius;

    RecommendNewsRadiusAdapter(Context context) {
        super(R.layout.recommend_news_radius_item_layout);
        sourceStrokeWidth = DensityUtil.dp2px(1);
        // The default radius is eight stroke widths, which is 8 dp in pixels.
        sourceStrokeRadius = sourceStrokeWidth * 8;
    }

    /**
     * The value goes straight to TagTextView.radius, so it must be in the same pixel unit as the
     * default. Rows that are already bound keep the old radius until they are rebound.
     */
    public void initData(int sourceStrokeRadius) {
        this.sourceStrokeRadius = sourceStrokeRadius;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView imageView = helper.getView(R.id.recommend_img);
        ImageLoader.with(mContext)
                .scale(2)
                .load(item.getLastContentImg())
                .into(imageView);
        helper.setText(R.id.recommend_title, TextUtils.isEmpty(item.getLastContentTitle()) ? item.getMeno() : item.getLastContentTitle())
                .setText(R.id.recommend_time, item.getIssueTimeText());
        TagTextView tagTextView = helper.getView(R.id.recommend_navigator);
        if (TextUtils.isEmpty(item.getTitle())) {
            tagTextView.setVisibility(View.GONE);
        } else {
            tagTextView.setVisibility(View.VISIBLE);
            tagTextView.setText(item.getTitle());
            tagTextView
                    .radius(sourceStrokeRadius)
                    .strokeColor(sourceStrokeColor)
                    .solidColor(sourceSolidColor)
                    .strokeWidth(sourceStrokeWidth)
                    .textColor(sourceStrokeColor)
                    .update();
        }
    }
}
