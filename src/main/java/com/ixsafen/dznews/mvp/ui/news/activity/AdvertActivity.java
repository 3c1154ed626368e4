/*
 * Full-screen advert page opened by route with a SuspendParam parcel. The bundle is read first;
 * then the widgets are set up with an immersive, light status bar and navigation bar, the advert
 * image is loaded and two click handlers are attached. Tapping the image opens the advert's news
 * item through PageSkip, and tapping the close icon finishes the page.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.core.SuspendParam;

/**
 * 广告页
 */
@Route(path = "/main/AdvertActivity")
public class AdvertActivity extends HBaseActivity {

    @BindView(R.id.ivAvert)
    ImageView ivAvert;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Set only in initBundle; both initWidget and the image click handler use it without a null
     * check.
     */
    private SuspendParam mAdvertData;

    @Override
    public int getContentView() {
        return R.layout.activity_advert;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mAdvertData = bundle.getParcelable("KEY_ADVERT_DATA");
        }
        // Returns false when the bundle or its KEY_ADVERT_DATA parcel is missing, because the
        // later widget setup reads this data unchecked.
        if (mAdvertData == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBackEnable(false);
        initStatusBar();
        // An empty image URL leaves the view unloaded, but it still accepts clicks.
        if (!TextUtils.isEmpty(mAdvertData.getImgUrl())) {
            ImageLoader.with(this).load(mAdvertData.getImgUrl()).into(ivAvert);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivAvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed both as the context and as the third argument of the
                // detail-page helper.
                PageSkip.skipNewsDetailPage(AdvertActivity.this, mAdvertData.getSimpleNews(), AdvertActivity.this);
            }
        });

    }

    private void initStatusBar() {
        SystemBarUtils.setImmersiveStatusBar(this);
        SystemBarUtils.setImmersiveNavigationBar(this);
        SystemBarUtils.setLightMode(this);
    }
}
