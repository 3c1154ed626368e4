/*
 * Builds one page of a carousel by filling an inflated banner layout with a news item's title and
 * image. The constructor fixes the page width from the screen width and a scale, and stores the
 * title styling: text size, optional padding and one of three background modes. For each page,
 * convert() first sets the container width, then styles the title, then loads the image, rounding
 * its corners only when a positive radius was given.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.carousel.CarouselViewCreator;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 1. 图片的圆角设置
 *
 */

public class InfoFlowBCCarouselCreator implements CarouselViewCreator<CarouselNews> {
    /**
     * Used directly as the corner radius for the image loader when it is above 0; 0 or a negative
     * value loads the image without rounding.
     */
    private int bannerBgRadiuType = 0;
    /**
     * Selects the title background: 0 shows the mask view, 1 paints a solid color behind the
     * title, 2 uses a gradient drawable; any other value leaves the layout's own styling.
     */
    private int viewBgType = 0;
    private int textSize;
    /**
     * Four dp values in this order, converted to px in convert(); null keeps the layout's padding.
     */
    private float[] textPadding; //left,top,right,bottom padding
    private int width;

    InfoFlowBCCarouselCreator(Context context, int bannerBgRadiuType, int viewBgType, int textSize, float[] textPadding, float scale) {
        this.bannerBgRadiuType = bannerBgRadiuType;
        this.viewBgType = viewBgType;
        this.textSize = textSize;
        this.textPadding = textPadding;

        // The fractional part is truncated, e.g. a 1080 px screen at scale 0.914 gives 987.
        width = (int) (DeviceUtils.getScreenWidth(context) * scale);
    }

    InfoFlowBCCarouselCreator(Context context, int bannerBgRadiuType, int viewBgType, int textSize, float[] textPadding) {
        // A scale of 1 makes each page span the full screen width.
        this(context, bannerBgRadiuType, viewBgType, textSize, textPadding, 1f);
    }

    @Override
    public int layoutId() {
        return R.layout.common_header_banner;
    }

    @Override
    public void convert(View itemView, CarouselNews data) {
        View vMask = itemView.findViewById(R.id.vMask);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        ImageView ivImg = itemView.findViewById(R.id.ivImg);
        RelativeLayout rlContainer = itemView.findViewById(R.id.rl_container);
        ViewGroup.LayoutParams lp = rlContainer.getLayoutParams();
        // Params are created when the container has none, so that the width can still be set.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;

        rlContainer.setLayoutParams(lp);

        if (textPadding != null) {
            tvTitle.setPadding(
                    (int) DensityUtil.dp2px(textPadding[0]),
                    (int) DensityUtil.dp2px(textPadding[1]),
                    (int) DensityUtil.dp2px(textPadding[2]),
                    (int) DensityUtil.dp2px(textPadding[3])
            );
        }

        if (viewBgType == 0) {
            vMask.setVisibility(View.VISIBLE);
        } else if (viewBgType == 1) {
            tvTitle.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.home_drawer_scrim));
        } else if (viewBgType == 2) {
            tvTitle.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_text_bg_gradient));
        }

        // TextView.setTextSize(float) reads the value in sp.
        tvTitle.setTextSize(textSize);
        tvTitle.setText(data.getTitle());
        if (bannerBgRadiuType > 0) {
            ImageLoader.with(itemView.getContext()).rectRoundCorner(bannerBgRadiuType).load(data.getImgUrl())
                    .into(ivImg);
        } else {
            ImageLoader.with(itemView.getContext()).load(data.getImgUrl())
                    .into(ivImg);
        }
    }
}
