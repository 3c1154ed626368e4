/*
 * Binds CarouselNews items into cards that each show an image, a title, an issue time and an
 * optional outlined tag. Only the first and last cards get an outer margin, so the row of cards
 * has spacing at its two ends. The title falls back to getMeno when the last content title is
 * empty. The tag is hidden when the item's title is empty.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class RecommendNewsAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    /**
     * This spacing goes only on the outer edge of the first card and of the last card.
     */
    private int margin = DensityUtil.dp2px(5);
    private int sourceStrokeColor;
    private int sourceStrokeWidth;
    private int sourceStrokeRadius;

    RecommendNewsAdapter(Context context) {
        super(R.layout.recommend_news_item_layout);
        sourceStrokeColor = ContextCompat.getColor(context, R.color.banner_tag_source);
        sourceStrokeWidth = DensityUtil.dp2px(1);
        // The corner radius is eight stroke widths, which is 8 dp. For example, where 1 dp is 3
        // px, the stroke is 3 px and the radius is 24 px.
        sourceStrokeRadius = sourceStrokeWidth * 8;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        // The layout position counts header rows, so they are subtracted. For example, with one
        // header, layout position 1 becomes data position 0.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        RelativeLayout container = helper.getView(R.id.recommend_container);
        // The cast requires the container to be the item's root view, whose parent is the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Both margins are assigned on every bind because a recycled holder that was once the
        // first or last card could be reused in the middle.
        if (position == 0) {
            layoutParams.leftMargin = margin;
        } else {
            layoutParams.leftMargin = 0;
        }
        // With a count of one, position 0 matches both tests and gets margins on both sides.
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = margin;
        } else {
            layoutParams.rightMargin = 0;
        }
        // The margins were changed in place on the existing params object, so a new layout has to
        // be requested for them to take effect.
        container.requestLayout();
        ImageView imageView = helper.getView(R.id.recommend_img);
        ImageLoader.with(mContext)
                .scale(2)
                .load(item.getLastContentImg())
                .into(imageView);
        // A null or empty latest-content title is replaced by the memo text.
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
                    .strokeWidth(sourceStrokeWidth)
                    .textColor(sourceStrokeColor)
                    .update();
        }
    }
}
