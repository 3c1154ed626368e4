/*
 * Shows a titled page that hosts BlockTopMoreListFragment for the id passed in, plus a speech
 * playback control at the bottom. Title and id come from the bundle, and the title bar uses them
 * with a back button that finishes the page. Both fragments are reused when the fragment manager
 * already has them. The control's initial visibility follows the speech synthesizer's play status,
 * and later SpeechControlEvent posts show or hide it on the main thread.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.ui.main.fragment.BlockTopMoreListFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/main/BlockTopMoreListActivity")
public class BlockTopMoreListActivity extends HBaseTitleActivity {

    private String title;

    private long id;

    private SpeechControlFragment mSpeechControlFragment;

    /**
     * No Dagger injection is needed here.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Without a bundle, title stays null and id stays 0, yet the base class is still
        // consulted.
        if (bundle != null) {
            title = bundle.getString("KEY_CONTENT_TITLE");
            id = bundle.getLong("KEY_CONTENT_ID");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(title);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking the fragment up by its class-name tag prevents a second list fragment from being
        // added when one is already attached, for example after recreation.
        mFragment = findFragment(BlockTopMoreListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_container, BlockTopMoreListFragment.newInstance(id), BlockTopMoreListFragment
                    .class.getName());
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The instanceof check also handles an empty container. It picks up a control the manager
        // already holds, so it is not added twice.
        if (mSpeechControlFragment == null && getSupportFragmentManager().findFragmentById(R.id.bottom_container) instanceof SpeechControlFragment) {
            mSpeechControlFragment = (SpeechControlFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            ft.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // the quick control stays visible only for play states 256 and 16
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE || SpeechSynthesizerManage
                .instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, at the cost of losing it if that state is restored.
            ft.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            ft.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The event bus delivers the event on the main thread, where fragment transactions have to
     * run.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    protected void showSpeechQuickControl(boolean isShowSppech) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (isShowSppech) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                ft.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                ft.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else {
            // When hiding and no control exists yet, the transaction is never committed and
            // nothing changes.
            if (mSpeechControlFragment != null) {
                ft.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sub_fragment_layout;
    }

}
