/*
 * Shows a list of strings as single-choice rows, with the last tapped row drawn in the app color
 * and every other row in the normal tab color. The click handler on each row records the tapped
 * position in lastClick and asks the list to rebind the new row and the previously chosen one. It
 * then reports the position to the optional OnSelectListener. Colors are applied only in convert,
 * so a selection becomes visible only through those notify calls.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class QuizDepListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnSelectListener onSelectListener;
    /**
     * -1 means nothing has been chosen yet, so the first tap has no previous row to refresh.
     */
    private int lastClick = -1;
    private int appColor;
    private int normalColor;

    public QuizDepListAdapter(Context context) {
        super(R.layout.list_item_quiz_dep);
        appColor = DUtils.getAppColor(context);
        normalColor = ContextCompat.getColor(context, R.color.tab_text_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, String txt) {
        TextView textView = holder.getView(R.id.quiz_list_item_txt);
        textView.setText(txt);
        // Both branches set a color because holders are recycled, and a reused holder could still
        // carry the highlight of an earlier row.
        if (lastClick == holder.getAdapterPosition()) {
            textView.setTextColor(appColor);
        } else {
            textView.setTextColor(normalColor);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rebinds run at the next layout pass, after lastClick has been updated below.
                // For example, with lastClick at 2, a tap on row 5 refreshes rows 5 and 2, sets
                // lastClick to 5, and row 5 turns to the app color while row 2 goes back to
                // normal.
                notifyItemChanged(holder.getAdapterPosition(), Integer.valueOf(1));
                if (lastClick != holder.getAdapterPosition() && lastClick != -1) {
                    notifyItemChanged(lastClick, Integer.valueOf(1));
                }
                lastClick = holder.getAdapterPosition();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(lastClick);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
