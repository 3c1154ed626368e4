package com.dravator.intelligentspeech.token;

/**
 * 用于进行token 加载的统一接口
 * @param <T>
 */
public interface TokenLoader<T extends Token> {
    /**
     * The callback may run at once or later, on the executor's thread.
     */
    void loadToken(TokenLoaderCallBack<T> tokenLoaderCallBack);
}
