/*
 * Binds DepUploadData items to list_item_dep_upload rows, showing an image, a title, the creation
 * time and an optional reply tag. The tag is styled and shown only when the item is marked as
 * replied, and hidden otherwise.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;

/**
 * ================================================
 * 文件交流首页项目适配器
 * ================================================
 */

public class DepUploadAdapter extends BaseQuickAdapter<DepUploadData, BaseViewHolder> {


    public DepUploadAdapter() {
        super(R.layout.list_item_dep_upload);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepUploadData item) {

        ImageView ivImg = holder.getView(R.id.list_item_img);
        ImageLoader.with(mContext)
                .placeHolder(R.mipmap.ic_launcher)
                .load(item.getImageFile())
                .into(ivImg);

        holder.setText(R.id.list_item_title, item.getTitle());
        holder.setText(R.id.list_item_time, item.getCreateTime());

        TextView tvIsReply = holder.getView(R.id.list_item_reply);
        // Only the value 1 shows the tag; any other value takes the else branch.
        if (item.getIsReply() == 1){
            //已回复
            int appColor = DUtils.getAppColor(mContext);
            // A new drawable is built on each bind. It has a white fill, a 2 px stroke in the app
            // color and a corner radius of 5 px, since GradientDrawable takes pixel values.
            GradientDrawable dp5_border_circle_drawable = new GradientDrawable();//创建drawable
            dp5_border_circle_drawable.setCornerRadius(5);
            dp5_border_circle_drawable.setStroke(2, appColor);
            dp5_border_circle_drawable.setColor(ContextCompat.getColor(mContext, R.color.white));
            tvIsReply.setBackground(dp5_border_circle_drawable);

            tvIsReply.setTextColor(appColor);
            tvIsReply.setText("已回复");
            // Visibility is set in both branches because rows are recycled, and a row hidden
            // earlier by the else branch must be made visible again.
            tvIsReply.setVisibility(View.VISIBLE);
        }else {
            //未回复
            tvIsReply.setVisibility(View.GONE);
        }

    }
}
