/*
 * Supplies carousel pages for CarouselNews items. layoutId names the page layout, and convert
 * fills an inflated page with the item's title and loads its image URL into the image view through
 * ImageLoader.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.carousel.CarouselViewCreator;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * describe : 普通的轮播图
 */
public class NormalCarouselCreator implements CarouselViewCreator<CarouselNews> {

    @Override
    public int layoutId() {
        return R.layout.imageindicator_item_layout;
    }

    @Override
    public void convert(View view, CarouselNews news) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivHeadImg = view.findViewById(R.id.ivHeadImg);
        tvTitle.setText(news.getTitle());
        // The loader takes the page view's own context, so the creator keeps no context or state
        // between pages.
        ImageLoader.with(view.getContext()).load(news.getImgUrl()).into(ivHeadImg);
    }
}
