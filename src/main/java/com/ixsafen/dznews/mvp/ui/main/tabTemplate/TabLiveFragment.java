/*
 * Shows the live list provided by the base live list fragment under an app-coloured title bar. The
 * title comes from the saved CarouselNews, or falls back to the live tab string, and a clicked
 * item opens the live detail screen. It also manages the same bottom speech control as the home
 * tab: initData reuses or adds it and shows it only for paused or playing speech, and
 * SpeechControlEvent posts later add, show or hide it.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.live.fragment.NoahLiveListFragment;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabLiveFragment extends NoahLiveListFragment {
    protected CarouselNews mCarouselNews;

    private SpeechControlFragment mSpeechControlFragment;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            // Stays null when there is no saved bundle; getTitleName reads it.
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(mContext));
        mEmptyLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Reuses a control already attached to bottom_container, so restored child fragments do
        // not lead to a second copy being added.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            transaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // Show the speech control only while speech is paused (256) or playing (16)
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE ||
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // The add and the show or hide share one transaction. commitAllowingStateLoss lets it
            // commit even after the fragment's state has been saved.
            transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected String getTitleName() {
        // Uses the news title when it is non-empty, and otherwise the live tab string.
        return TextUtils.isEmpty(mCarouselNews.getTitle()) ? getString(R.string.home_tab_live) : mCarouselNews.getTitle();
    }


    @Override
    public void onListItemClick(long liveId) {
        // Navigates by route path and passes the clicked id under "key_live_id" for the detail
        // screen.
        ARouter.getInstance().build("/news/LiveDetailActivity")
                .withLong("key_live_id", liveId)
                .navigation();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    protected void showSpeechQuickControl(boolean visibility) {
        // Showing with no control creates and adds one. Hiding with no control commits nothing,
        // and the begun transaction is dropped.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (visibility) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                transaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }

        } else {
            if (mSpeechControlFragment != null) {
                transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }
}
