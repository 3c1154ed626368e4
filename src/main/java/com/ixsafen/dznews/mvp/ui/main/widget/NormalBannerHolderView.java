/*
 * Implements the banner library's Holder for CarouselNews. createView inflates one banner page and
 * keeps its views in fields, so it must run before UpdateUI. UpdateUI then fills those views and
 * sets the tap handler for the given item. Each instance holds the views of one page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 轮播图布局: picture with its title (or its caption when it has no title). A tap goes to the
 * callback set through openGallery, or else opens the item.
 */
public class NormalBannerHolderView implements Holder<CarouselNews> {

    private View mItemView;
    private ImageView mImage;
    private TextView mTitle;
    private IOnItemClick click;

    @Override
    public View createView(Context context) {
        mItemView = LayoutInflater.from(context).inflate(R.layout.common_header_banner, null);
        mImage = mItemView.findViewById(R.id.ivImg);
        mTitle = mItemView.findViewById(R.id.tvTitle);
        return mItemView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, final CarouselNews data) {
        ImageLoader.with(context).placeHolder(R.drawable.default_img_bg).load(data.getImgUrl()).into(mImage);
        // When the title is empty the caption is used. When both are empty the text view is
        // hidden.
        String title = TextUtils.isEmpty(data.getTitle()) ? data.getMeno() : data.getTitle();
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        // The listener is set again on each update, so it captures this call's position and data.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.itemClick(position);
                } else {
                    PageSkip.skipNewsDetailPage(context, data);
                }
            }
        });
    }

    /**
     * While this is non-null it replaces the default opening of the item for every later tap.
     */
    public void openGallery(IOnItemClick click) {
        this.click = click;
    }

    public interface IOnItemClick {
        void itemClick(int position);
    }
}
