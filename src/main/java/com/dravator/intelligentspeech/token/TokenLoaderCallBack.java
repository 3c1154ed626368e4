package com.dravator.intelligentspeech.token;

/**
 * 用于TokenLoader 的回调接口
 * @param <T>
 */
public interface TokenLoaderCallBack<T extends Token> {
    /**
     * BuiltInTokenLoad calls onTokenLoadError when the request brings no token.
     */
    public void onTokenLoadSuccess(T token);
    public void onTokenLoadError();
}
