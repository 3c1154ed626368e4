package com.dravator.intelligentspeech.token;

/**
 * 用于构建token request 请求的统一接口
 * @param <T>
 */
public interface TokenRequestExecutor<T extends Token> {
   /**
    * Must call back with the new token; BuiltInTokenLoad reports nothing until then.
    */
   void requestNewToken(TokenRequestResultBack<T> tokenRequestBack);
}
