/*
 * Runs speech-to-text with the NLS SDK's built-in recorder behind the WordRecognizer interface.
 * startRecognize asks for the RECORD_AUDIO permission, then takes a token either straight from
 * RecognizerRequestParam or from its TokenLoader, and performRecognize builds and starts a freshly
 * configured SDK recognizer. The SDK reports back to this same object, which drops every event
 * while isCancel is set and otherwise forwards it to the registered RecognizeCallback, on the
 * Activity's UI thread when one is held. JSON result strings are parsed into RecognizeInfo with
 * Gson. The nested Builder gathers options into a RecognizerRequestParam and constructs the
 * recognizer.
 */
package com.dravator.intelligentspeech.aWordRecognize.recognizer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizerWithRecorder;
import com.alibaba.idst.util.SpeechRecognizerWithRecorderCallback;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeSimpleCallback;
import com.dravator.intelligentspeech.aWordRecognize.config.RecognizerRequestParam;
import com.dravator.intelligentspeech.token.Token;
import com.dravator.intelligentspeech.token.TokenLoader;
import com.dravator.intelligentspeech.token.TokenLoaderCallBack;

import io.reactivex.functions.Consumer;

/**
 * Serves as both the public recognizer and the SDK's callback, so performRecognize passes this to
 * the SDK.
 */
public class AliWordRecognizer implements WordRecognizer<RecognizeInfo>, SpeechRecognizerWithRecorderCallback {

    /**
     * Needed for the permission request; when null, callbacks run directly on whatever thread the
     * SDK uses.
     */
    private Activity mContext;
    /**
     * Read on each performRecognize; a loaded token can overwrite its appKey.
     */
    private RecognizerRequestParam mRecognizerRequestParam;
    /**
     * Created lazily, released and nulled by release(), and created again by initRecognizeClient
     * on the next performRecognize.
     */
    private NlsClient mClient;
    /**
     * Holds only the most recent session; each performRecognize stops and replaces it.
     */
    private SpeechRecognizerWithRecorder mSpeechRecognizer;

    private RecognizeCallback<RecognizeInfo> mRecognizeSimpleCallback;
    private Gson gson;
    /**
     * Set only by cancelRecognize and cleared by start, stop and release; while true, all seven
     * SDK callbacks return without notifying the listener.
     */
    private boolean isCancel;

    /**
     * Only the client is created here; no SDK recognizer exists until a successful startRecognize.
     */
    public AliWordRecognizer(Activity mContext, RecognizerRequestParam mRecognizerRequestParam, RecognizeSimpleCallback mRecognizeSimpleCallback) {
        this.mContext = mContext;
        this.mRecognizerRequestParam = mRecognizerRequestParam;
        this.mRecognizeSimpleCallback = mRecognizeSimpleCallback;
        initRecognizeClient();
    }

    /**
     * Does nothing when a client already exists, so it can be called before every session.
     */
    private void initRecognizeClient() {
        if (mClient == null) {
            mClient = new NlsClient();
        }
    }

    /**
     * Returns null for a null or empty string and for any text Gson fails to parse, because the
     * exception is swallowed; listeners must accept a null RecognizeInfo.
     */
    private RecognizeInfo getInfoResult(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        if (gson == null) {
            gson = new Gson();
        }
        RecognizeInfo recognizeInfo = null;
        try {
            recognizeInfo = gson.fromJson(json, RecognizeInfo.class);
        } catch (Exception e) {
        }
        return recognizeInfo;
    }

    /**
     * The posted runnables read this field when they run, so events already queued on the UI
     * thread go to the new callback.
     */
    @Override
    public void setRecognizeCallback(RecognizeCallback<RecognizeInfo> recognizeCallback) {
        this.mRecognizeSimpleCallback = recognizeCallback;
    }

    /**
     * Works asynchronously: if permission is denied nothing happens and the listener hears
     * nothing. A missing request param, or a missing token with no loader, throws
     * IllegalArgumentException inside the permission subscriber, not to the caller.
     */
    @SuppressLint("CheckResult")
    @Override
    public void startRecognize() {
        // Cleared first so a session started after cancelRecognize reports events again.
        isCancel = false;
        // Bound to the Activity held at the first start; a later setContext does not change which
        // Activity is asked.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(requireNonNull(mContext, "activity maybe null !!"));
        }
        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    requireNonNull(mRecognizerRequestParam, "the recognizerRequestParam maybe null");
                    String token = mRecognizerRequestParam.getToken();

                    if (TextUtils.isEmpty(token)) {
                        TokenLoader tokenLoader = mRecognizerRequestParam.getTokenLoader();
                        if (tokenLoader == null) {
                            throw new IllegalArgumentException("tokenLoader and token all null !!!");
                        }
                        // A null Token is ignored. A non-empty appKey in the token replaces the
                        // configured one before the session starts. onTokenLoadError is empty, so
                        // a failed load ends the attempt without any callback.
                        tokenLoader.loadToken(new TokenLoaderCallBack() {
                            @Override
                            public void onTokenLoadSuccess(Token tok) {
                                if (tok != null) {
                                    if (!TextUtils.isEmpty(tok.getAppKey()) && mRecognizerRequestParam != null) {
                                        mRecognizerRequestParam.setAppKey(tok.getAppKey());
                                    }
                                    performRecognize(tok.getToken());
                                }
                            }

                            @Override
                            public void onTokenLoadError() {
                            }
                        });
                    } else {
                        performRecognize(token);
                    }
                }
            }
        });
    }

    /**
     * Unlike cancelRecognize this leaves isCancel false, so the final result and channel-closed
     * events still reach the listener.
     */
    @Override
    public void stopRecognize() {
        isCancel = false;
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stop();
        }
    }

    /**
     * The flag is set before stop(), so events the SDK emits afterwards, including completion, are
     * all dropped.
     */
    @Override
    public void cancelRecognize() {
        isCancel = true;
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stop();
        }
    }

    /**
     * Resets the flag, stops and forgets the recognizer, and frees the client; startRecognize can
     * still be used later because performRecognize recreates the client.
     */
    @Override
    public void release() {
        isCancel = false;
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stop();
        }
        mSpeechRecognizer = null;
        if (mClient != null) {
            mClient.release();
            mClient = null;
        }
    }

    /**
     * An empty token returns silently. Otherwise all settings are applied before start(), so each
     * session picks up the current RecognizerRequestParam.
     */
    private void performRecognize(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        // Needed because release() may have nulled the client since the constructor ran.
        initRecognizeClient();

        // A new SDK recognizer is created on every call. The earlier one is stopped before being
        // replaced.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stop();
        }
        mSpeechRecognizer = mClient.createRecognizerWithRecorder(this);
        requireNonNull(mRecognizerRequestParam, "the recognizerRequestParam maybe null");
        mSpeechRecognizer.setToken(requireNonNull(token, "the token maybe null"));
        // The appKey may come from the builder or from a loaded Token; if neither supplied one,
        // this throws before start().
        mSpeechRecognizer.setAppkey(requireNonNull(mRecognizerRequestParam.getAppKey(), "the appKey maybe null"));
        mSpeechRecognizer.enableInverseTextNormalization(mRecognizerRequestParam.isEnableInverseTextNormalization());
        mSpeechRecognizer.enablePunctuationPrediction(mRecognizerRequestParam.isEnablePunctuationPrediction());

        mSpeechRecognizer.enableIntermediateResult(mRecognizerRequestParam.isEnableIntermediateResult());
        mSpeechRecognizer.enableVoiceDetection(mRecognizerRequestParam.isEnableVoiceDetection());
        // The long values are narrowed to int, so only values inside int range pass unchanged; for
        // example 3000L becomes 3000.
        mSpeechRecognizer.setMaxStartSilence((int) mRecognizerRequestParam.getMaxStartSilence());
        mSpeechRecognizer.setMaxEndSilence((int) mRecognizerRequestParam.getMaxEndSilence());

        // Optional ids are sent only when non-empty, leaving the SDK defaults otherwise.
        if (!TextUtils.isEmpty(mRecognizerRequestParam.getCustomizationId())) {
            //设置语音个性化模型
            mSpeechRecognizer.setCustomizationId(mRecognizerRequestParam.getCustomizationId());
        }
        if (!TextUtils.isEmpty(mRecognizerRequestParam.getVocabularyId())) {
            //设置语音定制化热词
            mSpeechRecognizer.setVocabularyId(mRecognizerRequestParam.getVocabularyId());
        }
        // Called last, after every setter, so recording begins with the full configuration.
        mSpeechRecognizer.start();
    }

    /**
     * Package-private and created lazily by the first startRecognize.
     */
    RxPermissions rxPermissions;

    public Activity getContext() {
        return mContext;
    }

    /**
     * Takes effect for later UI-thread dispatch of callbacks, but not for permission requests once
     * rxPermissions exists.
     */
    public void setContext(Activity context) {
        this.mContext = context;
    }

    public RecognizerRequestParam getRecognizerRequestParam() {
        return mRecognizerRequestParam;
    }

    /**
     * Read again by the next startRecognize and performRecognize, not by a session already
     * running.
     */
    public void setRecognizerRequestParam(RecognizerRequestParam recognizerRequestParam) {
        this.mRecognizerRequestParam = recognizerRequestParam;
    }

    /**
     * Each callback follows the same pattern. isCancel is checked on the SDK's thread before
     * posting, not inside run(), so an event posted just before cancelRecognize still reaches the
     * listener. The byte array reference is handed over as is.
     */
    @Override
    public void onVoiceData(final byte[] voiceData, final int size) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onVoiceData(voiceData, size);
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onVoiceData(voiceData, size);
            }
        }
    }

    @Override
    public void onVoiceVolume(final int volume) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onVoiceVolume(volume);
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onVoiceVolume(volume);
            }
        }
    }

    /**
     * The status code passes through as is; the RecognizeInfo is null when the result text is
     * empty or unparseable.
     */
    @Override
    public void onTaskFailed(final String result, final int status) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onTaskFailed(getInfoResult(result), status);
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onTaskFailed(getInfoResult(result), status);
            }
        }

    }

    /**
     * Parsing happens inside run(), so with an Activity the Gson work runs on the UI thread.
     */
    @Override
    public void onRecognizedStarted(final String result, final int status) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onRecognizedStarted(getInfoResult(result), status);
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onRecognizedStarted(getInfoResult(result), status);
            }
        }
    }

    /**
     * Not delivered after cancelRecognize, so a cancelled session ends without a completion event.
     */
    @Override
    public void onRecognizedCompleted(final String result, final int status) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onRecognizedCompleted(getInfoResult(result), status);
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onRecognizedCompleted(getInfoResult(result), status);
            }
        }
    }

    /**
     * Sent for each partial result the SDK reports; each string is parsed separately.
     */
    @Override
    public void onRecognizedResultChanged(final String result, final int status) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onRecognizedResultChanged(getInfoResult(result), status);
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onRecognizedResultChanged(getInfoResult(result), status);
            }
        }
    }

    /**
     * The result text and status are dropped; the listener only learns that the channel closed.
     */
    @Override
    public void onChannelClosed(final String result, final int status) {
        if (isCancel) {
            return;
        }
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecognizeSimpleCallback != null) {
                        mRecognizeSimpleCallback.onChannelClosed();
                    }
                }
            });
        } else {
            if (mRecognizeSimpleCallback != null) {
                mRecognizeSimpleCallback.onChannelClosed();
            }
        }

    }

    /**
     * Fields left unset stay at Java defaults: null strings and loader, zero silence limits and
     * all four flags false.
     */
    public static class Builder {
        private String token;
        private String appKey;
        private String customizationId;
        private String vocabularyId;
        private Activity context;
        private long maxStartSilence;
        private long maxEndSilence;
        private boolean enableInverseTextNormalization;
        private boolean enablePunctuationPrediction;
        private boolean enableIntermediateResult;
        private boolean enableVoiceDetection;
        private TokenLoader tokenLoader;
        private RecognizeSimpleCallback recognizeSimpleCallback;

        public Builder(Activity context) {
            this.context = context;
        }

        public Activity getContext() {
            return context;
        }


        public String getToken() {
            return token;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public TokenLoader getTokenLoader() {
            return tokenLoader;
        }

        public Builder tokenLoader(TokenLoader tokenLoader) {
            this.tokenLoader = tokenLoader;
            return this;
        }

        public String getAppKey() {
            return appKey;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public String getCustomizationId() {
            return customizationId;
        }

        public Builder customizationId(String customizationId) {
            this.customizationId = customizationId;
            return this;
        }

        public String getVocabularyId() {
            return vocabularyId;
        }

        public Builder vocabularyId(String vocabularyId) {
            this.vocabularyId = vocabularyId;
            return this;
        }

        public long getMaxStartSilence() {
            return maxStartSilence;
        }

        public Builder maxStartSilence(long maxStartSilence) {
            this.maxStartSilence = maxStartSilence;
            return this;
        }

        public long getMaxEndSilence() {
            return maxEndSilence;
        }

        public Builder maxEndSilence(long maxEndSilence) {
            this.maxEndSilence = maxEndSilence;
            return this;
        }

        public boolean isEnableInverseTextNormalization() {
            return enableInverseTextNormalization;
        }

        public Builder enableInverseTextNormalization(boolean enableInverseTextNormalization) {
            this.enableInverseTextNormalization = enableInverseTextNormalization;
            return this;
        }

        public boolean isEnablePunctuationPrediction() {
            return enablePunctuationPrediction;
        }

        public Builder enablePunctuationPrediction(boolean enablePunctuationPrediction) {
            this.enablePunctuationPrediction = enablePunctuationPrediction;
            return this;
        }

        public boolean isEnableIntermediateResult() {
            return enableIntermediateResult;
        }

        public Builder enableIntermediateResult(boolean enableIntermediateResult) {
            this.enableIntermediateResult = enableIntermediateResult;
            return this;
        }

        public boolean isEnableVoiceDetection() {
            return enableVoiceDetection;
        }

        public Builder enableVoiceDetection(boolean enableVoiceDetection) {
            this.enableVoiceDetection = enableVoiceDetection;
            return this;
        }

        public RecognizeSimpleCallback getRecognizeSimpleCallback() {
            return recognizeSimpleCallback;
        }

        public Builder recognizeSimpleCallback(RecognizeSimpleCallback recognizeSimpleCallback) {
            this.recognizeSimpleCallback = recognizeSimpleCallback;
            return this;
        }

        /**
         * Copies the current values into a new RecognizerRequestParam, so the Builder can be
         * reused; each call yields a separate recognizer with its own NlsClient. The context goes
         * to the recognizer, not into the param.
         */
        public AliWordRecognizer builder() {
            RecognizerRequestParam param = new RecognizerRequestParam();
            param.setToken(getToken());
            param.setAppKey(getAppKey());
            param.setCustomizationId(getCustomizationId());
            param.setVocabularyId(getVocabularyId());
            param.setMaxStartSilence(getMaxStartSilence());
            param.setMaxEndSilence(getMaxEndSilence());
            param.setEnableInverseTextNormalization(isEnableInverseTextNormalization());
            param.setEnablePunctuationPrediction(isEnablePunctuationPrediction());
            param.setEnableIntermediateResult(isEnableIntermediateResult());
            param.setEnableVoiceDetection(isEnableVoiceDetection());
            param.setTokenLoader(getTokenLoader());
            return new AliWordRecognizer(context, param, recognizeSimpleCallback);
        }

    }


    public static Builder newBuilder(Activity context) {
        return new Builder(context);
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, and checks only for null,
     * so an empty string passes.
     */
    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new IllegalArgumentException(message);
        return obj;
    }
}
