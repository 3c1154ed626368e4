/*
 * Lets a multi-type list adapter fall back to a placeholder row: a view type of -404 is swapped
 * for the resource-not-found layout before the view is inflated and wrapped in a holder.
 */
package com.dravator.xinhuasdk.adapterhelper;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.xinhuasdk.R;

import java.util.List;

public abstract class BaseSafeMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseSafeMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected K createBaseViewHolder(ViewGroup parent, int viewType) {
        // Any other view type is passed straight to getItemView as a layout resource id, so each
        // item type must itself be a valid layout; only -404 is rewritten.
        View view = getItemView(viewType == -404 ? R.layout.list_item_resource_not_found : viewType, parent);
        return super.createBaseViewHolder(view);
    }
}
