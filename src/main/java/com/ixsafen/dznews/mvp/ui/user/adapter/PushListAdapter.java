/*
 * Binds push-message entries to the list_item_push_message layout, with the push content in the
 * title view and the push time in the time view.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;

public class PushListAdapter extends BaseQuickAdapter<PushListItemData, BaseViewHolder> {
    public PushListAdapter() {
        super(R.layout.list_item_push_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushListItemData item) {
        TextView time = helper.getView(R.id.tvMsgTime);
        TextView title = helper.getView(R.id.tvMsgTitle);
        title.setText(item.getPushContent());
        time.setText(item.getPushTime());
    }
}
