/*
 * Drives the password-reset screen: getVerifyCode asks the model for a captcha for a mobile
 * number, and resetPwd sends the mobile, the captcha and the new password. Both build a param from
 * the injected Application, run the model call on the IO scheduler with retries, deliver the
 * result on the main thread and report to the view. onDestroy clears the injected fields, so
 * neither request may start after it.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FindPwdPresenter extends BasePresenter<FindPwdContract.Model, FindPwdContract.View> {

    /**
     * Given to each ErrorHandleSubscriber, which routes stream errors here instead of to onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public FindPwdPresenter(FindPwdContract.Model model, FindPwdContract.View rootView
            , RxErrorHandler handler, Application application, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getVerifyCode or resetPwd would build their param with a null Context, so
        // the view must not call them once the presenter is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getVerifyCode(String mobile) {
        // countryCode repeats the "86" the field already defaults to, and captchaType is
        // FORGET_FLAG (2).
        VerificationCodeParam param = new VerificationCodeParam(mApplication)
                .mobile(mobile)
                .countryCode("86")
                .captchaType(VerificationCodeParam.FORGET_FLAG);

        mModel.getVerifyCode(param)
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
                        // A non-success result shows nothing; only thrown errors are reported,
                        // through mErrorHandler.
                        if (result != null && result.isSuccess()) {
                            mRootView.showMessage("验证码已发送");
                        }
                    }
                });
    }

    public void resetPwd(String mobile, String password, String captcha) {

        ResetPwdParam param = new ResetPwdParam(mApplication)
                .mobile(mobile)
                .captcha(captcha)
                .password(password);

        mModel.resetPwd(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        // On success the view is told first, then shown the server message, or
                        // fixed text when that message is empty. A null result falls to the else
                        // branch and its fixed failure text.
                        if (result != null && result.isSuccess()) {
                            mRootView.handResetPwdSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "操作成功" : result.getMessage());
                        } else {
                            mRootView.showMessage(result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "操作失败");
                        }
                    }
                });
    }
}
