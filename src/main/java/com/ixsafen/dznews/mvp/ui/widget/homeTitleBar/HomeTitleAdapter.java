/*
 * Binds each TitleBarMenuBean to one title-bar button from the home_title_menu layout, showing its
 * text and its icon only when they are present. HomeTitleBar creates one instance for its left row
 * and one for its right row.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

public class HomeTitleAdapter extends BaseQuickAdapter<TitleBarMenuBean, BaseViewHolder> {
    public HomeTitleAdapter() {
        super(R.layout.home_title_menu);
    }

    /**
     * Hides the text when it is null or empty. Shows the icon when either a nonzero resource id or
     * a non-empty path is set. When both are set, the resource id wins, so a bean with a resource
     * and a URL loads the resource.
     */
    @Override
    protected void convert(BaseViewHolder helper, TitleBarMenuBean item) {
        ImageView ivTitleBtnImage = helper.getView(R.id.title_btn_image);
        TextView tvTitleBtnText = helper.getView(R.id.title_btn_text);

        int titleTabMenuIconResId = item.getTitleTabMenuIconResId();

        String titleTabMenuIconResPath = item.getTitleTabMenuIconResPath();
        String titleTabMenuText = item.getTitleTabMenuText();
        if (TextUtils.isEmpty(titleTabMenuText)) {
            tvTitleBtnText.setVisibility(View.GONE);
        } else {
            tvTitleBtnText.setVisibility(View.VISIBLE);
            tvTitleBtnText.setText(titleTabMenuText);
        }
        // When only a path is given, the placeholder receives resource id 0, because the same int
        // is passed in either case.
        if (titleTabMenuIconResId != 0 || !TextUtils.isEmpty(titleTabMenuIconResPath)) {
            ivTitleBtnImage.setVisibility(View.VISIBLE);
            boolean hasResId = titleTabMenuIconResId != 0;
            ImageLoader.with(mContext)
                    .scale(hasResId ? 2 : 4)
                    .placeHolder(titleTabMenuIconResId)
                    .load(hasResId ? titleTabMenuIconResId : titleTabMenuIconResPath)
                    .into(ivTitleBtnImage);
        } else {
            ivTitleBtnImage.setVisibility(View.GONE);
        }
    }

}
