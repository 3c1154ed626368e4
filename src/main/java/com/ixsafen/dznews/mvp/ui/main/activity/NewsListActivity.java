/*
 * Lists a ready-made set of SimpleNews passed in the launch bundle, with no paging mode, and keeps
 * a speech-playback control bar at the bottom. initBundle stores the list and title, and initData
 * fills the title bar and adapter, then adds or restores the bar, showing it only in the paused or
 * playing state. SpeechControlEvent messages toggle the bar later. Tapping an item opens its
 * detail page and refreshes that row.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoListHelpActivity;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/main/NewsListActivity")
public class NewsListActivity extends VideoListHelpActivity {

    private List<SimpleNews> newsList;
    private String title;
    private SpeechControlFragment mSpeechControlFragment;

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(this, 0);
    }

    /**
     * Ignores the requested mode and always passes RecyclerMode.NONE up; the whole list already
     * arrives in the bundle.
     */
    @Override
    protected void setRecylerMode(RecyclerMode recylerMode) {
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Both values stay null when the bundle or its keys are missing.
        if (bundle != null) {
            newsList = bundle.getParcelableArrayList("SimpleNewsData");
            title = bundle.getString("SimpleNewsTitle");
        }
        return super.initBundle(bundle);
    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initBundle has already stored newsList and title, so the title bar and adapter are
        // filled directly from them here.
        super.initData(savedInstanceState);
        initTitleBar();
        mAdapter.addData(newsList);
        //语音播放小条
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (mSpeechControlFragment == null) {
            // A bar restored into bottom_container after recreation is reused instead of adding
            // another; the cast expects only a SpeechControlFragment in that container.
            mSpeechControlFragment = (SpeechControlFragment) fm.findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null){
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            // The add and the show or hide below share one transaction, committed allowing state
            // loss.
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // 256 / 16: playing or buffering
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE
                || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY){
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        }else {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sub_news_list;
    }

    private void initTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        if (simpleNews != null) {
            PageSkip.skipNewsDetailPage(this, simpleNews);
            // getItem takes a data position while notifyItemChanged takes an adapter position that
            // counts header views, so the header count is added: with one header, tapping data
            // item 2 refreshes row 3. The same number is passed as the change payload.
            int newPosition = position + adapter.getHeaderLayoutCount();
            adapter.notifyItemChanged(newPosition, newPosition);
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    /**
     * Overrides a handler declared higher up, keeps delivery on the main thread and forwards the
     * event's visibility flag to the bar.
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    @Override
    protected void showSpeechQuickControl(boolean show) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (show){
            if (mSpeechControlFragment == null){
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            }else{
                fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }else {
            if (mSpeechControlFragment != null)
                fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }
}
