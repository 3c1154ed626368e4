/*
 * Inflates the guide page layout into this frame and exposes its next button, so the caller
 * decides through onNext what a tap on that button does.
 */
package com.ixsafen.dznews.mvp.ui.welcome.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixsafen.dznews.R;

public class PageIntroOneView extends FrameLayout {
    private Context mContext;

    private ImageView mNextBtn;

    public PageIntroOneView(Context context) {
        super(context);
        this.mContext = context;
        inflate(mContext, R.layout.view_guide_layout, this);
        mNextBtn = findViewById(R.id.intro_next_btn);
    }

    /**
     * Each call replaces the button's previous click listener.
     */
    public void onNext(View.OnClickListener listener){
        mNextBtn.setOnClickListener(listener);
    }
}
