/*
 * Lists search results with a title, meno, avatar and a subscribe button whose look follows
 * isSubscription. Both kinds of click go to OnSearchItemClickListener. Once the listener has
 * handled a subscribe event, notifyItemSubscribeChanged stores the new status and redraws that
 * row.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 文件描述：搜索更多适配器
 */

public class MoreSearchSubscriptionAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    /**
     * Must be set before any click, because the click handlers call it without a null check.
     */
    private OnSearchItemClickListener listener;

    public MoreSearchSubscriptionAdapter() {
        super(R.layout.more_subscription_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarouselNews item) {

        TextView subscribeBtn = helper.getView(R.id.tv_subscribe_btn);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_meno, item.getMeno());
        // Padding is 4 dp on the sides and 3 dp on the top and bottom, converted to pixels.
        subscribeBtn.setPadding((int) DeviceUtils.dpToPixel(mContext, 4f), (int) DeviceUtils.dpToPixel(mContext, 3f), (int) DeviceUtils.dpToPixel(mContext, 4f), (int) DeviceUtils.dpToPixel(mContext, 3f));
        // 0 gives has_attention with white text on the clicked background, and 1 gives
        // add_attention with black text on the unclicked background. Any other value leaves the
        // button as it was last bound.
        if (item.getIsSubscription() == 0) {
            subscribeBtn.setText(R.string.has_attention);
            subscribeBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            subscribeBtn.setBackground(mContext.getResources().getDrawable(R.drawable.text_view_clicked_radiu_bg));
        } else if (item.getIsSubscription() == 1) {
            subscribeBtn.setText(R.string.add_attention);
            subscribeBtn.setTextColor(mContext.getResources().getColor(R.color.text_black));
            subscribeBtn.setBackground(mContext.getResources().getDrawable(R.drawable.text_view_unclick_radiu_bg));
        }
        ImageView imageView = helper.getView(R.id.iv_subscribe_avatar);

        ImageLoader.with(mContext)
                .load(item.getImgUrl())
                .rectRoundCorner(4)
                .into(imageView);

        // The layout position is stored on the item before the item is handed to the listener.
        helper.getView(R.id.subscribe_container).setOnClickListener(v -> {
            item.setSubscribePos(helper.getLayoutPosition());
            listener.onSearchItemClickListener(item);
        });
        helper.getView(R.id.tv_subscribe_btn).setOnClickListener(v -> {
            // The requested status is the opposite of the current one: 0 asks for 1, and any other
            // value asks for 0.
            listener.onSearchSubscribeEvent(item.getId(), helper.getAdapterPosition(), item.getIsSubscription() == 0 ? 1 : 0);
        });
    }

    /**
     * 修改pos的状态
     */
    public void notifyItemSubscribeChanged(int pos, int status) {
        // A position with no item returns early without changing anything.
        CarouselNews item = getItem(pos);
        if (item == null) {
            return;
        }
        item.setIsSubscription(status);
        // The status is changed on the stored item, so the redrawn row and any later bind show it.
        notifyItemChanged(pos, 0);
    }

    public void setOnSubscribeItemClickListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 搜索更多界面事件
     */
    public interface OnSearchItemClickListener{
        /**
         * Gets the item id, its adapter position and the status being requested.
         */
        void onSearchSubscribeEvent(long modularId, int position, int subscription);

        void onSearchItemClickListener(CarouselNews news);
    }
}
