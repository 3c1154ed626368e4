/*
 * Tracks whether the app holds Android audio focus for music-stream playback. requestAudioFocus
 * asks the AudioManager for lasting focus and installs one change listener that keeps hasFocus
 * current and forwards gains and losses to an AudioListener. releaseAudioFocus abandons focus and
 * drops that listener, so the next request builds a fresh one. hasFocus is shared between callers
 * and the focus callback.
 */
package com.dravator.intelligentspeech.speechSynthesizer.Focus;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusManager {
    /**
     * Written by requestAudioFocus and by the focus callback, and read through isHasFocus;
     * volatile makes each write visible to other threads.
     */
    private volatile boolean hasFocus;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public interface AudioListener {
        void LOSS();
        void GAIN();
    }

    public int requestAudioFocus(final AudioListener audioListener, Context context) {
        // Below API level 8 it returns 0 at once, leaving hasFocus and the listener untouched.
        if (Build.VERSION.SDK_INT < 8)
            return 0;
        // Set before the request and cleared below if the request is not granted.
        hasFocus = true;
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        }
        // The listener is built only once and keeps the audioListener from the call that created
        // it. A later call with another audioListener still notifies the first one until
        // releaseAudioFocus clears this field.
        if (mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {

                    switch (focusChange) {
                        // There is no break here: AUDIOFOCUS_GAIN falls into the transient case,
                        // so both set hasFocus and call GAIN(), then run on into the duck case's
                        // log and break. GAIN_TRANSIENT_MAY_DUCK on its own only logs.
                        case AudioManager.AUDIOFOCUS_GAIN:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_GAIN");
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            hasFocus = true;
                            audioListener.GAIN();
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_GAIN_TRANSIENT");
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                            break;
                        // Losses fall through the same way: AUDIOFOCUS_LOSS and LOSS_TRANSIENT
                        // clear hasFocus and call LOSS(). LOSS_TRANSIENT_CAN_DUCK only logs and
                        // leaves hasFocus as it was.
                        case AudioManager.AUDIOFOCUS_LOSS:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_LOSS");
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            hasFocus = false;
                            audioListener.LOSS();
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                            break;

                    }
                }
            };

        }
        //requestAudioFocus()即请求音频焦点，这个方法的第三个参数很重要
        //常用的值有两个 一个是AUDIOFOCUS_GAIN 永久地获得音频焦点 另一个是AUDIOFOCUS_GAIN_TRANSIENT 暂时地获得音频焦点
        //前者适用于长时间播放音频，例如音乐 后者适用于播放时间较短的音频
        //这里使用的是永久地获得焦点
        int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            hasFocus = false;
        return result;
    }

    //需要释放的时候，调用这个方法释放焦点
    public void releaseAudioFocus() {
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
            // Cleared so the next requestAudioFocus creates a listener bound to its own
            // audioListener.
            mAudioFocusChangeListener = null;
        }
    }
}
