package com.dravator.intelligentspeech.token;

/**
 * 用于请求配置token 的回调接口
 * @param <T>
 */
public interface TokenRequestResultBack<T extends Token> {
    /**
     * A non-null token is cached by BuiltInTokenLoad before its loader callback runs.
     */
    void tokenRequestBack(T token);
}
