/*
 * Adapts the news list for the weixin layouts. It registers layouts for item types 12, 2, 5, 24
 * and 27, binds type 27 as a plain block title and hands every other type to the parent's convert.
 * It also overrides the rabbit, ox and tiger binders for those layouts. Titles turn to the normal
 * tab colour once their news id is recorded as read. Tags appear as outlined labels in the item's
 * tag colour, falling back to the app colour.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ColorUtil;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

public class WeChatNewsListAdapter extends NewsListAdapter {


    public WeChatNewsListAdapter(Context context, long chlId) {
        super(context, chlId);
    }

    @Override
    protected void addItemType() {
        addItemType(12, R.layout.t_listitem_basenews_weixin_rabbit);
        addItemType(2, R.layout.t_listitem_basenews_weixin_ox);
        addItemType(5, R.layout.t_listitem_imagenews_weixin_tiget);
        addItemType(24, R.layout.t_listitem_block_recommend);
        addItemType(27, R.layout.t_listitem_weixin_title);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Entities that are not SimpleNews are left unbound.
        if (!(item instanceof SimpleNews)) return;

        SimpleNews basenews = (SimpleNews) item;
        switch (basenews.getItemType()) {
            // WeChat title item
            case 27:
                initT_ListItem_BaseNews_WeiXin_Title(helper, basenews);
                break;
            default:
                super.convert(helper, item);
                break;
        }
    }

    private void initT_ListItem_BaseNews_WeiXin_Title(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView tvBlockTitle = helper.getView(R.id.tvBlockTitle);
        tvBlockTitle.setText(simpleNews.getTitle());
    }

    @Override
    protected void initT_ListItem_BaseNews_Rabbit(BaseViewHolder helper, SimpleNews basenews) {
        TextView titleTextView = helper.getView(R.id.t_listitem_basenews_rabbit_title);
        titleTextView.setText(basenews.getTitle());
        if (DUtils.hasReadNews(mContext, basenews.getId()))
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        else {
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        // The source line of this layout shows the issue time.
        helper.setText(R.id.t_listitem_basenews_rabbit_from, basenews.getIssueTime());

        ImageView imageView = helper.getView(R.id.t_listitem_basenews_rabbit_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg)
                .load(basenews.getImgUrl()).into(imageView);

        TagTextView tagTextView = helper.getView(R.id.t_listitem_basenews_rabbit_tag);
        // Null when the layout has no tag view; tags are then skipped entirely.
        if (tagTextView != null) {
            if (TextUtils.isEmpty(basenews.getTags())) {
                // INVISIBLE rather than GONE, so the label keeps its space and the row layout does
                // not shift.
                tagTextView.setVisibility(View.INVISIBLE);
            } else {
                tagTextView.setText(basenews.getTags());
                // A missing colour is derived from the app colour and written back into the item,
                // so later binds of the same item reuse it. Color.parseColor throws
                // IllegalArgumentException if the stored string is not a colour it can parse.
                if (TextUtils.isEmpty(basenews.getTagsColor())) {
                    basenews.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = Color.parseColor(basenews.getTagsColor());
                // tagRadius and tagStrokeWidth come from the parent adapter, so both layouts share
                // one label style.
                tagTextView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initT_ListItem_BaseNews_Ox(BaseViewHolder helper, SimpleNews basenews) {
        TextView titleTextView = helper.getView(R.id.t_listitem_basenews_ox_title);
        titleTextView.setText(basenews.getTitle());
        if (DUtils.hasReadNews(mContext, basenews.getId()))
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        else {
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        helper.setText(R.id.t_listitem_basenews_ox_from, basenews.getIssueTime());

        AspectRatioImageView imageView = helper.getView(R.id.t_listitem_basenews_ox_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg)
                .load(basenews.getImgUrl()).into(imageView);

        TagTextView tagTextView = helper.getView(R.id.t_listitem_basenews_ox_tag);
        if (tagTextView != null) {
            if (TextUtils.isEmpty(basenews.getTags())) {
                tagTextView.setVisibility(View.INVISIBLE);
            } else {
                tagTextView.setText(basenews.getTags());
                if (TextUtils.isEmpty(basenews.getTagsColor())) {
                    basenews.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = Color.parseColor(basenews.getTagsColor());
                tagTextView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initT_ListItem_ImageNews_Tiger(BaseViewHolder helper, SimpleNews basenews) {
        // The image count is shown as plain digits before the title is bound.
        helper.setText(R.id.t_listitem_imagenews_rat_imagecount, Integer.toString(basenews.getImgCount()));

        TextView titleTextView = helper.getView(R.id.t_listitem_imagenews_tiger_title);
        titleTextView.setText(basenews.getTitle());
        // As in the other binders, read news gets the normal tab colour and unread news the list
        // title colour.
        if (DUtils.hasReadNews(mContext, basenews.getId()))
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        else {
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        AspectRatioImageView imageView = helper.getView(R.id.t_listitem_imagenews_rat_image1);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg)
                .load(basenews.getImgUrl()).into(imageView);
    }

}
