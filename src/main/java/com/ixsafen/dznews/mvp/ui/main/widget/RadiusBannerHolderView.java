/*
 * Builds one page of a carousel Holder for CarouselNews. createView inflates the page once and
 * stores its views, a 3dp corner radius and two background colours in fields. UpdateUI then binds
 * an item into those stored views. A tap on the page calls the optional IOnItemClick callback, set
 * through openGallery, and then opens the news detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

/**
 * 轮播图布局
 */
public class RadiusBannerHolderView implements Holder<CarouselNews> {
    private ImageView mImage;
    private TextView mTitle;
    private View mItemView, mBg;
    private IOnItemClick click;
    private float radiu;
    private float[] radius;
    private int[] colors;

    /**
     * 是否有图片圆角背景
     */
    private boolean haveRadius;

    /**
     * @param haveRadius 是否需要圆角背景
     */
    RadiusBannerHolderView(boolean haveRadius) {
        this.haveRadius = haveRadius;
    }

    @Override
    public View createView(Context context) {
        mItemView = LayoutInflater.from(context).inflate(R.layout.banner_radius_layout, null);
        mImage = mItemView.findViewById(R.id.ivHeadImg);
        mTitle = mItemView.findViewById(R.id.tvTitle);
        mBg = mItemView.findViewById(R.id.rlBg);
        radiu = DeviceUtils.dpToPixel(context, 3);
        int bgUp = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_up);
        int bgDown = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_down);
        // The same 3dp pixel value is repeated eight times and passed with colors to
        // AppColorUtils.setGradientDrawable.
        radius = new float[]{radiu, radiu, radiu, radiu, radiu, radiu, radiu, radiu};
        colors = new int[]{bgUp, bgDown};
        return mItemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, CarouselNews data) {
        // With haveRadius, the background gets the gradient drawable and the image is loaded with
        // corners rounded by 3. Otherwise the image loads plain. Both paths show default_img_bg
        // until the image arrives.
        if (haveRadius) {
            mBg.setBackground(AppColorUtils.setGradientDrawable(radius, colors));
            ImageLoader.with(context)
                    .rectRoundCorner(3)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(data.getImgUrl())
                    .into(mImage);
        } else {
            ImageLoader.with(context)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(data.getImgUrl())
                    .into(mImage);
        }

        mTitle.setText(data.getTitle());
        // Each UpdateUI replaces the listener, which captures this call's position and data. The
        // callback runs first if one is set, and the detail page opens either way.
        mItemView.setOnClickListener(v -> {

            if (click != null) {
                click.itemClick(position);
            }
            PageSkip.skipNewsDetailPage(context, data);
        });
    }

    /**
     * Replaces any earlier callback. Passing null stops the callback but not the navigation to the
     * detail page.
     */
    public void openGallery(IOnItemClick clickX) {
        click = clickX;
    }

    public interface IOnItemClick {
        void itemClick(int position);
    }
}
