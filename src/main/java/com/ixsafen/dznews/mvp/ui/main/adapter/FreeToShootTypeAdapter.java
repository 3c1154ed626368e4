/*
 * Shows a single-select list of string labels as rounded, outlined text items. lastClick holds the
 * selected adapter position. convert paints that row in the app color and every other row in the
 * normal colors. A click moves the selection, asks for the affected rows to be redrawn, and then
 * reports the new position to the optional OnSelectListener.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

/**
 * 自由拍概要界面的
 * 类型列表适配器
 */

public class FreeToShootTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected yet. Otherwise it holds an adapter position as returned by
     * getAdapterPosition.
     */
    private int          lastClick = -1;
    private OnSelectListener onSelectListener;
    private int appColor;
    private int normalTextColor;
    private int normalCircleColor;

    public FreeToShootTypeAdapter(Context context) {
        super(R.layout.list_item_quiz_commit);
        appColor = DUtils.getAppColor(context);
        normalTextColor = ContextCompat.getColor(context, R.color.tab_text_normal_deep);
        normalCircleColor = ContextCompat.getColor(context, R.color.type_circle_bg_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        final TextView tv = helper.getView(R.id.quiz_commit_list_item_txt);
        tv.setText(item);
        // Selection is decided by position only, so the same label at another position is not
        // treated as selected.
        if (lastClick == helper.getAdapterPosition()) {
            tv.setTextColor(appColor);
            tv.setBackground(getItemDrawable(appColor));
        } else {
            tv.setTextColor(normalTextColor);
            tv.setBackground(getItemDrawable(normalCircleColor));
        }

        // The listener reads the position when the click happens, not when the row was bound, so
        // it follows the row after items shift.
        helper.itemView.setOnClickListener(v -> {
            // Say item 2 is selected and item 5 is clicked: rows 5 and 2 are marked changed,
            // lastClick becomes 5, and onSelect(5) fires. Clicking the selected item again only
            // redraws it and keeps it selected. The rebind happens on a later layout pass, after
            // lastClick has been updated.
            if (lastClick != helper.getAdapterPosition()) {
                notifyItemChanged(helper.getAdapterPosition());
                if (lastClick != -1) {
                    notifyItemChanged(lastClick);
                }
            } else {
                notifyItemChanged(helper.getAdapterPosition());
            }
            lastClick = helper.getAdapterPosition();
            if (onSelectListener != null) {
                onSelectListener.onSelect(lastClick);
            }
        });
    }

    /**
     * 获取圆边矩形
     */
    private GradientDrawable getItemDrawable(int color) {
        // Each call makes a new drawable with a white fill, a 15 dp corner radius and a 1 dp
        // stroke in the given color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(15));
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        gradientDrawable.setStroke(DensityUtil.dp2px(1), color);
        return gradientDrawable;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Receives the adapter position of the item that was clicked last.
     */
    public interface OnSelectListener {
        void onSelect(int selectIndex);
    }
}
