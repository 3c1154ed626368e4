/*
 * Requests a token for the speech library from the app's configuration service and delivers it, or
 * null, to the caller's callback. The Retrofit service comes from the app-wide repository manager
 * on every call. The response is copied field by field into the library's Token type.
 */
package com.ixsafen.dznews.app.util;

import android.util.Log;

import com.dravator.intelligentspeech.token.Token;
import com.dravator.intelligentspeech.token.TokenRequestResultBack;
import com.ixsafen.dznews.app.DZApp;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.VoiceToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AliSpeechInitUtil {

    /**
     * Fetches a speech token and hands it to the callback on the main thread. A failed request is
     * retried up to 2 more times, 1 second apart; a final failure hands on null.
     */
    public static void requestNewToken(TokenRequestResultBack tokenRequestResultBack) {
        ConfigService configService = DZApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ConfigService.class);
        // The first subscribeOn, nearest the source, decides where the request runs, so the call
        // goes out on the io scheduler. The later main-thread subscribeOn affects only the
        // doOnSubscribe step, and observeOn moves all results to the main thread.
        configService.getNLSToken()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<DBaseResult<VoiceToken>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DBaseResult<VoiceToken> baseResult) {
                        // A failed result, or one without data, hands on null, as an error does.
                        if (baseResult.isSuccess() && baseResult.getData() != null) {
                            VoiceToken lyToken = baseResult.getData();
                            // The expiry is multiplied by the long literal 1000L, so the product
                            // is computed as a long; for example, 3600 becomes 3600000.
                            Token token = new Token(lyToken.getAppkey(), lyToken.getId(), lyToken.getExpireTime() * 1000L);
                            tokenRequestResultBack.tokenRequestBack(token);
                        } else {
                            Log.d("onError","onError");
                            tokenRequestResultBack.tokenRequestBack(null);
                        }
                    }

                    // Reached once the retry policy gives up, so the callback is called a single
                    // time with null.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError","onError");
                        tokenRequestResultBack.tokenRequestBack(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
