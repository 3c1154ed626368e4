/*
 * Binds each LocalItem's title into the tvAreaAppName view of the list_item_area_search row.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;

public class AreaSearchAdapter extends BaseQuickAdapter<LocalItem, BaseViewHolder> {

    public AreaSearchAdapter() {
        super(R.layout.list_item_area_search);
    }

    /**
     * Only the title is shown. No other field of the item is read.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LocalItem localItem) {
        TextView appNameView = baseViewHolder.getView(R.id.tvAreaAppName);
        appNameView.setText(localItem.getTitle());
    }
}
