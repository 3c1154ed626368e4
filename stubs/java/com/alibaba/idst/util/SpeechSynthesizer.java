package com.alibaba.idst.util;

import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Stand-in for the Alibaba speech (NLS) library: a synthesis request that answers with silence. */
public class SpeechSynthesizer {

    private static final int SILENT_FRAME_BYTES = 3200;

    private final SpeechSynthesizerCallback mCallback;
    private final String mTaskId = UUID.randomUUID().toString();
    private String mToken;
    private String mAppkey;
    private volatile boolean mStopped;

    SpeechSynthesizer(SpeechSynthesizerCallback callback) {
        mCallback = callback;
    }

    public void setVoice(String voice) {
    }

    public void setSpeechRate(int speechRate) {
    }

    public void setSampleRate(String sampleRate) {
    }

    public void setFormat(String format) {
    }

    public void setAppkey(String appkey) {
        mAppkey = appkey;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setText(String text) {
    }

    /**
     * -1 without a token or an app key, as no service would accept the request. Otherwise 0, and
     * then, after the round trip to the service and off the caller's thread: the start, one frame
     * of silent PCM (16 kHz, 16-bit mono, 0.1 s), the completion and the channel close.
     */
    public int start() {
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mAppkey)) {
            return -1;
        }
        mStopped = false;
        NlsClient.EVENTS.schedule(new Runnable() {
            @Override
            public void run() {
                if (!mStopped) {
                    mCallback.onSynthesisStarted(mTaskId, 0);
                }
                if (!mStopped) {
                    mCallback.onBinaryReceived(new byte[SILENT_FRAME_BYTES], 0);
                }
                if (!mStopped) {
                    mCallback.onSynthesisCompleted(mTaskId, 0);
                }
                mCallback.onChannelClosed(mTaskId, 0);
            }
        }, NlsClient.ROUND_TRIP_MS, TimeUnit.MILLISECONDS);
        return 0;
    }

    /**
     * Events not yet reported are dropped, except the channel close.
     */
    public void stop() {
        mStopped = true;
    }
}
