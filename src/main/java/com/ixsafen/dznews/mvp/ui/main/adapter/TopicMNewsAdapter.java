/*
 * Binds SimpleNews items to topic cards. The first and last data rows get an outer margin while
 * inner rows get none, the image is loaded at scale 2, and the title is coloured by whether the
 * news id is recorded as read.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

public class TopicMNewsAdapter extends BaseQuickAdapter<SimpleNews, BaseViewHolder> {


    /**
     * Five dp converted to pixels; used only as the outer inset on the first and last card.
     */
    private int margin = (int) DensityUtil.dp2px(5);


    TopicMNewsAdapter(Context context) {
        super(R.layout.graphic_topic_news_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleNews item) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        LinearLayout container = holder.getView(R.id.graphic_quick_topic_container);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Both margins are reset in the else branches because holders are recycled, so a view that
        // once showed an edge card would otherwise keep its inset.
        if (position == 0) {
            layoutParams.leftMargin = margin;
        } else {
            layoutParams.leftMargin = 0;
        }
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = margin;
        } else {
            layoutParams.rightMargin = 0;
        }
        // requestLayout is needed because changing the LayoutParams fields alone does not
        // re-measure the view.
        container.requestLayout();

        ImageView imageView = holder.getView(R.id.topic_img);
        ImageLoader.with(mContext).scale(2).load(item.getImgUrl()).into(imageView);
        // A null title is shown as empty text in the unread colour, and the read lookup is
        // skipped.
        if (item.getTitle() != null) {
            holder.setText(R.id.topic_new_title, item.getTitle());
            if (DUtils.hasReadNews(mContext, item.getId())) {
                holder.setTextColor(R.id.topic_new_title, mContext.getResources().getColor(R.color.tab_text_normal));
            } else {
                holder.setTextColor(R.id.topic_new_title, mContext.getResources().getColor(R.color.rolling_title));
            }
        } else {
            holder.setText(R.id.topic_new_title, "");
            holder.setTextColor(R.id.topic_new_title, mContext.getResources().getColor(R.color.rolling_title));
        }
    }
}
