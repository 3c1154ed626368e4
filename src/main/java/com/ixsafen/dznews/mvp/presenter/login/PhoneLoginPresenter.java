/*
 * Handles the login screen's requests. login sends the account, the hashed password, the account
 * type and the openId. register creates an account from a user name, account type and openId, with
 * an empty mobile, password and captcha. getUserInfo requests the current user with only the
 * common params. Each method builds its param from the injected Application, runs the model call
 * on the IO scheduler with up to two retries and reports to the view on the main thread. onDestroy
 * clears the injected references, so no request should start afterwards.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.Model, PhoneLoginContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PhoneLoginPresenter(PhoneLoginContract.Model model, PhoneLoginContract.View rootView
            , RxErrorHandler handler, Application application, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * password arrives as plain text; PhoneLoginParam.password() hashes it with MD5.get32MD5Str
     * before storing it.
     */
    public void login(String account, String password, int accountType, String openId) {
        PhoneLoginParam param = new PhoneLoginParam(mApplication)
                .account(account)
                .password(password)
                .accountType(accountType)
                .openId(openId);
        mModel.login(param)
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
                        // On success, a refresh event is posted through
                        // UserInfoPresenter.postEventToRefreshUserInfo before the LoginData is
                        // handed to the view.
                        if (result != null && result.isSuccess()) {
                            UserInfoPresenter.postEventToRefreshUserInfo();
                            mRootView.handleLoginSuccess(result.getData());
                            mRootView.showMessage("登录成功");
                        } else {
                            // A failed login still calls handleLoginSuccess, passing null, so the
                            // view must treat a null LoginData as a failure. A thrown error skips
                            // onNext entirely and goes to mErrorHandler, so the view gets no
                            // callback at all.
                            mRootView.handleLoginSuccess(null);
                            mRootView.showMessage(result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "登录失败");
                        }
                    }
                });
    }

    public void getUserInfo() {
        // A bare DBaseCommParam carries only what its constructor takes from the Context.
        DBaseCommParam param = new DBaseCommParam(mApplication);
        mModel.getUserInfo(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<DUser> result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegating to super keeps the reporting to mErrorHandler that
                        // ErrorHandleSubscriber performs.
                        super.onError(e);
                    }
                });
    }

    public void register(String userName, int accountType, String openId) {
        // Mobile, password and captcha are set to empty strings. The empty password still passes
        // through MD5.get32MD5Str, so that field holds the hash result, not "".
        RegisterParam param = new RegisterParam(mApplication).userName(userName)
                .mobile("")
                .password("")
                .captcha("")
                .accountType(accountType)
                .openId(openId);
        mModel.register(param)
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
                        // status "-10" is treated as a successful registration as well
                        if (result != null && (result.isSuccess() || "-10".equals(result.Status))) {
                            mRootView.handleRegisterSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super passes the error on to mErrorHandler; nothing reaches the
                        // view from here.
                        super.onError(e);
                    }
                });
    }
}
