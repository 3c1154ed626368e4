/*
 * Binds a list of sub-videos as title rows, colouring the selected entry with the app colour and
 * the rest dark grey. reSetSelect moves the single selection and redraws the whole list.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;

import java.util.List;

public class VideoSubListAdapter  extends BaseQuickAdapter<SubVideoEntity, BaseViewHolder> {
    private Context context;
    /**
     * App colour read once in the constructor and reused for every selected title.
     */
    private int appColor;

    public VideoSubListAdapter(Context context) {
        super(R.layout.video_detail_looked_item_layout);
        this.context=context;
        appColor = DUtils.getAppColor(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubVideoEntity item) {
        TextView tvLookTitle = helper.getView(R.id.tvLookTitle);
        tvLookTitle.setText(item.getTitle());
        // The select flag on each entity decides the colour, so selection lives in the data items,
        // not in the adapter.
        if (item.isSelect()){
            tvLookTitle.setTextColor(appColor);
        }else {
            tvLookTitle.setTextColor(Color.parseColor("#363636"));
        }
    }

    /**
     * Clears every select flag, then marks the given index. Passing -1 leaves nothing selected. An
     * index equal to or beyond the data size returns before any flag changes, so the old selection
     * stays.
     */
    public void reSetSelect(int position) {
        List<SubVideoEntity> data = getData();
        if (position >= data.size()){
            return;
        }
        for (SubVideoEntity datum : data) {
            datum.setSelect(false);
        }
        if (position != -1) {
            getData().get(position).setSelect(true);
        }
        // A full refresh is used because both the old and the new selected rows need redrawing.
        notifyDataSetChanged();
    }
}
