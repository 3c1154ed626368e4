/*
 * Binds theme section chips, each showing a shortened title. A selected chip is white text on an
 * app-coloured gradient; an unselected one is app-coloured text on a transparent gradient.
 * selectItem keeps at most one entity flagged as selected.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import java.util.List;

public class ThemeTagAdapter extends BaseQuickAdapter<ThemeSectionEntity, BaseViewHolder> {

    public ThemeTagAdapter() {
        super(R.layout.list_item_theme_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeSectionEntity item) {
        TextView sectionName = helper.getView(R.id.tv_theme_section_name);
        String title = item.getTitle();
        // Titles over four characters keep the first character and the last two around an
        // ellipsis, e.g. "ABCDEFG" becomes "A…FG"; titles of four or fewer characters are shown
        // whole.
        if (!TextUtils.isEmpty(title) && title.length() > 4) {
            title = title.substring(0,1) + "…" + title.substring(title.length() - 2);
        }
        sectionName.setText(title);
        if (item.isSelect()) {
            sectionName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            sectionName.setBackground(AppColorUtils.newSelectorByGradient(mContext, DUtils.getAppColor(mContext), 5));
        } else {
            sectionName.setTextColor(DUtils.getAppColor(mContext));
            sectionName.setBackground(AppColorUtils.newSelectorByGradient(mContext, ContextCompat.getColor(mContext, R.color.all_transparent), 5));
        }
    }

    public void selectItem(int selectedPostion) {
        List<ThemeSectionEntity> dataList = getData();
        // All flags are cleared first, even when the index turns out to be invalid.
        for (ThemeSectionEntity themeSectionEntity : dataList) {
            themeSectionEntity.setSelect(false);
        }
        // Only a valid index triggers a refresh; with an out-of-range index the flags are cleared,
        // but rows keep their old look until they are next bound.
        if (getData().size() > 0 && selectedPostion >= 0 && selectedPostion < getData().size()) {
            getData().get(selectedPostion).setSelect(true);
            notifyDataSetChanged();
        }
    }
}
