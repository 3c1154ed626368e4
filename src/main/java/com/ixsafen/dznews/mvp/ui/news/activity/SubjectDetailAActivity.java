/*
 * Hosts a topic detail fragment under a title bar and adds sharing and visit statistics.
 * initBundle takes a SimpleNews from the bundle to get the id, link and title, and records entry.
 * initData adds SubjectDetailAFragment unless a fragment with that tag already exists. The topic
 * data comes later as a ThemeInfoData event, which the share button needs before it opens the
 * dialog. A successful share is passed back to the fragment with a platform code, and onDestroy
 * records the leave.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailAFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/SubjectDetailAActivity")
public class SubjectDetailAActivity extends HBaseTitleActivity implements BaseShareUtil.IShareCallBack {

    private ShareDialog dialog;
    private ThemeInfoData mThemeInfoData;
    private SpeechControlFragment mSpeechControlFragment;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Without the parcelable, mRelId stays 0 and mRelUrl stays null, and those values
            // still go to the entry statistic and the fragment.
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            if (mSimpleNews != null) {
                mRelId = mSimpleNews.getId();
                mRelUrl = mSimpleNews.getLinkUrl();
            }
            BjdStatisticUtils.build().comeIn(this, String.valueOf(mRelId), mRelUrl);
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking up the fragment by its class-name tag first keeps a re-created activity from
        // adding a second copy on top of a restored one.
        mFragment = findFragment(SubjectDetailAFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, SubjectDetailAFragment.newInstance(mRelId), SubjectDetailAFragment.class.getName());
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_theme_style_bottom_load_detail;
    }

    /**
     * Filled from the bundle in initBundle and reused for the fragment argument, the title bar and
     * the statistics calls.
     */
    private long mRelId;
    private String mRelUrl;
    private SimpleNews mSimpleNews;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so share flows that return through
        // onActivityResult reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to the fixed title "专题" when there is no news item or its title is empty.
        mTitleBar.setTitle(mSimpleNews != null && !TextUtils.isEmpty(mSimpleNews.getTitle()) ?
                mSimpleNews.getTitle() : "专题");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));

        // The share button is added only when getIsShare() returns 1.
        if (mSimpleNews != null && mSimpleNews.getIsShare() == 1) {
            mTitleBar.setRightBtn(null, R.mipmap.ic_share_detail_title, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShareBtnClick();
                }
            });
        }
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

    }

    private void onShareBtnClick() {

        // Until a ThemeInfoData event has arrived, tapping share does nothing.
        if (mThemeInfoData == null) {
            return;
        }

        // The dialog is created once and filled with the current topic data on every tap.
        if (dialog == null) {
            dialog = new ShareDialog(this);
        }
        dialog.initData(this, String.valueOf(mThemeInfoData.getId()), mThemeInfoData.getTitle(), mThemeInfoData.getMeno(), mThemeInfoData.getShareUrl(), mThemeInfoData.getImgUrl(), mThemeInfoData.getLinkUrl());
        dialog.show();
    }

    @Override
    public void shareSuccess(SHARE_MEDIA type) {
        // Converts the share target to the app's platform code; the cast below requires mFragment
        // to be a SubjectDetailAFragment.
        int platform = BaseShareUtil.changePlatform(type);
        ((SubjectDetailAFragment) mFragment).forwardNews(mRelId, platform);
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ThemeInfoData themeInfoData) {
        // Each event replaces the stored topic data; ThreadMode.MAIN delivers it on the main
        // thread.
        mThemeInfoData = themeInfoData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the comeIn call in initBundle, sending the same id and URL.
        BjdStatisticUtils.build().leave(this, String.valueOf(mRelId), mRelUrl);
    }
}
