package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;

/**
 * Shows only the title of each saved entry.
 */
public class SaveAdapte extends BaseQuickAdapter<CollectionDB, BaseViewHolder> {
    public SaveAdapte() {
        super(R.layout.list_item_user_save);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDB item) {
        TextView collectTitle = helper.getView(R.id.tv_saveTitle);
        collectTitle.setText(item.getTitle());
    }
}
