/*
 * Shows the list of Ranges titles, with at most one row highlighted. A tap on a row only reports
 * that row's layout position to the listener. The highlight moves only when the caller then calls
 * setLeftItemClick, which stores the index and rebinds every row.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.Ranges;

public class SubscribeLeftAdapter extends BaseQuickAdapter<Ranges, BaseViewHolder> {
    /**
     * -1 leaves every row unhighlighted.
     */
    private int clickPos = -1;

    public SubscribeLeftAdapter(Context context) {
        super(R.layout.list_item_subscribe_parent);
    }

    public void setLeftItemClick(int pos) {
        this.clickPos = pos;
        // Rebinding every row clears the old highlight and draws the new one, since the previously
        // highlighted index is not kept.
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, Ranges item) {
        TextView textView = helper.getView(R.id.tv_subscribe_parent_item);
        textView.setText(item.getRangeTitle());
        if (helper.getAdapterPosition() == clickPos) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.subscribe_list_item_click_bg));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.service_list_item_title));
            // The background is cleared so a recycled holder does not keep the highlight drawable.
            textView.setBackground(null);
        }
        helper.getView(R.id.parent_item_container).setOnClickListener(v -> {
            // The listener must be set before the first tap, because it is called without a null
            // check.
            listener.onLeftItemClickListener(helper.getLayoutPosition());
        });

    }


    private OnLeftItemClickListener listener;

    public void setOnLeftItemClickListener(OnLeftItemClickListener onLeftItemClickListener) {
        this.listener = onLeftItemClickListener;
    }

    public interface OnLeftItemClickListener {
        void onLeftItemClickListener(int clickParentIndex);
    }
}
