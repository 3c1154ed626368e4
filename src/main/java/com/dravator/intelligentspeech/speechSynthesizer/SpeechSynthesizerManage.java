/*
 * Turns a list of text entities into speech through a singleton manager. Each entity is cut into
 * chunks of at most 300 characters, and one chunk at a time goes to a synthesizer request made by
 * NlsClient. The received PCM bytes stream into an AudioPlayer, and each playback finish advances
 * to the next chunk. A shared two-slot request list (active, pending) lets a new request wait
 * until the running one completes. Callers must call init first, and startSpeak loads a token
 * through TokenLoader when the static token or appKey is empty. Audio focus and a bound
 * LockService binder are managed alongside.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechSynthesizer;
import com.alibaba.idst.util.SpeechSynthesizerCallback;
import com.dravator.intelligentspeech.speechSynthesizer.Focus.AudioFocusManager;
import com.dravator.intelligentspeech.speechSynthesizer.listener.SpeechSynthesiezrListener;
import com.dravator.intelligentspeech.speechSynthesizer.service.LockService;
import com.dravator.intelligentspeech.token.Token;
import com.dravator.intelligentspeech.token.TokenLoader;
import com.dravator.intelligentspeech.token.TokenLoaderCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton; init must run before speaking, pausing or stopping, because
 * audioPlayer and nlsClient are only created there.
 */
public class SpeechSynthesizerManage {

    private Context mContext;
    //选择音色
    private String chosenVoice = "xiaoyun";
    //语速
    private int speechRate = 0;
    //appkey和token
    private String appKey = "";
    //动态或者静态token
    private String dynamictoken = "";
    private String staticToken = "";

    NlsClient nlsClient;

    private TokenLoader tokenLoader;

    private AudioPlayer audioPlayer;
    private SpeechSynthesizerManage() {
    }

    /**
     * volatile so the double-checked locking in instance() never hands out a partly constructed
     * object.
     */
    private static volatile SpeechSynthesizerManage manage;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     */
    public static SpeechSynthesizerManage instance() {
        if (manage == null) {
            synchronized (SpeechSynthesizerManage.class) {
                if (manage == null)
                    manage = new SpeechSynthesizerManage();
            }
        }
        return manage;
    }

    //解锁相关
    private boolean lockEnable = false;
    private LockService.LockBinder binder;
    private Class<?> lockActivity;


    //分段后的声音列表
    private volatile List<SpeechEntity> speechList = new ArrayList<>();
    //原始列表
    private List<SpeechEntity> originalList = new ArrayList<>();
    //当前播放的声音
    private SpeechEntity currentSpeechEntity;
    //目前播放的位置
    private int currentPosition = 0;
    //当前播放的index
    private int currentIndex = -1;
    /**
     * Maximum characters sent in one synthesis request.
     */
    private final int CONTENT_LENGTH = 300;
    private volatile boolean synthesizing = false;
    //锁屏状态
    private int lockedStatus = 0;
    /**
     * Slot 0 is the active request and slot 1 a pending one; this list is also the lock for both
     * slots, so it never holds more than two.
     */
    private List<SpeechSynthesizer> list = new ArrayList<>();

    /**
     * The finish listener installed here drives playback through speechList, one chunk per
     * AudioPlayer finish.
     */
    public void init(Context mContext) {
        //绑定后台服务
        mContext.bindService(new Intent(mContext, LockService.class), connection, Context.BIND_AUTO_CREATE);
        this.mContext = mContext;
        audioPlayer = new AudioPlayer();
        nlsClient = new NlsClient();
        //设置播放完成的监听
        audioPlayer.setListen(new AudioPlayer.onPlayFinishListen() {
            @Override
            public void onFinish() {
                // Example with chunks indexed 0,0,1: after chunk 0 the next chunk has the same
                // index, so setEnd(true) and no onSpeekFinish; after chunk 1 the index changes, so
                // onSpeekFinish fires and setEnd(false).
                if (speechList.size() > 0) {
                    // Last chunk: reports the entity finish and onAllFinish, and currentPosition
                    // is left unchanged.
                    if (currentPosition == speechList.size() - 1) {
                        if (listener != null) {
                            listener.onSpeekFinish(currentSpeechEntity.getContent(), currentSpeechEntity);
                            listener.onAllFinish();
                        }
                        audioPlayer.setEnd(false);
                    } else {
                        currentPosition++;
                        if (speechList.get(currentPosition).getIndex() != speechList.get(currentPosition - 1).getIndex()) {
                            if (listener != null) {
                                listener.onSpeekFinish(currentSpeechEntity.getContent(), currentSpeechEntity);
                            }
                            audioPlayer.setEnd(false);
                        } else {
                            audioPlayer.setEnd(true);
                        }
                        currentSpeechEntity = speechList.get(currentPosition);
                        // Requests a new synthesizer for the chunk now at currentPosition.
                        innerSpeak(false);
                    }
                }
            }
        });
    }

    /**
     * 创建合成请求，按当前状态排队或直接开始
     */
    private void getSpeechSynthesizer() {
        CallBack callBack = new CallBack();
        // A null request ends the call with no callback and no state change.
        SpeechSynthesizer speechSynthesizer = nlsClient.createSynthesizerRequest(callBack);
        if (speechSynthesizer != null) {
            speechSynthesizer.setVoice(chosenVoice);//设置音色
            speechSynthesizer.setSpeechRate(speechRate);//设置语速
            speechSynthesizer.setSampleRate("16000");//设置采样率
            speechSynthesizer.setFormat("pcm");
            speechSynthesizer.setSpeechRate(speechRate);
            speechSynthesizer.setAppkey(appKey);
            // A non-empty static token always wins over the loaded dynamic one.
            speechSynthesizer.setToken(TextUtils.isEmpty(staticToken) ? dynamictoken : staticToken);//设置token

            // With two slots, the newest request replaces the pending one and playback stops; it
            // starts only when the active request completes. With one slot and a running request,
            // the new one is queued the same way. Otherwise it takes the only slot and starts at
            // once.
            synchronized (list) {
                if (list.size() == 2) {
                    list.set(1, speechSynthesizer);
                    innerStop();
                } else if (list.size() == 1) {
                    if (isStart) {
                        list.add(speechSynthesizer);
                        currentSpeechSynthesizer = speechSynthesizer;
                        innerStop();
                    } else {
                        list.clear();
                        list.add(speechSynthesizer);
                        currentSpeechSynthesizer = speechSynthesizer;
                        start();
                    }
                } else {
                    list.add(speechSynthesizer);
                    currentSpeechSynthesizer = speechSynthesizer;
                    start();
                }
            }
        }
    }

    private volatile boolean isStart = false;

    private void start() {
        // Silently stops the player first so audio from the previous chunk does not mix with the
        // new stream.
        stopNoCallback();
        currentSpeechSynthesizer.setText(speechList.get(currentPosition).getContent());
        // A negative start result is a failure: listeners get onInitError; without a listener only
        // the synthesizing flag is reset.
        if (currentSpeechSynthesizer.start() < 0) {
            if (listener != null) {
                listener.onInitError();
                currentSpeechSynthesizer.stop();
            } else {
                if (isSynthesizing())
                    setSynthesizing(false);
            }
        } else {
            //获取焦点
            if (audioFocusManager == null) {
                // The first successful start creates the focus manager and requests focus; later
                // starts re-request it only after focus was lost while playback is paused or
                // ended.
                audioFocusManager = new AudioFocusManager();
                audioFocusManager.requestAudioFocus(audioListener, mContext);
            } else if (!audioFocusManager.isHasFocus()) {
                if (getPlayStatus() == AudioPlayerStatus.PAUSE || getPlayStatus() == AudioPlayerStatus.END) {
                    audioFocusManager.requestAudioFocus(audioListener, mContext);
                }
            }
            // onSpeekStart fires once per source entity: a second chunk of the same entity has the
            // same index and is skipped.
            if (listener != null && originalList.size() > 0) {
                int index = speechList.get(currentPosition).getIndex();
                if (currentIndex != index) {
                    currentIndex = index;
                    listener.onSpeekStart(originalList.get(currentIndex));
                }
            }
            isStart = true;
            audioPlayer.setPlayStatus(AudioPlayerStatus.READY);
        }
    }

    /**
     * Voice names available for the voice parameter; chosenVoice defaults to one of them.
     */
    public String[] voices = {"amei", "ninger", "ruoxi", "sicheng", "sijia", "siqi", "sitong", "siyue", "xiaobei", "xiaogang", "xiaomei", "xiaomeng", "xiaowei", "xiaoxue", "xiaoyun", "yina"};
    /**
     * The request that start() sends text to; it changes when a request is placed or promoted into
     * the slot list.
     */
    private SpeechSynthesizer currentSpeechSynthesizer = null;

    /**
     * All requests share this handler, which reads and writes the manager's fields directly.
     */
    private class CallBack implements SpeechSynthesizerCallback {

        /**
         * Both slots are emptied, so the next getSpeechSynthesizer falls into the empty-list
         * branch and starts immediately.
         */
        public void onTaskFailed(String speechSynthesizerUuid, int statusCode) {
            if (listener != null)
                listener.onError(statusCode, speechSynthesizerUuid);
            isStart = false;
            synchronized (list) {
                list.clear();
            }
            if (isSynthesizing())
                setSynthesizing(false);
        }

        public void onChannelClosed(String speechSynthesizerUuid, int statusCode) {
        }

        /**
         * The first frame marks the manager as synthesizing; every frame is handed to the player
         * as it arrives.
         */
        public void onBinaryReceived(byte[] stream, int frameIndex) {
            if (!isSynthesizing())
                setSynthesizing(true);
            audioPlayer.setAudioData(stream);
        }

        public void onSynthesisStarted(String s, int i) {

        }

        /**
         * Clears isStart and, if a request waits in slot 1, moves it to slot 0 and starts it on
         * the current chunk, so queued requests run only after the active one finishes.
         */
        public void onSynthesisCompleted(String speechSynthesizerUuid, int statusCode) {
            if (listener != null) {
                listener.onGetDataFinish();
            }
            isStart = false;
            if (isSynthesizing()) {
                setSynthesizing(false);
            }
            synchronized (list) {
                if (list.size() == 2) {
                    SpeechSynthesizer synthesizer = list.get(1);
                    list.set(0, synthesizer);
                    list.remove(1);
                    currentSpeechSynthesizer = synthesizer;
                    start();
                }
            }
        }
    }

    private final String sampleRate = "16000";
    private final String format = "pcm";

    /**
     * Needed whenever the static token or appKey is empty; startSpeak throws
     * IllegalArgumentException without it.
     */
    public void setTokenLoader(TokenLoader tokenLoader) {
        this.tokenLoader = tokenLoader;
    }

    public TokenLoader getTokenLoader() {
        return tokenLoader;
    }


    /**
     * When credentials are incomplete, the token is loaded asynchronously and speak runs in its
     * callback; a null token or a load error leaves everything untouched.
     */
    public void startSpeak(final List<SpeechEntity> list, final int index) {
        if (TextUtils.isEmpty(staticToken) || TextUtils.isEmpty(appKey)) {
            TokenLoader tokenLoader = getTokenLoader();
            if (tokenLoader == null) {
                throw new IllegalArgumentException("tokenLoader is null !");
            }
            tokenLoader.loadToken(new TokenLoaderCallBack() {
                @Override
                public void onTokenLoadSuccess(Token token) {
                    if (token != null) {
                        // An appKey set earlier is kept; only the token is refreshed.
                        if (TextUtils.isEmpty(appKey)) {
                            appKey = token.getAppKey();
                            dynamictoken = token.getToken();
                        } else {
                            dynamictoken = token.getToken();
                        }
                        speak(list, index);
                    }
                }

                @Override
                public void onTokenLoadError() {

                }
            });

        } else {
            speak(list, index);
        }
    }

    /**
     * Single-entity variant with the same token flow as the list version.
     */
    public void startSpeak(SpeechEntity speechEntity) {
        if (TextUtils.isEmpty(staticToken) || TextUtils.isEmpty(appKey)) {
            TokenLoader tokenLoader = getTokenLoader();
            if (tokenLoader == null) {
                throw new IllegalArgumentException("tokenLoader is null !");
            }
            tokenLoader.loadToken(new TokenLoaderCallBack() {
                @Override
                public void onTokenLoadSuccess(Token token) {
                    if (token != null) {
                        if (TextUtils.isEmpty(appKey)) {
                            appKey = token.getAppKey();
                            dynamictoken = token.getToken();
                        } else {
                            dynamictoken = token.getToken();
                        }
                        speak(speechEntity);
                    }
                }

                @Override
                public void onTokenLoadError() {

                }
            });

        } else {
            speak(speechEntity);
        }
    }

    /**
     * Wraps the entity into a one-element list spoken from index 0.
     */
    private void speak(SpeechEntity speechEntity) {
        List<SpeechEntity> list = new ArrayList<>();
        list.add(speechEntity);
        speak(list, 0);
    }

    /**
     * Resets all position state, then rebuilds both lists; index should be within list, otherwise
     * currentSpeechEntity stays null and getPositionByIndex yields -1.
     */
    private void speak(List<SpeechEntity> list, int index) {
        clearList();
        if (list.size() > index) {
            currentSpeechEntity = list.get(index);
        }
        originalList.addAll(list);
        speechList.addAll(handleList(list));
        currentPosition = getPositionByIndex(index);
        // The old playback is cut without onUserStop before the new request is made.
        stopNoCallback();
        getSpeechSynthesizer();
    }

    /**
     * Requests synthesis for whatever chunk currentPosition points at; the flag does not change
     * the result.
     */
    private void innerSpeak(boolean isNextOrPrevious) {
        getSpeechSynthesizer();
    }


    /**
     * With both values non-empty, startSpeak never consults the TokenLoader.
     */
    public void setAppKeyAndToken(String appkey, String token) {
        this.appKey = appkey;
        this.staticToken = token;
    }

    /**
     * Example: 650 characters give chunks of 300 (peach 0), 300 (peach 1) and 50 (peach 2), all
     * with the entity's index. Exactly 300 stays one chunk, and empty content still yields one
     * empty chunk. Indexes restart at 0 on every call.
     */
    private List<SpeechEntity> handleList(List<SpeechEntity> list) {
        List<SpeechEntity> handleList = new ArrayList<>();
        int peach;
        int index = 0;
        for (SpeechEntity entity : list) {
            String content = entity.getContent();
            peach = 0;
            //超过300截取
            while (content.length() > CONTENT_LENGTH) {
                SpeechEntity newEntity = new SpeechEntity(entity.getId(), entity.getTitle(), content.substring(0, CONTENT_LENGTH));
                newEntity.setPeach(peach);
                newEntity.setIndex(index);
                handleList.add(newEntity);
                content = content.substring(CONTENT_LENGTH);
                //如果被截掉就是一段状态
                audioPlayer.setEnd(true);
                ++peach;
            }
            SpeechEntity newEntity = new SpeechEntity(entity.getId(), entity.getTitle(), content);
            newEntity.setPeach(peach);
            newEntity.setIndex(index);
            handleList.add(newEntity);
            ++index;
        }
        return handleList;
    }

    /**
     * Restores the state of a fresh session before a new list is loaded.
     */
    private void clearList() {
        currentPosition = 0;
        currentIndex = -1;
        speechList.clear();
        originalList.clear();
        currentSpeechEntity = null;
    }

    private SpeechSynthesiezrListener listener;

    /**
     * Only one listener is kept; adding replaces the previous one.
     */
    public void addSpeechSynthesiezrListener(SpeechSynthesiezrListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener only if it is the same instance that is registered.
     */
    public void removeSpeechSynthesiezrListener(SpeechSynthesiezrListener listener) {
        if (this.listener == listener)
            this.listener = null;
    }

    public void pause() {
        audioPlayer.pause();
    }

    /**
     * Focus is requested again before resuming if it had been lost.
     */
    public void resume() {
        if (audioFocusManager != null && !audioFocusManager.isHasFocus())
            audioFocusManager.requestAudioFocus(audioListener, mContext);
        audioPlayer.resume();
    }

    /**
     * After this, the manager is unusable until restart recreates the player and client.
     */
    public void release() {
        audioPlayer.release();
        audioPlayer = null;
        nlsClient.release();
        nlsClient = null;
        mContext.unbindService(connection);
        binder = null;
        if (isSynthesizing()) {
            setSynthesizing(false);
        }
    }

    /**
     * Reinitializes only after release has nulled both objects, using the context stored by the
     * earlier init.
     */
    public void restart() {
        if (audioPlayer == null && nlsClient == null)
            init( requireNonNull(mContext,"activity maybe null !!"));
    }

    private <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new IllegalArgumentException(message);
        return obj;
    }

    /**
     * Used when a new request is queued behind a running one: the player stops and the listener
     * sees onUserStop.
     */
    private void innerStop() {
        audioPlayer.stop();
        if (isSynthesizing()) {
            setSynthesizing(false);
        }
        if (listener != null)
            listener.onUserStop();
    }

    /**
     * Pushes the cached lock settings on connection; only a LockBinder is accepted.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null && service instanceof LockService.LockBinder) {
                binder = (LockService.LockBinder) service;
                binder.setLockEnable(isLockEnable());
                binder.setLockedStatus(lockedStatus);
                if (lockActivity != null)
                    binder.setActivity(lockActivity);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public void releaseAudioFocus() {
        if (audioFocusManager != null)
            audioFocusManager.releaseAudioFocus();
    }

    /**
     * Returns the AudioFocusManager result, creating the manager on first use.
     */
    public int requestAudioFocus() {
        if (audioFocusManager == null)
            audioFocusManager = new AudioFocusManager();
        return audioFocusManager.requestAudioFocus(audioListener, mContext);
    }

    /**
     * GAIN resumes only paused playback, and LOSS pauses only active playback, so other states are
     * left as they are.
     */
    AudioFocusManager.AudioListener audioListener = new AudioFocusManager.AudioListener() {
        @Override
        public void GAIN() {
            if (audioPlayer.getPlayStatus() == AudioPlayerStatus.PAUSE) {
                resume();
            }
            if (listener != null) {
                listener.onFocusChange(true);
            }
        }

        /**
         * 丢失焦点
         */
        @Override
        public void LOSS() {
            if (audioPlayer.getPlayStatus() == AudioPlayerStatus.PLAY) {
                pause();
            }
            if (listener != null)
                listener.onFocusChange(false);
        }
    };

    private AudioFocusManager audioFocusManager;

    /**
     * Promotes a pending request to slot 0 without starting it, then stops the player and notifies
     * onUserStop.
     */
    public void stop() {
        synchronized (list) {
            if (list.size() == 2) {
                SpeechSynthesizer synthesizer = list.get(1);
                list.set(0, synthesizer);
                list.remove(1);
            }
        }
        audioPlayer.stop();

        if (isSynthesizing()) {
            setSynthesizing(false);
        }
        if (listener != null)
            listener.onUserStop();
    }

    /**
     * 真停止 不通知
     */
    public void stopNoCallback() {
        audioPlayer.stop();

        if (isSynthesizing()) {
            setSynthesizing(false);
        }
    }


    /**
     * Each lock setter stores the value and forwards it only if the service is already bound;
     * otherwise onServiceConnected applies it.
     */
    public void setLockEnable(boolean lockEnable) {
        this.lockEnable = lockEnable;
        if (binder == null)
            return;
        binder.setLockEnable(lockEnable);
    }

    public void setLockActivity(Class<?> lockActivity) {
        this.lockActivity = lockActivity;
        if (binder == null)
            return;
        binder.setActivity(lockActivity);
    }

    public void setLockedStatus(int lockedStatus) {
        this.lockedStatus = lockedStatus;
        if (binder == null)
            return;
        binder.setLockedStatus(lockedStatus);
    }

    /**
     * Linear search for the first chunk of an original entity; returns -1 when no chunk has that
     * index.
     */
    private int getPositionByIndex(int index) {
        for (int i = 0; i < speechList.size(); i++) {
            if (speechList.get(i).getIndex() == index) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Jumps to the first chunk of the previous entity; it does nothing on the first entity, and
     * currentSpeechEntity is set before the chunk lookup.
     */
    public void previous() {
        if (speechList.size() > 0) {
            int currentIndex = speechList.get(currentPosition).getIndex();
            int position = currentIndex - 1;
            if (position < 0) {
                return;
            }
            if (position >= 0 && originalList != null) {
                currentSpeechEntity = originalList.get(position);
            }
            position = getPositionByIndex(position);
            if (position == -1) {
                return;
            }
            currentPosition = position;
            innerSpeak(true);
        }
    }

    /**
     * Jumps to the first chunk of the next entity; it does nothing when the current entity is the
     * last one.
     */
    public void next() {
        if (speechList.size() > 0) {
            int currentIndex = speechList.get(currentPosition).getIndex();
            int position = currentIndex + 1;
            if (position >= originalList.size()) {
                return;
            }
            if (position >= 0 && originalList != null) {
                currentSpeechEntity = originalList.get(position);
            }
            position = getPositionByIndex(position);
            if (position == -1) {
                return;
            }
            currentPosition = position;
            innerSpeak(true);
        }
    }

    /**
     * Appends without interrupting playback. Example: with 3 originals and 2 new entities, the new
     * chunks get indexes 3 and 4 after the offset shift.
     */
    public void addList(List<SpeechEntity> newList) {
        if (speechList != null && originalList != null) {
            int offset = originalList.size();
            originalList.addAll(newList);
            List<SpeechEntity> added = handleList(newList);
            for (SpeechEntity entity : added) {
                entity.setIndex(entity.getIndex() + offset);
            }
            speechList.addAll(added);
        }
    }

    public boolean isLockEnable() {
        return lockEnable;
    }

    /**
     * Returns 0 after release, when no player exists.
     */
    public int getPlayStatus() {
        return audioPlayer != null ? audioPlayer.getPlayStatus() : 0;
    }

    private void setSynthesizing(boolean isSynthesizing) {
        synthesizing = isSynthesizing;
    }

    public boolean isSynthesizing() {
        return synthesizing;
    }

    public SpeechEntity getCurrentSpeechEntity() {
        return currentSpeechEntity;
    }

    public List<SpeechEntity> getOriginalList() {
        return originalList;
    }

    /**
     * Returns the originalList index of the current chunk, not the chunk position; 0 when the list
     * is empty or the position is out of range.
     */
    public int getCurrentPosition() {
        return speechList.size()>0&&currentPosition<speechList.size()?speechList.get(currentPosition).getIndex():0;
    }
}
