/*
 * Binds CarouselNews items into square-tagged cards with an image, a title, an issue time and an
 * optional tag. Every card gets 20 dp of space above and below. Only the first and last cards get
 * a 5 dp outer side margin. The tag uses the banner source color with square corners, and it is
 * hidden when the item's title is empty.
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

public class RecommendNewsSquareAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    /**
     * The side margin applies only to the outer edge of the first card and of the last card.
     */
    private int leftOrRightMargin = DensityUtil.dp2px(5);
    /**
     * The vertical margin applies to every card.
     */
    private int topOrBottomMargin = DensityUtil.dp2px(20);
    private int sourceStrokeColor;
    private int sourceStrokeWidth;
    private int sourceStrokeRadius;

    RecommendNewsSquareAdapter(Context context) {
        super(R.layout.recommend_news_square_item_layout);
        sourceStrokeColor = ContextCompat.getColor(context, R.color.banner_tag_source);
        sourceStrokeWidth = DensityUtil.dp2px(1);
        // A zero radius gives the tag square corners.
        sourceStrokeRadius = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        // Header rows are included in the layout position, so they are subtracted to get the data
        // index.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        RelativeLayout container = helper.getView(R.id.recommend_container);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Both branches assign a value because a recycled holder may carry the margins of a row at
        // the other end.
        if (position == 0) {
            layoutParams.leftMargin = leftOrRightMargin;
        }else {
            layoutParams.leftMargin = 0;
        }
        // With a single card, position 0 is also the last position and gets both side margins.
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = leftOrRightMargin;
        } else {
            layoutParams.rightMargin = 0;
        }
        layoutParams.topMargin = topOrBottomMargin;
        layoutParams.bottomMargin = topOrBottomMargin;
        // The params object was changed in place, so a new layout pass is needed to apply the
        // margins.
        container.requestLayout();
        ImageView imageView = helper.getView(R.id.recommend_img);
        ImageLoader.with(mContext)
                .scale(2)
                .load(item.getLastContentImg())
                .into(imageView);
        // An empty latest-content title falls back to the memo text.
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
