/*
 * Runs the speech control view: it takes reading requests from SpeechDataEvent, turns them into
 * SpeechEntity items and hands them to the SpeechSynthesizerManage singleton, which it also
 * listens to. A request for an id that is already loaded restarts reading from that item. Any
 * other request asks the presenter for the content of the event's whole id list. When that list
 * arrives through handleVoiceNews, it either replaces the current list and starts reading, or,
 * when refreshing, is appended to the engine's queue. Taps on the SpeechView are forwarded to the
 * engine, and engine callbacks update the title and play/pause icon, mark items as read through
 * DUtils, and post SpeechRedPointEvent and SpeechControlEvent. The paths share columnId, mIdList,
 * currentPos and refresh: onEvent and contentExist write them, and later calls read them.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.intelligentspeech.speechSynthesizer.listener.SpeechOperationListener;
import com.dravator.intelligentspeech.speechSynthesizer.listener.SpeechSynthesiezrListener;
import com.dravator.intelligentspeech.speechSynthesizer.widget.SpeechView;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerSpeechControlComponent;
import com.ixsafen.dznews.di.module.main.SpeechControlModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.event.SpeechDataEvent;
import com.ixsafen.dznews.event.SpeechRedPointEvent;
import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;
import com.ixsafen.dznews.mvp.presenter.main.SpeechControlPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpeechControlFragment extends HBaseFragment<SpeechControlPresenter>
        implements SpeechControlContract.View, SpeechSynthesiezrListener {


    /**
     * Bound from R.id.speech_view by SpeechControlFragment_ViewBinding; it supplies the button and
     * title views cached in initWidget.
     */
    @BindView(R.id.speech_view)
    SpeechView mSpeechView;

    /**
     * Both are assigned only in initWidget from mSpeechView, so every click and engine callback
     * that touches them relies on initWidget having run.
     */
    private ImageView mStartOrPauseBtn;
    private TextView mTitleTv;

    /**
     * Column of the current reading, -1 when none; set by onEvent, reset on close and in
     * onAllFinish, and sent with every SpeechRedPointEvent.
     */
    private long columnId = -1;
    /**
     * Starts empty, is replaced by the list passed to handleVoiceNews when not refreshing, and
     * grows through addAll when refreshing.
     */
    private List<SpeechEntity> speechEntities = new ArrayList<SpeechEntity>();
    /**
     * Ordered ids from the last accepted event; voiceNews walks it to find a later loaded item
     * when the requested one has no content.
     */
    private List<Long> mIdList;
    /**
     * Index into speechEntities of the last id that contentExist matched; it is only meaningful
     * right after a true result.
     */
    private int currentPos;
    /**
     * Refresh flag from the last event that passed the checks in onEvent; handleVoiceNews uses it
     * to choose between append and replace.
     */
    private boolean refresh;

    /**
     * Handlers for the SpeechView buttons, registered in initWidget.
     */
    SpeechOperationListener speechOperationListener = new SpeechOperationListener() {
        @Override
        public void onClickClose() {
            // Clears the column, stops the engine through stop() and posts
            // SpeechControlEvent(false); onAllFinish runs the same three steps.
            columnId = -1;
            SpeechSynthesizerManage.instance().stop();
            EventBus.getDefault().post(new SpeechControlEvent(false));

        }

        @Override
        public void onClickPrevious() {
            // Position 0 has no previous item, so the user only gets a toast and playback goes on.
            if (SpeechSynthesizerManage.instance().getCurrentPosition() == 0) {
                DZToastUtil.showShort(getResources().getString(R.string.is_broadcasting_first));
                return;
            }
            // Halts the current item with stopNoCallback, not the stop() used on close, before
            // stepping back.
            SpeechSynthesizerManage.instance().stopNoCallback();
            SpeechSynthesizerManage.instance().previous();
        }

        @Override
        public void onClickNext() {
            // The last index is the size of the engine's original list minus one: with 4 items,
            // position 3 shows the end toast and nothing changes.
            if (SpeechSynthesizerManage.instance().getCurrentPosition() == SpeechSynthesizerManage.instance().getOriginalList().size() - 1) {
                DZToastUtil.showShort(getResources().getString(R.string.is_broadcasting_end));
                return;
            }
            SpeechSynthesizerManage.instance().stopNoCallback();
            SpeechSynthesizerManage.instance().next();
        }

        @Override
        public void onClickStartOrPause() {
            // Only the two status values checked below act, and each branch changes the icon
            // together with the engine call; any other status makes the tap do nothing.
            int playStatus = SpeechSynthesizerManage.instance().getPlayStatus();
            if (playStatus == 0x0100) {
                SpeechSynthesizerManage.instance().resume();
                mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_play);
            } else if (playStatus == 0x0010) {
                SpeechSynthesizerManage.instance().pause();
                mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_pause);
            }
        }
    };

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSpeechControlComponent
                .builder()
                .appComponent(appComponent)
                .speechControlModule(new SpeechControlModule(this))
                .build()
                .inject(this);
    }

    /**
     * Takes no arguments; all reading data reaches the fragment later through SpeechDataEvent.
     */
    public static SpeechControlFragment newInstance() {
        SpeechControlFragment speechRedFragment = new SpeechControlFragment();
        return speechRedFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speech;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mStartOrPauseBtn = mSpeechView.getmStartOrPauseBtn();
        mTitleTv = mSpeechView.getmTitleTv();
        mSpeechView.setOnSpeechOperationListener(speechOperationListener);
        mSpeechView.findViewById(R.id.tv_speech_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截标题点击，不做处理
            }
        } );
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * The View contract's loading, message, navigation and data hooks, down to onGetDataFinish,
     * have empty bodies here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String msg) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onGetDataFinish() {

    }

    /**
     * With refresh set, the new items are appended both locally and to the engine's queue, and the
     * current reading is left alone. Otherwise the given list replaces speechEntities by reference
     * and voiceNews starts from id.
     */
    @Override
    public void handleVoiceNews(List<SpeechEntity> speechEntities, long id) {
        if (refresh) {
            this.speechEntities.addAll(speechEntities);
            SpeechSynthesizerManage.instance().addList(speechEntities);
        } else {
            this.speechEntities = speechEntities;
            voiceNews(id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SpeechSynthesizerManage.instance().addSpeechSynthesiezrListener(this);
        // Redraws the title and icon from the engine, since the reading may have moved on while
        // the screen was away.
        refreshUI();
    }

    /**
     * The engine keeps reporting while this screen is paused, so reading goes on in the
     * background; only a destroyed fragment is let go, unless another has taken its place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechSynthesizerManage.instance().removeSpeechSynthesiezrListener(this);
    }

    public void refreshUI() {
        // Reads the engine's current item and status. With no current item nothing is touched, and
        // a status other than the two checked keeps the icon as it is.
        SpeechEntity currentSpeechEntity = SpeechSynthesizerManage.instance().getCurrentSpeechEntity();
        int playStatus = SpeechSynthesizerManage.instance().getPlayStatus();
        if(null != currentSpeechEntity ) {
            mTitleTv.setText(currentSpeechEntity.getTitle());
            if (playStatus == 0x0010) {
                mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_play);
            } else if (playStatus == 0x0100) {
                mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_pause);
            }
        }
    }
    /**
     * @param event 该回调运行在主线程
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechDataEvent event) {
        if (event == null) {

            return;
        }
        // Events whose context is not this fragment's mContext (compared by identity) are ignored.
        if (mContext != event.getContext()) {

            return;
        }
        // columnId and mIdList are stored before the checks below, so an event with no ids or a
        // negative id still replaces them.
        this.columnId = event.getColumnId();
        mIdList = event.getIds();
        if (mIdList == null || mIdList.isEmpty()) {

            return;
        }
        if (event.getId() < 0) {

            return;
        }
        refresh = event.isRefresh();
        // Cached path: when not refreshing and the id is among the loaded entities, the current
        // list is replayed from that item without a fetch. contentExist also sets currentPos here;
        // for example, loaded ids [5, 8, 9] and event id 8 give currentPos 1.
        if (!refresh && speechEntities != null && speechEntities.size() != 0 && contentExist(event.getId())) {

            handleVoiceNews(speechEntities, event.getId());
        } else {

            // Otherwise the presenter is asked for the content of the event's whole id list
            // together with the requested id.
            mPresenter.getVoiceReadingContentList(mIdList, event.getId());

        }
    }

    /**
     * Scans in order for the first entity whose id matches and writes that index to currentPos. On
     * a miss or an empty list, currentPos keeps its old value.
     */
    private boolean contentExist(long id) {
        if (speechEntities == null || speechEntities.size() == 0) {

            return false;
        }
        for (int i = 0; i < speechEntities.size(); i++) {
            if (id == speechEntities.get(i).getId()) {
                currentPos = i;

                return true;
            }
        }

        return false;
    }

    private void voiceNews(long id) {
        //置为true
        EventBus.getDefault().post(new SpeechControlEvent(true));
        // Requested item loaded: the current speech is halted and the whole list restarts from
        // currentPos.
        if (contentExist(id)) {

            SpeechSynthesizerManage.instance().stopNoCallback();
            SpeechSynthesizerManage.instance().startSpeak(speechEntities, currentPos);
        } else {

            if (mIdList != null && mIdList.size() > 0) {
                // The fallback walks mIdList from the slot after id and starts at the first later
                // id that has loaded content. For example, with ids [10, 11, 12], 11 not loaded
                // and 12 at entity index 0, reading starts at 0. An id absent from mIdList gives
                // indexOf -1, so the walk begins at index 0; if no later id is loaded, nothing
                // starts.
                for (int i = mIdList.indexOf(id) + 1; i < mIdList.size(); i++) {
                    if (contentExist(mIdList.get(i))) {
                        SpeechSynthesizerManage.instance().startSpeak(speechEntities, currentPos);

                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onInitError() {
        //置为false
        EventBus.getDefault().post(new SpeechControlEvent(false));
    }

    @Override
    public void onSpeekStart(final SpeechEntity speechEntity) {

        // getActivity() is null once the fragment is detached; the view update is then skipped,
        // but the read mark and red-point event below still happen. runOnUiThread runs the block
        // at once on the main thread and posts it otherwise.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A bar that is GONE is shown again when an item starts; an INVISIBLE bar is
                    // left as it is.
                    if (mSpeechView.getVisibility() == View.GONE) {
                        mSpeechView.setVisibility(View.VISIBLE);
                    }
                    mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_play);
                    mTitleTv.setText(speechEntity.getTitle());
                }
            });
        }
        if (speechEntity != null) {
            // The read mark is written only once per item id.
            if (!DUtils.hasVoiceReadingNews(mContext, speechEntity.getId())) {

                DUtils.voiceReadingNews(mContext, speechEntity.getId());
            }

            //发送语音阅读成功事件到红点
            EventBus.getDefault().post(new SpeechRedPointEvent(columnId, speechEntity.getId()));
        }
    }

    @Override
    public void onSpeekFinish(String result, SpeechEntity speechEntity) {

    }

    @Override
    public void onError(int error, String message) {
        // Posting to mSpeechView moves the toast and engine stepping onto the main thread.
        mSpeechView.post(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.hasInternet(mContext)) {
                    DZToastUtil.showShort(R.string.speech_content_error);
                    // Skips to the next item unless the current one is last: with 5 items,
                    // positions 0 to 3 advance and 4 stays. Without internet only the network
                    // toast shows and no step is taken.
                    if (SpeechSynthesizerManage.instance().getCurrentPosition() < SpeechSynthesizerManage.instance().getOriginalList().size() - 1) {
                        SpeechSynthesizerManage.instance().stopNoCallback();
                        SpeechSynthesizerManage.instance().next();
                    }
                } else {
                    DZToastUtil.showShort(R.string.net_error);
                }
            }
        });
    }

    @Override
    public void onAllFinish() {
        // Reaching the end of the list clears the column and notifies listeners just like a close
        // tap.
        columnId = -1;
        SpeechSynthesizerManage.instance().stop();
        EventBus.getDefault().post(new SpeechControlEvent(false));
    }

    @Override
    public void onUserStop() {

    }

    @Override
    public void onFocusChange(boolean isPause) {
        // Only the icon follows the focus change; the engine is not called here.
        if (isPause) {
            mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_play);
        } else {
            mStartOrPauseBtn.setImageResource(R.mipmap.btn_speech_pause);
        }
    }
}
