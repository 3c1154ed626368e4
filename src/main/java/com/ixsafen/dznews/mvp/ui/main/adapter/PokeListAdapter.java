/*
 * Shows uploaded content items in a list with two row layouts chosen by item type. Type 3 uses the
 * three-image atlas layout; type 2, or any other type, uses the single-image basic layout. Both
 * binders hide the speech button, grey the title when DUtils reports the item as read, show the
 * upload time, and show a review tag in the app colour for verify states 1 and 2. The atlas image
 * width is worked out once in the constructor from the screen width. A pair of helpers opens the
 * photo preview page for one or several image URLs.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

public class PokeListAdapter extends BaseMultiItemQuickAdapter<UploadContentItemData, BaseViewHolder> {


    private int   appColor;
    /**
     * Width of each of the three atlas images, shared by all atlas rows.
     */
    private float atlasWidth;

    public PokeListAdapter(Context context) {
        // Starts without a data list; items arrive later through the usual data calls.
        super(null);

        float padding = context.getResources().getDimension(R.dimen.list_item_padding);
        // Screen width less the list padding on both sides and two 5dp gaps between the three
        // images. For example, 1080px with 30px padding and 15px gaps gives 1080 - 60 - 30 = 990,
        // so atlasWidth is 330.
        float totalWidth = UiUtils.getScreenWidth(context) - padding * 2 - DensityUtil.dp2px(5) * 2;
        appColor = DUtils.getAppColor(context);
        atlasWidth = totalWidth / 3.0f;
        //图集新闻
        addItemType(3, R.layout.t_listitem_imagenews_rat);
        //普通新闻，默认
        addItemType(2, R.layout.t_listitem_basenews_ox);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {

        switch (item.getItemType()) {
            case 2:
                //普通新闻
                bindOxNewsView(helper, item);
                break;
            case 3:
                //图集新闻
                bindRatNewsView(helper, item);
                break;
            // Unknown types fall back to the basic binder.
            default:
                bindOxNewsView(helper, item);
                break;
        }
    }

    //region UI相关

    /**
     * 隐藏掉发声读按钮
     */
    private void hideSpeechButton(BaseViewHolder helper) {
        // setGone with false sets the view to GONE, so it takes no space in the row.
        helper.setGone(R.id.t_listitem_basenews_speech_btn, false);
    }

    /**
     * 加载普通新闻
     *
     * @param helper
     * @param item
     */
    private void bindOxNewsView(BaseViewHolder helper, UploadContentItemData item) {
        hideSpeechButton(helper);
        TextView newsTitle = helper.getView(R.id.t_listitem_basenews_ox_title);
        newsTitle.setText(item.getTitle());
        // Read items use the tab_text_normal colour and unread ones list_item_title_color. Both
        // branches set a colour because rows are recycled.
        if (DUtils.hasReadNews(mContext, item.getId())) {
            newsTitle.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            newsTitle.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        helper.setText(R.id.t_listitem_basenews_ox_from, item.getUploadTime());

        AspectRatioImageView imageView = helper.getView(R.id.t_listitem_basenews_ox_image);
        ImageLoader.with(mContext)
                .placeHolder(R.drawable.default_img_bg)
                .load(item.getImgUrl())
                .into(imageView);

        TagTextView newsTag = helper.getView(R.id.t_listitem_basenews_ox_tag);
        // State 1 and state 2 each show their own fixed label, styled with the app colour; any
        // other state hides the tag.
        if (item.getVerifyState() == 1) {
            newsTag.setText("\u672a\u5ba1\u6838");
            newsTag.textColor(appColor).strokeColor(appColor).update();
            newsTag.setVisibility(View.VISIBLE);
        } else if (item.getVerifyState() == 2) {
            newsTag.setText("\u5df2\u5ba1\u6838");
            newsTag.textColor(appColor).strokeColor(appColor).update();
            newsTag.setVisibility(View.VISIBLE);
        } else {
            newsTag.setVisibility(View.GONE);
        }
    }

    /**
     * 加载图集新闻
     *
     * @param helper
     * @param item
     */
    private void bindRatNewsView(BaseViewHolder helper, UploadContentItemData item) {
        hideSpeechButton(helper);
        TextView newsTitle = helper.getView(R.id.t_listitem_imagenews_tiger_title);
        newsTitle.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            newsTitle.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            newsTitle.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        helper.setText(R.id.t_listitem_imagenews_tiger_from, item.getUploadTime());

        AspectRatioImageView imageView1 = helper.getView(R.id.t_listitem_imagenews_tiger_image1);
        AspectRatioImageView imageView2 = helper.getView(R.id.t_listitem_imagenews_tiger_image2);
        AspectRatioImageView imageView3 = helper.getView(R.id.t_listitem_imagenews_tiger_image3);

        // All three images take the precomputed width, and requestLayout makes the new size apply.
        imageView1.getLayoutParams().width = (int) atlasWidth;
        imageView1.requestLayout();
        imageView2.getLayoutParams().width = (int) atlasWidth;
        imageView2.requestLayout();
        imageView3.getLayoutParams().width = (int) atlasWidth;
        imageView3.requestLayout();

        List<String> imgUrls = item.getImgUrls();
        String imgUrl1 = "";
        String imgUrl2 = "";
        String imgUrl3 = "";
        // Takes at most the first three URLs, and slots without one stay empty. For example, two
        // URLs fill images one and two, and image three gets the default drawable.
        if (imgUrls != null) {
            if (imgUrls.size() > 2) {
                imgUrl3 = imgUrls.get(2);
                imgUrl2 = imgUrls.get(1);
                imgUrl1 = imgUrls.get(0);
            } else if (imgUrls.size() > 1) {
                imgUrl2 = imgUrls.get(1);
                imgUrl1 = imgUrls.get(0);
            } else if (imgUrls.size() > 0) {
                imgUrl1 = imgUrls.get(0);
            }
        }

        // The URL is read again from the list rather than from imgUrl1; both hold the same value
        // when this branch runs.
        if (!TextUtils.isEmpty(imgUrl1)) {
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(item.getImgUrls().get(0))
                    .into(imageView1);
        } else {
            // Empty slots load the default drawable itself through the loader, so a recycled view
            // cannot show an earlier row's picture.
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(R.drawable.default_img_bg)
                    .into(imageView1);
        }

        if (!TextUtils.isEmpty(imgUrl2)) {
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(item.getImgUrls().get(1))
                    .into(imageView2);
        } else {
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(R.drawable.default_img_bg)
                    .into(imageView2);
        }

        if (!TextUtils.isEmpty(imgUrl3)) {
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(item.getImgUrls().get(2))
                    .into(imageView3);
        } else {
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(R.drawable.default_img_bg)
                    .into(imageView3);
        }

        // Same review-tag rule as the basic row, applied to the atlas layout's tag view.
        TagTextView newsTag = helper.getView(R.id.t_listitem_imagenews_tiger_tag);
        if (item.getVerifyState() == 1) {
            newsTag.setText("\u672a\u5ba1\u6838");
            newsTag.textColor(appColor).strokeColor(appColor).update();
            newsTag.setVisibility(View.VISIBLE);
        } else if (item.getVerifyState() == 2) {
            newsTag.setText("\u5df2\u5ba1\u6838");
            newsTag.textColor(appColor).strokeColor(appColor).update();
            newsTag.setVisibility(View.VISIBLE);
        } else {
            newsTag.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转单张图片浏览
     *
     * @param url
     */
    private void gotoPhotoBrowActivity(String url) {
        // Wraps the single URL in a one-item list and opens it at index 0.
        List<String> images = new ArrayList<>();
        images.add(url);
        gotoPhotoBrowActivity(images, 0);
    }

    /**
     * 跳转多张图片浏览
     *
     * @param images 图片链接集合
     * @param index  当前展示的索引
     */
    private void gotoPhotoBrowActivity(List<String> images, int index) {
        // A null or empty list opens nothing.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Copies the URLs into an array because the bundle stores them as a string array under
        // KEY_IMAGE_TEXT_LIST, with the start index under KEY_IMAGE_INDEX.
        String[] strings = new String[images.size()];
        for (int i = 0, len = images.size(); i < len; i++) {
            strings[i] = images.get(i);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("KEY_IMAGE_TEXT_LIST", strings);
        bundle.putInt("KEY_IMAGE_INDEX", index);
        // Navigates through PageSkip, passing the path /news/PhotoBrowPreviewActivity and the
        // bundle.
        PageSkip.startActivity(mContext, "/news/PhotoBrowPreviewActivity", bundle);
    }
    //endregion
}
