/*
 * Binds subscription rows, each a CarouselNews, showing a title, a subscriber count, a rounded
 * avatar and a follow button. The button's text, colour and background come from the item's
 * isSubscription flag. Taps on the row and on the button go to a single
 * OnSubscribeItemClickListener. After the caller applies a change, it calls
 * notifyItemSubscribeChanged so the row is redrawn from the updated flag.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class MoreSubscriptionAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    /**
     * Set through setOnSubscribeItemClickListener. Both click handlers call it directly, so it has
     * to be set before rows can be tapped.
     */
    private OnSubscribeItemClickListener listener;

    public MoreSubscriptionAdapter() {
        super(R.layout.more_subscription_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_meno, item.getSubscribeNum());

        // Flag 0 draws the has_attention state and flag 1 the add_attention state. Any other value
        // sets nothing, so a recycled view keeps whatever button look it had before.
        if (item.getIsSubscription() == 0) {
            helper.setText(R.id.tv_subscribe_btn, R.string.has_attention);
            helper.setTextColor(R.id.tv_subscribe_btn, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_subscribe_btn, R.drawable.text_view_clicked_radiu_bg);
        } else if (item.getIsSubscription() == 1) {
            helper.setText(R.id.tv_subscribe_btn, R.string.add_attention);
            helper.setTextColor(R.id.tv_subscribe_btn, mContext.getResources().getColor(R.color.text_black));
            helper.setBackgroundRes(R.id.tv_subscribe_btn, R.drawable.text_view_unclick_radiu_bg);
        }

        ImageView headerIv = helper.getView(R.id.iv_subscribe_avatar);
        ImageLoader.with(mContext).load(item.getImgUrl()).rectRoundCorner(4).into(headerIv);


        helper.getView(R.id.subscribe_container).setOnClickListener((view) -> listener.onSubscribeItemClickListener(item, helper.getLayoutPosition()));

        // The last argument is the requested state: a flag of 0 sends 1, and any other flag sends
        // 0. The position is read from getLayoutPosition at tap time, not captured at bind time.
        helper.getView(R.id.tv_subscribe_btn).setOnClickListener((view) -> listener.onSubscribeEvent(item.getId(), helper.getLayoutPosition(), item.getIsSubscription() == 0 ? 1 : 0));
    }

    /**
     * Stores the new flag on the model and asks for a rebind with payload 0. When getItem gives
     * null for the position, nothing changes.
     */
    public void notifyItemSubscribeChanged(int position, int isSubscription) {
        CarouselNews item = getItem(position);

        if (item == null)
            return;

        item.setIsSubscription(isSubscription);
        notifyItemChanged(position, 0);
    }

    public void setOnSubscribeItemClickListener(OnSubscribeItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubscribeItemClickListener {
        void onSubscribeItemClickListener(CarouselNews carouselNews, int position);

        void onSubscribeEvent(long columnId, int position, int comeType);
    }
}
