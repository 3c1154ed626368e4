/*
 * Shows search results for one keyword. openSearchResultPage puts the keyword in a Bundle and
 * routes here, initBundle reads it back, and initData hands it to a SearchResultFragment. A
 * SpeechControlFragment in bottom_container is shown only while speech playback is playing or
 * paused. Later SpeechControlEvent posts show or hide it through showSpeechQuickControl.
 * mSpeechControlFragment is the handle both paths share, and it is reused from the fragment
 * manager when one already exists.
 */
package com.ixsafen.dznews.mvp.ui.search.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.search.fragment.SearchResultFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 搜索列表界面
 * <p>
 * ================================================
 */
@Route(path = "/search/SearchResultActivity")
public class SearchResultActivity extends HBaseTitleActivity {
    /**
     * 关键字
     * */
    public static final String KEY_WORD_BUNDLE_KEY = "KeyWord";

    private String keyWord;

    public static void openSearchResultPage(Context context, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD_BUNDLE_KEY, keyWord);
        PageSkip.startActivity(context, "/search/SearchResultActivity", bundle);
    }
    @Override
    protected boolean initBundle(Bundle bundle) {
        // Returns false when no bundle arrives. A bundle without the key leaves keyWord null, and
        // that null is passed to the fragment unchanged.
        if (bundle != null) {
            keyWord = bundle.getString(KEY_WORD_BUNDLE_KEY);
        } else {
            return false;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragment = findFragment(SearchResultFragment.class.getName());
        if (mFragment == null) {
            // Only added when the tag lookup finds nothing, so a restored result list is not
            // duplicated.
            addFragment(R.id.fragment_login, SearchResultFragment.newInstance(keyWord), SearchResultFragment.class.getName());
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Picks up a SpeechControlFragment the fragment manager already holds in bottom_container,
        // for example after recreation, before deciding whether a new one is needed.
        if (mSpeechControlFragment == null
                && fragmentManager.findFragmentById(R.id.bottom_container) instanceof SpeechControlFragment) {
            mSpeechControlFragment = (SpeechControlFragment) fragmentManager.findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            transaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // Example: PLAY or PAUSE shows the control bar, and any other status hides it. In both
        // cases the fragment is added, so later events only need to show or hide it.
        int playStatus = SpeechSynthesizerManage.instance().getPlayStatus();
        if (playStatus == AudioPlayerStatus.PAUSE
                || playStatus == AudioPlayerStatus.PLAY){
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of the change possibly being lost on restore.
            transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        }else {
            transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.serach_result);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_result;
    }

    private SpeechControlFragment mSpeechControlFragment;

    /**
     * Delivered on the main thread because the handler changes fragments.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        this.showSpeechQuickControl(event.isVisibility());
    }

    protected void showSpeechQuickControl(boolean visibility) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (visibility) {
            // On the first show, no fragment exists yet, so it is added, which also makes it
            // visible. A hide request with no fragment does nothing.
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
