/*
 * Supplies a token, preferring the copy cached through TokenDataSave. It asks the
 * TokenRequestExecutor for a new one when none is cached or the cached one is within
 * Token.FaulToleranceTime of expiry. A fresh token is cached before the callback hears of it.
 */
package com.dravator.intelligentspeech.token;

import android.content.Context;

public class BuiltInTokenLoad<T extends Token> implements TokenLoader<T> {

    private Context context;
    private TokenRequestExecutor<T> tokenRequestExecutor;

    public BuiltInTokenLoad(Context context, TokenRequestExecutor<T> tokenRequestExecutor) {
        this.context = context;
        this.tokenRequestExecutor = tokenRequestExecutor;
    }

    @Override
    public void loadToken(final TokenLoaderCallBack<T> tokenLoaderCallBack) {
        // If either dependency is null it returns without calling back at all.
        if (tokenRequestExecutor == null || tokenLoaderCallBack == null) {
            return;
        }
        // Null both when nothing is stored and when the stored data cannot be read back, so either
        // case triggers a new request.
        T token = TokenDataSave.getDeviceData(context, Token.TOKEN_LOCAL_KEY);

        if (token == null || token.verifyTokenTimeOut()) {
            tokenRequestExecutor.requestNewToken(new TokenRequestResultBack<T>() {
                @Override
                public void tokenRequestBack(T token) {
                    // A null result is not saved and is reported as a load error.
                    if (token != null) {
                        // Saved first, so a later loadToken finds this token in the cache.
                        TokenDataSave.saveDeviceData(context, Token.TOKEN_LOCAL_KEY, token);
                        tokenLoaderCallBack.onTokenLoadSuccess(token);
                    } else {
                        tokenLoaderCallBack.onTokenLoadError();
                    }
                }
            });
        } else {
            tokenLoaderCallBack.onTokenLoadSuccess(token);
        }
    }
}
