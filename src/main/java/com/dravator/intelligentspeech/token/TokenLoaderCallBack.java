package com.dravator.intelligentspeech.token;

/**
 * 用于TokenLoader 的回调接口
 * @param <T>
 */
public interface TokenLoaderCallBack<T extends Token> {
    /**
     * onTokenLoadError is never invoked by BuiltInTokenLoad.
     */
    public void onTokenLoadSuccess(T token);
    public void onTokenLoadError();
}
