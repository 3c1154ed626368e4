/*
 * Shows a list of strings as rounded chips, of which at most one can be selected at a time.
 * lastClick holds the selected adapter position. convert colours the chip in the app colour when
 * its position matches and in the normal colour otherwise. A tap rebinds the old and new chips and
 * reports the new position to the OnSelectListener if one is set.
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

public class QuizDepCommitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet.
     */
    private int     lastClick = -1;
    private int     appColor;
    private int     normalColor;

    public QuizDepCommitAdapter(Context context) {
        super(R.layout.list_item_quiz_commit);
        appColor = DUtils.getAppColor(context);
        normalColor = ContextCompat.getColor(context, R.color.tab_text_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.quiz_commit_list_item_txt);
        textView.setText(item);
        if (lastClick == helper.getAdapterPosition()) {
            textView.setTextColor(appColor);
            textView.setBackground(getItemDrawable(appColor));
        } else {
            textView.setTextColor(normalColor);
            textView.setBackground(getItemDrawable(normalColor));
        }

        helper.itemView.setOnClickListener(v -> {
            // notifyItemChanged only schedules a rebind, which runs after lastClick is updated
            // below, so the rows redraw with the new selection. Example: with 2 selected, tapping
            // 5 rebinds rows 5 and 2, leaving only 5 highlighted; tapping 2 again rebinds just row
            // 2.
            notifyItemChanged(helper.getAdapterPosition());
            if (lastClick != helper.getAdapterPosition() && lastClick != -1) {
                notifyItemChanged(lastClick);
            }

            lastClick = helper.getAdapterPosition();
            if (onSelectListener != null) {
                onSelectListener.onSelect(lastClick);
            }
        });
    }

    /**
     * Builds a new drawable on each call with 20dp corners, a fixed fill colour and a 1dp stroke
     * in the given colour, so only the border colour marks the selection.
     */
    private GradientDrawable getItemDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(20));
        gradientDrawable.setColor(Color.parseColor("#fafafa"));
        gradientDrawable.setStroke(DensityUtil.dp2px(1), color);
        return gradientDrawable;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
