/*
 * Binds a vertical menu of day labels in which one entry, at currentIndex, is drawn as selected
 * with top, bottom and left borders and a white right border. All other entries show only a
 * divider-coloured right border.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class WeekMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Data index of the highlighted entry, excluding headers; it starts at 3, so the fourth label
     * is highlighted until changed.
     */
    private int currentIndex = 3;

    public WeekMenuAdapter() {
        super(R.layout.list_item_live_week_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout position minus the header count gives the data index, so the comparison with
        // currentIndex is not shifted by header views.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        TextView tvMenuTitle = helper.getView(R.id.tvMenuTitle);
        tvMenuTitle.setText(item);

        View vTopLine = helper.getView(R.id.vTopLine);
        View vBottomLine = helper.getView(R.id.vBottomLine);
        View vRightLine = helper.getView(R.id.vRightLine);
        View vLeftLine = helper.getView(R.id.vLeftLine);
        if (currentIndex != position) {
            vTopLine.setVisibility(View.GONE);
            vBottomLine.setVisibility(View.GONE);
            vLeftLine.setVisibility(View.GONE);
            // Unselected rows hide three borders and keep only a divider-coloured right line.
            vRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        } else {
            vTopLine.setVisibility(View.VISIBLE);
            vBottomLine.setVisibility(View.VISIBLE);
            vLeftLine.setVisibility(View.VISIBLE);
            vRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // The selected row's left border takes the app colour from DUtils.
            vLeftLine.setBackgroundColor(DUtils.getAppColor(mContext));
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only stores the index; rows are not redrawn until the caller notifies the adapter.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
