package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

/**
 * One picture cell of NineGridlayout: centre-cropped, loaded from a URL.
 */
public class CustomImageView extends AppCompatImageView {

    private String mUrl;

    public CustomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Loads url unless it is the one already shown.
     */
    public void setImageUrl(String url) {
        if (url != null && url.equals(mUrl)) {
            return;
        }
        mUrl = url;
        ImageLoader.with(getContext()).placeHolder(R.drawable.default_img_bg).load(url).into(this);
    }
}
