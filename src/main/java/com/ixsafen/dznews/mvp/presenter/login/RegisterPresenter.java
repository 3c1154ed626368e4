/*
 * Drives the registration screen: it asks the model for an SMS verification code, submits a
 * registration and logs in, each time building a request parameter object from the application and
 * the caller's inputs. Every request uses the same RxJava chain. The network work runs on the io
 * scheduler and is retried up to twice, one second apart. Results are delivered on the main
 * thread, and the subscription is tied to the view's lifecycle. Outcomes reach the view only
 * through showMessage and the handleRegisterSuccess or handleLoginSuccess callbacks, while thrown
 * errors go to the injected RxErrorHandler.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 登录注册
 */

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * The model and view are handed to BasePresenter, which exposes them as mModel and mRootView;
     * the other three are kept for the request chains.
     */
    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released so the presenter no
        // longer holds the application or the error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    //获取短信验证码
    public void getRegisterVerifyCode(String userName) {
        // The country code and captcha type are fixed, and only the mobile number comes from the
        // caller, passed in as userName. The first subscribeOn puts the network call on io. The
        // later subscribeOn(mainThread) only governs the doOnSubscribe step above it. observeOn
        // brings onNext and onError back to the main thread for the view. RetryWithDelay(2, 1)
        // resubscribes up to twice, one second apart, before an error reaches the subscriber.
        mModel.getVerifyCode(new VerificationCodeParam(mApplication)
                .countryCode("86")
                .captchaType(1)
                .mobile(userName))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<String> result) {
                        // A null result is dropped with no message and no error.
                        if (result != null) {
                            if (result.isSuccess()) {
                                mRootView.showMessage("验证码已发送");
                            } else {
                                // On a non-success response the server's message is shown as it
                                // is, even when empty.
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which passes the throwable to the
                        // injected RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends a fixed accountType of 0 and an empty openId; the code obtained through
     * getRegisterVerifyCode goes in the captcha field, and the scheduler and retry chain match
     * getRegisterVerifyCode.
     */
    public void register(String userName, String mobile, String password, String verifyCode) {
        mModel.register(new RegisterParam(mApplication)
                .userName(userName)
                .mobile(mobile)
                .password(password)
                .captcha(verifyCode)
                .accountType(0)
                .openId(""))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LoginData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<LoginData> result) {
                        // handleRegisterSuccess runs before the message; the server's text is
                        // preferred and the fixed success text appears only when it is null or
                        // empty.
                        if (result != null && result.isSuccess()) {
                            mRootView.handleRegisterSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "注册成功" : result.getMessage());
                        } else {
                            // Covers both a null result and a non-success one; for example, a
                            // non-success result with an empty message shows the fixed failure
                            // text.
                            mRootView.showMessage(
                                    (result != null && !TextUtils.isEmpty(result.getMessage())) ? result.getMessage() : "注册失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * The account type and openId come from the caller here, unlike register. With no onError
     * override, a thrown error goes only to ErrorHandleSubscriber's default handling and the view
     * gets no handleLoginSuccess call.
     */
    public void login(String userName, String password, int loginType, String openId) {
        mModel.login(new PhoneLoginParam(mApplication)
                .account(userName)
                .password(password)
                .accountType(loginType)
                .openId(openId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LoginData>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<LoginData> result) {
                        if (result != null && result.isSuccess()) {
                            // The user-info refresh event is posted before the view callback and
                            // the message.
                            UserInfoPresenter.postEventToRefreshUserInfo();
                            mRootView.handleLoginSuccess(result.getData());
                            mRootView.showMessage("登录成功");
                        } else {
                            // Failure is reported through handleLoginSuccess with null, so that
                            // view callback must accept a null argument.
                            mRootView.handleLoginSuccess(null);
                            mRootView.showMessage(
                                    (result != null && !TextUtils.isEmpty(result.getMessage())
                                    ) ? result.getMessage() : "登录失败");
                        }
                    }
                });
    }
}
