package com.alibaba.idst.util;

import android.text.TextUtils;

import java.util.UUID;

/** Stand-in for the Alibaba speech (NLS) library: a recognition that records nothing and hears an empty result. */
public class SpeechRecognizerWithRecorder {

    private final SpeechRecognizerWithRecorderCallback mCallback;
    private final String mTaskId = UUID.randomUUID().toString();
    private String mToken;
    private String mAppkey;
    private boolean mStarted;

    SpeechRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        mCallback = callback;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setAppkey(String appkey) {
        mAppkey = appkey;
    }

    public void enableInverseTextNormalization(boolean enable) {
    }

    public void enablePunctuationPrediction(boolean enable) {
    }

    public void enableIntermediateResult(boolean enable) {
    }

    public void enableVoiceDetection(boolean enable) {
    }

    public void setMaxStartSilence(int milliseconds) {
    }

    public void setMaxEndSilence(int milliseconds) {
    }

    public void setCustomizationId(String customizationId) {
    }

    public void setVocabularyId(String vocabularyId) {
    }

    /**
     * Reports the start, or a failure without a token or an app key, as no service would accept
     * the request. Events run off the caller's thread and carry JSON with a header and a payload.
     */
    public int start() {
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mAppkey)) {
            report("TaskFailed");
            return -1;
        }
        mStarted = true;
        report("RecognitionStarted");
        return 0;
    }

    /**
     * Reports the completion with an empty result, as nothing was heard, then the channel close.
     */
    public void stop() {
        if (mStarted) {
            mStarted = false;
            report("RecognitionCompleted");
        }
    }

    private void report(final String event) {
        final String json = "{\"header\":{\"task_id\":\"" + mTaskId + "\",\"name\":\"" + event
                + "\",\"status\":0},\"payload\":{\"result\":\"\"}}";
        NlsClient.EVENTS.execute(new Runnable() {
            @Override
            public void run() {
                if ("TaskFailed".equals(event)) {
                    mCallback.onTaskFailed(json, -1);
                } else if ("RecognitionStarted".equals(event)) {
                    mCallback.onRecognizedStarted(json, 0);
                } else {
                    mCallback.onRecognizedCompleted(json, 0);
                    mCallback.onChannelClosed(json, 0);
                }
            }
        });
    }
}
