/*
 * A compound view that inflates its own title-and-icon layout into itself. Callers can set the
 * title text and load a circular icon from a URL, with a placeholder image.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

public class RecommendTab extends LinearLayout {
    private TextView mTitle;
    private ImageView icon;
    private TextView mDetail;
    private Context mContext;

    public RecommendTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.recommend_tab_layout, this);
        mTitle = findViewById(R.id.recommend_tab_title);
        icon = findViewById(R.id.recommend_tab_icon);
    }

    /**
     * Setting text also makes the title visible.
     */
    public void setTitle(String text) {
        mTitle.setText(text);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setIcon(String url) {
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg)
                .asCircle().load(url).into(icon);
    }
}
