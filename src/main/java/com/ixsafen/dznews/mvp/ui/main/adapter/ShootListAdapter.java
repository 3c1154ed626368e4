/*
 * Lists uploaded content items with a title, an upload type, an upload time and a state line. A
 * reply state of 2 shows the processed text in the app color. Any other value shows the
 * in-processing text in the list title color.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;

public class ShootListAdapter extends BaseQuickAdapter<UploadContentItemData, BaseViewHolder> {

    public ShootListAdapter() {
        super(R.layout.list_item_free_to_shoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Each branch sets both the text and the color because holders are recycled between items
        // in different states.
        if (item.getReplyState() == 2) {
            helper.setText(R.id.tv_state_value, mContext.getResources().getString(R.string.text_processed));
            helper.setTextColor(R.id.tv_state_value, DUtils.getAppColor(mContext));
        } else {
            helper.setText(R.id.tv_state_value, mContext.getResources().getString(R.string.text_in_processing));
            helper.setTextColor(R.id.tv_state_value, mContext.getResources().getColor(R.color.service_list_item_title));
        }
        helper.setText(R.id.tv_type_value, item.getUploadTypeValue());
        helper.setText(R.id.tv_published_time_value, item.getUploadTime());
    }
}
