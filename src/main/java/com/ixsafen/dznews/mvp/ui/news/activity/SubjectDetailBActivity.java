/*
 * Shows a subject detail fragment with the activity_theme_unload_detail layout, taking the
 * SimpleNews from the launch bundle. Its id and link are used for the entry and leave statistics
 * and as the fragment's argument. A ThemeInfoData arriving over the event bus on the main thread
 * is stored to fill the share dialog, and a completed share is reported as a forward through the
 * hosted fragment.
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
import com.ixsafen.dznews.mvp.ui.news.fragment.SubjectDetailBFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/SubjectDetailBActivity")
public class SubjectDetailBActivity extends HBaseTitleActivity implements BaseShareUtil.IShareCallBack {

    private SimpleNews mSimpleNews;
    private ThemeInfoData mThemeInfoData;
    private ShareDialog dialog;

    private long mRelId;
    private String mRelUrl;

    /**
     * A null bundle returns false before any statistic is recorded; otherwise the result is the
     * base class's. A bundle without SimpleNews leaves mRelId at 0 and mRelUrl null, and entry is
     * still logged as "0"; an item with id 7 logs "7".
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            if (mSimpleNews != null) {
                mRelId = mSimpleNews.getId();
                mRelUrl = mSimpleNews.getLinkUrl();
            }
            //统计进入
            BjdStatisticUtils.build().comeIn(this, String.valueOf(mRelId), mRelUrl);
            return super.initBundle(bundle);
        } else {
            return false;
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    /**
     * Looks for an existing fragment under the class-name tag and adds one only if none is found,
     * so the list is not duplicated.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(SubjectDetailBFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, SubjectDetailBFragment.newInstance(mRelId), SubjectDetailBFragment.class.getName());
        }
    }

    /**
     * The share SDK needs these results to complete shares launched from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs mSimpleNews from initBundle: without it or with an empty title the fixed fallback
     * title is used, and the share button is added only when getIsShare() equals 1.
     */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(mSimpleNews != null && !TextUtils.isEmpty(mSimpleNews.getTitle()) ? mSimpleNews.getTitle() : "专题");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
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

    /**
     * Ignored until theme data has arrived by event; the single dialog is created lazily and
     * refilled with the current theme data on every click.
     */
    private void onShareBtnClick() {
        if (mThemeInfoData == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ShareDialog(this);
        }
        dialog.initData(this, String.valueOf(mThemeInfoData.getId()), mThemeInfoData.getTitle(),
                mThemeInfoData.getMeno(), mThemeInfoData.getShareUrl(), mThemeInfoData.getImgUrl(), mThemeInfoData.getLinkUrl());
        dialog.show();
    }

    /**
     * The forward is recorded with mRelId from the launch item rather than the theme id, after the
     * SDK media value is mapped to the platform code.
     */
    @Override
    public void shareSuccess(SHARE_MEDIA share_media) {
        int platform = BaseShareUtil.changePlatform(share_media);
        ((SubjectDetailBFragment) mFragment).forwardNews(mRelId, platform);
    }

    /**
     * Later events overwrite earlier ones, so the dialog always gets the latest theme data.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ThemeInfoData themeInfoData) {
        mThemeInfoData = themeInfoData;
    }

    /**
     * Logs leaving with the id and url used on entry so both records match.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //统计离开
        BjdStatisticUtils.build().leave(this, String.valueOf(mRelId), mRelUrl);
    }

    /**
     * The layout is the only difference from the other subject detail screens besides the fragment
     * class.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_theme_unload_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
