/*
 * Binds upload items into rows showing time, title and a blue user name, plus a tag that reads 已回复
 * (replied) in red or 未回复 (not replied) in grey, depending on isRelied.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;

/**
 * 专题报料attachment Adapter
 */

public class ContentListAdapter extends BaseQuickAdapter<UploadContentItemData, BaseViewHolder> {
    public ContentListAdapter() {
        super(R.layout.list_item_upload_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {
        helper.setText(R.id.tvTime, item.getUploadTime());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvName, item.getUserName());
        helper.setTextColor(R.id.tvName, Color.parseColor("#237cd9"));

        TagTextView tagTextView = helper.getView(R.id.tvTag);
        // Each branch sets the text and both colors and then calls update, so a reused row never
        // keeps the other state's colors.
        if (item.isRelied()) {
            tagTextView.setText("已回复");
            tagTextView.strokeColor(mContext.getResources().getColor(R.color.red));
            tagTextView.textColor(mContext.getResources().getColor(R.color.red));
            tagTextView.update();
        } else {
            tagTextView.setText("未回复");
            tagTextView.strokeColor(Color.parseColor("#cccccc"));
            tagTextView.textColor(Color.parseColor("#cccccc"));
            tagTextView.update();
        }


    }
}
