/*
 * Mutable parameter holder for a recognition request, filled through setters before the request
 * uses it. Until they are set, the String fields stay null, the boolean switches stay false and
 * both silence timeouts stay 0. No setter validates its value or range, so a caller must supply
 * consistent ones.
 */
package com.dravator.intelligentspeech.aWordRecognize.config;

import com.dravator.intelligentspeech.token.TokenLoader;

/**
 * 识别请求参数
 */
public class RecognizerRequestParam {
    /**
     * The token and app key identify the caller. Both are only stored here, and nothing in this
     * class checks them.
     */
    private String token;
    private String appKey;


    // 参数为 String 类型
    /** 自定义模型 ID **/
    private String customizationId;
    /** 自定义热词模型 ID **/
    private String vocabularyId;

    // 参数为boolean型
    /** 是否开启平坦化 true false(默认) **/
    private boolean enableInverseTextNormalization;
    /** 是否开启标点符号预测 true false(默认) **/
    private boolean enablePunctuationPrediction;
    /** 是否开启中间结果返回 true false(默认)**/
    private boolean enableIntermediateResult;
    /** 是否开启语音检测 **/
    private boolean enableVoiceDetection;

    /*** 语音识别开始的语音静默超时 */
    private long maxStartSilence;
    /*** 语音识别中检测语音结束的静音时间 */
    private long maxEndSilence;

    // 其他参数
    /** 用于重新生成 token **/
    private TokenLoader tokenLoader;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }


    public boolean isEnableInverseTextNormalization() {
        return enableInverseTextNormalization;
    }

    public void setEnableInverseTextNormalization(boolean enableInverseTextNormalization) {
        this.enableInverseTextNormalization = enableInverseTextNormalization;
    }

    public boolean isEnablePunctuationPrediction() {
        return enablePunctuationPrediction;
    }

    public void setEnablePunctuationPrediction(boolean enablePunctuationPrediction) {
        this.enablePunctuationPrediction = enablePunctuationPrediction;
    }

    public boolean isEnableIntermediateResult() {
        return enableIntermediateResult;
    }

    public void setEnableIntermediateResult(boolean enableIntermediateResult) {
        this.enableIntermediateResult = enableIntermediateResult;
    }

    public boolean isEnableVoiceDetection() {
        return enableVoiceDetection;
    }

    public void setEnableVoiceDetection(boolean enableVoiceDetection) {
        this.enableVoiceDetection = enableVoiceDetection;
    }

    public long getMaxStartSilence() {
        return maxStartSilence;
    }

    public void setMaxStartSilence(long maxStartSilence) {
        this.maxStartSilence = maxStartSilence;
    }

    public long getMaxEndSilence() {
        return maxEndSilence;
    }

    public void setMaxEndSilence(long maxEndSilence) {
        this.maxEndSilence = maxEndSilence;
    }


    public String getCustomizationId() {
        return customizationId;
    }

    public void setCustomizationId(String customizationId) {
        this.customizationId = customizationId;
    }

    public String getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(String vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    public TokenLoader getTokenLoader() {
        return tokenLoader;
    }

    public void setTokenLoader(TokenLoader tokenLoader) {
        this.tokenLoader = tokenLoader;
    }
}
