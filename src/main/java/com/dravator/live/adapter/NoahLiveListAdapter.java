/*
 * Binds live-stream entries into a single row layout through BaseQuickAdapter. Each row shows a
 * cover as wide as the screen at a 16:9 shape, the participant count, title, optional summary,
 * date and a state icon. The screen width is read once, and the cover placeholder comes from
 * NoahLiveConfigure.
 */
package com.dravator.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.R;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;

public class NoahLiveListAdapter extends BaseQuickAdapter<NoahLiveEntity, BaseViewHolder> {

    /**
     * Multiplied by the width to get the cover height; on a 1080-pixel-wide screen the cover is
     * 1080 by 607 pixels (607.5 truncated by the int cast).
     */
    private static final float NOAH_IMAGE_9_TO_16 = 9 / 16f;

    /**
     * Measured only in the constructor, so every row uses the width the screen had when the
     * adapter was built.
     */
    private float mScreenWidth;

    private static final int VIEW_TYPE_LIVE = 1; // 直播正在进行中

    private static final int VIEW_TYPE_HISTORY = 2; // 历史直播

    public NoahLiveListAdapter(Context context) {
        super(R.layout.noah_live_recycler_item_live_list);
        mScreenWidth = DeviceUtils.getScreenWidth(context);
    }

    @Override
    public void convert(BaseViewHolder helper, NoahLiveEntity item) {
        final ImageView ivCover = helper.getView(R.id.ivCover);
        final TextView tvNum = helper.getView(R.id.tvNum);
        final TextView tvTitle = helper.getView(R.id.tvTitle);
        final ImageView ivState = helper.getView(R.id.ivState);
        final TextView tvContent = helper.getView(R.id.tvContent);
        final TextView tvDate = helper.getView(R.id.tvDate);

        // Sizing runs before the null check, so even a null item gets a cover of full width and
        // 9/16 of that in height.
        ivCover.getLayoutParams().width = (int) mScreenWidth;
        ivCover.getLayoutParams().height = (int) (mScreenWidth * NOAH_IMAGE_9_TO_16);

        if (item != null) {
            // 直播封面图
            ImageLoader.with(mContext).placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9()).load(item.cover).scale(1).into(ivCover);

            // 参与人数
            tvNum.setText(item.numOfPartakeString);

            // 标题
            tvTitle.setText(item.topic);

            // 摘要
            if (TextUtils.isEmpty(item.remark)) {
                // GONE rather than INVISIBLE, so an empty summary takes no space; both branches
                // set visibility because a recycled row may carry the last item's state.
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.remark);
            }

            tvDate.setText(item.jjrbGmtGreate);

            // Any state other than 32, 1 or 8, including 0, falls through to the live icon.
            if (item.state == 32) { // 回顾
                ivState.setImageResource(R.drawable.noah_live_ic_review);
            } else if (item.state == 1) { // 审核中
                ivState.setImageResource(R.drawable.noah_live_ic_auditing);
            } else if (item.state == 8) { // 预告
                ivState.setImageResource(R.drawable.noah_live_ic_herald);
            } else {
                ivState.setImageResource(R.drawable.noah_live_ic_living);
            }
        }
    }
}
