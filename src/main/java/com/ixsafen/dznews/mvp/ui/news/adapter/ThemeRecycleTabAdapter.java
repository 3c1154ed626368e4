/*
 * Binds a row of theme tabs, each a title above an indicator bar. The selected tab gets the app
 * colour on both the title and the bar; the others get black text over a white bar. Selection
 * lives in each entity's select flag. selectTab moves it from the last selected position to the
 * new one and notifies only those two rows.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;

import java.util.List;

public class ThemeRecycleTabAdapter extends BaseQuickAdapter<ThemeSectionEntity, BaseViewHolder> {

    /**
     * App colour read once in the constructor; later colour changes are not picked up.
     */
    private int selectedColor;
    /**
     * Starts at 0, so the first selectTab clears item 0's flag before setting the new one.
     */
    private int lastSelectedTabPostion = 0;

    public ThemeRecycleTabAdapter(Context context) {
        super(R.layout.theme_recycle_tab_item_layout);
        selectedColor = DUtils.getAppColor(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThemeSectionEntity item) {
        View indicator = helper.getView(R.id.theme_indicator);
        TextView tvTitle = helper.getView(R.id.theme_title);
        tvTitle.setText(item.getTitle());
        if (item.isSelect()) {
            tvTitle.setTextColor(selectedColor);
            indicator.setBackgroundColor(selectedColor);
        } else {
            tvTitle.setTextColor(Color.BLACK);
            indicator.setBackgroundColor(Color.WHITE);
        }
        // The indicator is sized to the title's drawn width in pixels, so it spans exactly the
        // text; the cast requires the indicator's parent to be a LinearLayout.
        int width = (int) tvTitle.getPaint().measureText(tvTitle.getText().toString());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.width = width;
        indicator.setLayoutParams(layoutParams);
    }

    public void selectTab(int position) {
        List<ThemeSectionEntity> list = getData();
        // Empty data or a position at or past the size is ignored. The old tab, if still in range,
        // is cleared before the new one is set, so selecting the same position again keeps it selected.
        if (list.size() > 0 && position < list.size()) {
            if (lastSelectedTabPostion < list.size()) {
                list.get(lastSelectedTabPostion).setSelect(false);
                // Only the two affected rows are notified, not the whole list.
                notifyItemChanged(lastSelectedTabPostion, 0);
            }
            list.get(position).setSelect(true);
            notifyItemChanged(position, 0);
            lastSelectedTabPostion = position;
        }
    }

    public int getLastSelectedTabPostion() {
        return lastSelectedTabPostion;
    }
}
