/*
 * Reads the column from the bundle in initBundle and builds the title bar from it in initWidget.
 * initData then attaches one AttentionCenterFragment to the container. The title bar's "入驻" button
 * and finish() both ask that fragment through the inherited mFragment field, one for the sign-up
 * link and the other for whether subscriptions changed. No presenter is injected.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.fragment.AttentionCenterFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

/**
 * 订阅中心: hosts AttentionCenterFragment for the column in "CarouselNews". The title bar's
 * "入驻" opens the sign-up page the column list names. When a subscription changed here the
 * page closes with result code 1, so the caller reloads its list.
 */
@Route(path = "/main/AttentionCenterActivity")
public class AttentionCenterActivity extends HBaseTitleActivity {

    /**
     * Null when the bundle or its "CarouselNews" entry is missing; the title then falls back to
     * "订阅中心", and the fragment is created with null.
     */
    private CarouselNews mCarouselNews;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        // For example, a column titled "本地号" shows that title, while a null column or an empty
        // title shows "订阅中心".
        String title = mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "订阅中心";
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        mTitleBar.setRightBtnOnlyText("入驻");
        mTitleBar.setRightBtnTextColor(Color.WHITE);
        mTitleBar.setRightBtnOnClickListen(v -> {
            // The link arrives with the fragment's first list.
            String link = mFragment instanceof AttentionCenterFragment ? ((AttentionCenterFragment) mFragment).getLink() : null;
            if (!TextUtils.isEmpty(link)) {
                WapDetailActivity.openWapLink(this, link, "入驻");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking the fragment up by its tag first lets a recreated activity reuse the restored
        // fragment instead of stacking a second one on top.
        mFragment = findFragment(AttentionCenterFragment.class.getName());
        if (mFragment == null) {
            mFragment = AttentionCenterFragment.newInstance(mCarouselNews);
            addFragment(R.id.navigation_container, mFragment, AttentionCenterFragment.class.getName());
        }
    }

    @Override
    public void finish() {
        // Result code 1 is set only when the fragment reports a changed subscription; otherwise
        // the caller gets the default result and keeps its list.
        if (mFragment instanceof AttentionCenterFragment && ((AttentionCenterFragment) mFragment).isUpdateSubscribeList()) {
            setResult(1);
        }
        super.finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_navigator_content;
    }
}
