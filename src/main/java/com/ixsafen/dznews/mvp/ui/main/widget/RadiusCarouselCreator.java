/*
 * Builds carousel pages for CarouselNews items in banner_radius_layout. The constructors work out
 * once a 3dp corner radius, two background colours and a pixel width from screen width times
 * ratio. convert applies that width to each page's rlBg container, sets the title and loads the
 * image. The haveRadius flag decides whether the page gets a gradient background and rounded image
 * corners.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.carousel.CarouselViewCreator;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

/**
 * describe 图片轮播自定义View 圆角
 */
public class RadiusCarouselCreator implements CarouselViewCreator<CarouselNews> {

    /**
     * 是否需要渐变背景
     */
    private boolean haveRadius;

    private float radiu;
    private float[] radius;
    private int[] colors;
    private int width;

    /**
     * @param mContext   上下文
     * @param haveRadius 是否需要渐变背景
     */
    public RadiusCarouselCreator(Context mContext, boolean haveRadius) {
        // A ratio of 1.0 makes every page exactly as wide as the screen.
        this(mContext, haveRadius, 1.0f);
    }

    public RadiusCarouselCreator(Context mContext, boolean haveRadius, float ratio) {
        this.haveRadius = haveRadius;
        radiu = DeviceUtils.dpToPixel(mContext, 3);
        int bgUp = ContextCompat.getColor(mContext, R.color.ninegrid_banner_bg_up);
        int bgDown = ContextCompat.getColor(mContext, R.color.ninegrid_banner_bg_down);
        radius = new float[]{radiu, radiu, radiu, radiu, radiu, radiu, radiu, radiu};
        colors = new int[]{bgUp, bgDown};
        // For example, a 1080 px screen with ratio 0.9 gives width (int) 972.0 = 972.
        width = (int) (DeviceUtils.getScreenWidth(mContext) * ratio);
    }

    @Override
    public int layoutId() {
        return R.layout.banner_radius_layout;
    }

    @Override
    public void convert(View view, CarouselNews news) {
        View rlBg = view.findViewById(R.id.rlBg);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivHeadImg = view.findViewById(R.id.ivHeadImg);
        ViewGroup.LayoutParams params = rlBg.getLayoutParams();
        // A page whose container has no layout params yet gets MATCH_PARENT by WRAP_CONTENT
        // params. The width is then overwritten by the computed value.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        rlBg.setLayoutParams(params);
        // A null or empty title leaves the TextView's current text unchanged.
        if (!TextUtils.isEmpty(news.getTitle())) {
            tvTitle.setText(news.getTitle());
        }
        // Only this branch sets a background and rounds the image corners by 3. The other branch
        // leaves rlBg's background as the layout defines it.
        if (haveRadius) {
            rlBg.setBackground(AppColorUtils.setGradientDrawable(radius, colors));
            ImageLoader.with(view.getContext()).rectRoundCorner(3).load(news.getImgUrl()).into(ivHeadImg);
        } else {
            ImageLoader.with(view.getContext()).load(news.getImgUrl()).into(ivHeadImg);
        }
    }
}
