/*
 * Acts as a ConvenientBanner page holder for CarouselNews items. createView inflates one page and
 * precomputes a 3dp corner radius, the screen width and a two-colour gradient. UpdateUI uses all
 * of these, so it depends on createView having run first; it sizes the image, loads the image and
 * title, and binds the click. The constructor ratio divides the screen width to give the image
 * height. isTopShow switches on a rounded gradient background and a rounded-corner image.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

public class MixHomeHolderView implements Holder<CarouselNews> {

    public interface IOnItemClick {
        void itemClick(int position);
    }

    /**
     * This callback is optional; when it is null, a tap still opens the detail page.
     */
    private IOnItemClick         click;

    private View                 mItemView;
    private ImageView            mImage;
    private TextView             mTitle;
    private View                 mBg;

    private float                radiu;
    private float[]              radius;

    private int[]                colors;
    private int                  color_up;
    private int                  color_down;

    private boolean              haveRadius = false;
    private int                  screenWidth = 0;
    private float                rate;

    public MixHomeHolderView(float ratio) {
        rate = ratio;
    }

    public MixHomeHolderView(float ratio,boolean isTopShow) {
        rate = ratio;
        haveRadius = isTopShow;
    }

    @Override
    public View createView(Context context) {

        mItemView = LayoutInflater.from(context).inflate(R.layout.banner_mix_home_layout,null);
        mImage    = (ImageView)     mItemView.findViewById(R.id.ivHeadImg);
        mTitle    = (TextView)      mItemView.findViewById(R.id.tvTitle);
        mBg       =                 mItemView.findViewById(R.id.rlBg);

        // The corner radius is 3dp converted to pixels, and it is reused below to derive the image
        // width.
        radiu     = DensityUtil.dp2px(3);

        screenWidth = (int)DeviceUtils.getScreenWidth(context);

        color_up = ContextCompat.getColor(context,R.color.ninegrid_banner_bg_up);
        color_down = ContextCompat.getColor(context,R.color.ninegrid_banner_bg_down);

        // The array holds eight equal values, one x/y pair for each of the four corners.
        radius = new float[]{radiu,radiu,radiu,radiu,radiu,radiu,radiu,radiu};
        colors = new int[]{color_up,color_down};


        return mItemView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, final CarouselNews data) {

        // radiu/3 is one dp in pixels, so the width is the screen width minus 20dp; at density 3
        // that is 1080 - 3*20 = 1020px. The height uses the full width, so a ratio of 2 gives
        // 1080/2 = 540px.
        mImage.getLayoutParams().width  = (int)(screenWidth - (radiu/3) * 20);
        mImage.getLayoutParams().height = (int)(screenWidth/rate);
        mImage.requestLayout();
        ImageLoader.with(context).load(data.getImgUrl()).into(mImage);
        mTitle.setText(data.getTitle());

        if (haveRadius) {

            mBg.setBackground(AppColorUtils.setGradientDrawable(radius,colors));

            ImageLoader.with(context)
                    .rectRoundCorner(3)//图片圆角半径
                    .load(data.getImgUrl())
                    .into(mImage);

        } else {
            ImageLoader.with(context).load(data.getImgUrl()).into(mImage);
        }


        // The listener is replaced on every bind so that position and data match the page
        // currently shown. The callback is notified first, then the news detail page opens.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.itemClick(position);
                }

                PageSkip.skipNewsDetailPage(context,data);
            }
        });
    }

}
