/*
 * Binds a list of programme entries, each showing a time, a title and a status tag worked out from
 * the entry's date and times against the current clock. One row can be marked as playing through
 * playIndex, which paints it in the app colour; every other row uses a fixed dark grey. Taps on
 * the status tag go to the OnItemClick listener, except on the playing row or a row whose tag
 * reads "未开始".
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.mvp.model.entity.core.LiveBean;

public class ProgramsMenuAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    private OnItemClick listener;
    /**
     * Data position of the playing row, or -1 for none; it is compared against header-adjusted
     * positions.
     */
    private int playIndex = -1;

    public ProgramsMenuAdapter() {
        super(R.layout.list_item_jiemu);
    }

    @Override
    protected void convert(BaseViewHolder holder, final LiveBean item) {
        // Header views shift layout positions, so the header count is subtracted to get the index
        // into the data list.
        final int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        TextView textView = holder.getView(R.id.list_item_jiemu_time);
        textView.setText(item.getTime());
        final TagTextView tagTextView = holder.getView(R.id.list_item_jiemu_state);

        // Status for today: "直播中" when the entry is flagged current (isNow 1) and the clock is
        // between start and end; otherwise "回看" when SimpleDate.timeCompare of the current
        // hour-minute time and the end time is true, else "未开始".
        if (SimpleDate.isToday(item.getDate())) {
            if (item.getIsNow() == 1 && SimpleDate.isCurrentTimeInBetween(item.getTime(), item.getEndTime())) {
                tagTextView.setText("直播中");
            } else {
                if (SimpleDate.timeCompare(SimpleDate.getHMTime(), item.getEndTime())) {
                    tagTextView.setText("回看");
                } else {
                    tagTextView.setText("未开始");
                }
            }
        } else {
            // Entries on other days get "回看" when SimpleDate.dayCompare of today's date and the
            // entry date is true, and "未开始" otherwise.
            if (SimpleDate.dayCompare(SimpleDate.getYMDTime_(), item.getDate())) {
                tagTextView.setText("回看");
            } else {
                //未开始
                tagTextView.setText("未开始");
            }
        }

        final TextView textTitle = holder.getView(R.id.list_item_jiemu_title);
        textTitle.setText(item.getTitle());
        // Entries without a video URL hide the tag, which also removes its click target.
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            tagTextView.setVisibility(View.GONE);
        } else {
            tagTextView.setVisibility(View.VISIBLE);
        }


        // Both branches set all three colours, because recycled views would otherwise keep the
        // previous row's highlight.
        if (playIndex != -1 && playIndex == position) {
            int appColor = DUtils.getAppColor(mContext);
            textView.setTextColor(appColor);
            textTitle.setTextColor(appColor);
            tagTextView
                    .textColor(appColor)
                    .strokeColor(appColor)
                    .update();
        } else {
            tagTextView
                    .textColor(Color.parseColor("#363434"))
                    .strokeColor(Color.parseColor("#363434"))
                    .update();
            textView.setTextColor(Color.parseColor("#363434"));
            textTitle.setTextColor(Color.parseColor("#363434"));
        }

        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //当前播放这一条就不执行点击回调
                    if (playIndex == position) {
                        return;
                    }
                    // The check reads the tag's displayed text, so it depends on the literal set
                    // above; changing that string means changing it in both places.
                    if (!TextUtils.equals("未开始", tagTextView.getText())) {
                        listener.ItemClick(position, item);
                    }
                }
            }
        });
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * Only stores the index; rows are not redrawn until the caller notifies the adapter.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public interface OnItemClick {
        void ItemClick(int postion, LiveBean bean);
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

}
