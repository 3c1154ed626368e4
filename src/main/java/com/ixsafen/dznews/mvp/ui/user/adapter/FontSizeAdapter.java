/*
 * Lists font-size options by their key text and shows a check image only on the row whose layout
 * position equals the selected position. Callers change the selection through setSelectPosition,
 * which redraws all rows so that the previous check disappears.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.user.FontSizeData;

import java.util.List;

public class FontSizeAdapter extends BaseQuickAdapter<FontSizeData, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked until a selection is set.
     */
    private int selectPosition;
    public FontSizeAdapter(List<FontSizeData> data) {
        super(R.layout.list_item_font_size, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FontSizeData item) {
        TextView tvFontSize = helper.getView(R.id.tvFontSize);
        tvFontSize.setText(item.getFontSizeKey());
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        if (helper.getLayoutPosition() == selectPosition) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws every row rather than just two; a position that matches no row leaves no row marked.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
}
