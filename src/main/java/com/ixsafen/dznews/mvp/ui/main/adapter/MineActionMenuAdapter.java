/*
 * Binds MineActionEntity items to list_item_mine_action rows, with an icon, a name and optional
 * extra info. Each row holds two image views and shows one of them: either an icon loaded from a
 * path, or a resource icon tinted with the app color.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;

public class MineActionMenuAdapter extends BaseQuickAdapter<MineActionEntity, BaseViewHolder> {
    public MineActionMenuAdapter() {
        super(R.layout.list_item_mine_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineActionEntity item) {

        ImageView iv_MineActionItemIcon = helper.getView(R.id.iv_MineActionItemIcon);
        ImageView iv_MineActionItemIconRes = helper.getView(R.id.iv_MineActionItemIconRes);
        TextView tv_MineActionItemName = helper.getView(R.id.tv_MineActionItemName);
        TextView tv_MineActionItemAnnexInfo = helper.getView(R.id.tv_MineActionItemAnnexInfo);

        // A resource id of 0 means a path is used instead. INVISIBLE keeps the hidden view's
        // space, so both cases have the same layout.
        if(item.getActionItemIconRes()==0){

            iv_MineActionItemIcon.setVisibility(View.VISIBLE);
            iv_MineActionItemIconRes.setVisibility(View.INVISIBLE);
            ImageLoader.with(mContext).isIgnorePicTextMode(true).load(item.getActionItemIconPath()).into(iv_MineActionItemIcon);
        }else {
            iv_MineActionItemIcon.setVisibility(View.INVISIBLE);
            iv_MineActionItemIconRes.setVisibility(View.VISIBLE);
            // Only the resource icon is tinted; the path-loaded icon is shown in its own colors.
            iv_MineActionItemIconRes.setColorFilter(DUtils.getAppColor(mContext));
            ImageLoader.with(mContext).isIgnorePicTextMode(true).load(item.getActionItemIconRes()).into(iv_MineActionItemIconRes);
        }

        tv_MineActionItemName.setText(item.getActionItemName());

        // Empty or null extra info is hidden with GONE, which removes its space. Both branches set
        // visibility because rows are recycled.
        if (TextUtils.isEmpty(item.getActionItemAnnexInfo())) {

            tv_MineActionItemAnnexInfo.setVisibility(View.GONE);
        } else {
            tv_MineActionItemAnnexInfo.setVisibility(View.VISIBLE);
            tv_MineActionItemAnnexInfo.setText(item.getActionItemAnnexInfo());
        }

    }
}
