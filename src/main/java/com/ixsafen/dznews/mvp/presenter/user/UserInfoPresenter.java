/*
 * Runs the user profile requests: score, user info, avatar upload and update, name, phone number
 * with verification code, and password. Each method builds a param from mApplication and takes an
 * Observable from mModel. It runs that on the io scheduler with up to two delayed retries,
 * delivers on the main thread, binds to the view lifecycle and reports through mRootView. Changing
 * the avatar takes two requests in order: upDateUserHead uploads the file, then passes any
 * non-empty returned data to updateUserAvatar. Successful name and avatar updates post
 * EVENT_TO_REFRESH_USERINFO on the default EventBus.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.main.param.UserScoreParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    /**
     * Posted as the event object itself, with no tag, by postEventToRefreshUserInfo; it is public
     * so other classes can compare against the same value.
     */
    public static final String EVENT_TO_REFRESH_USERINFO = "EventToRefreshUserInfo";
    /**
     * Given to every ErrorHandleSubscriber. It sees only failures whose onError calls
     * super.onError, which getUserScore's override does not.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every request method reads mApplication and mErrorHandler when it starts, so none should
        // be called after these are nulled.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Reports the score for userId through one view callback, handleUserScoreSuccess, which gets
     * the data on a successful result and null otherwise, so the view must accept null. Example: a
     * network error that outlasts both retries ends in onError and delivers null.
     */
    public void getUserScore(long userId) {
        UserScoreParam userScoreParam = new UserScoreParam(mApplication).setUserId(userId);
        mModel.getUserScore(userScoreParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult<UserScoreData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<UserScoreData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<UserScoreData> result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.handleUserScoreSuccess(result.getData());
                        } else {
                            mRootView.handleUserScoreSuccess(null);
                        }
                    }

                    // With no super.onError here, mErrorHandler never sees score failures, and the
                    // view's null callback is the only report.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleUserScoreSuccess(null);
                    }
                });
    }

    /**
     * Follows the same null-on-failure contract as getUserScore, but through handleUserInfo. A
     * successful result passes its data, while a non-success result, a null result or an error
     * after retries all pass null.
     */
    public void getUserInfo() {
        DBaseCommParam commParam = new DBaseCommParam(mApplication);
        mModel.getUserInfo(commParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult<DUser>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.handleUserInfo(result.getData());
                        } else {
                            mRootView.handleUserInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike getUserScore, the error goes to mErrorHandler first, and the view
                        // still gets its null callback afterwards.
                        super.onError(t);
                        mRootView.handleUserInfo(null);
                    }
                });
    }

    /**
     * Uploads the image at imgPath as a multipart part named "Data" under the file's own name;
     * imgPath must not be null, since new File(null) throws. OkHttp reads the file when the body
     * is written, so a missing file surfaces as a request error, and each retry resends the same
     * part. There is no onError override, so failures reach only mErrorHandler and the view gets
     * no message.
     */
    public void upDateUserHead(String imgPath) {
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part picBody = MultipartBody.Part.createFormData("Data", file.getName(), requestBody);
        mModel.uploadUserHead(picBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<String> result) {
                        // On success the message appears at once while updateUserAvatar runs as a
                        // separate request, so the avatar update may still fail after the success
                        // text is shown. Example: data "a" starts updateUserAvatar("a"), while
                        // empty data skips it. A null result takes the else branch and shows the
                        // fixed failure text, and a non-success result with a message shows that
                        // message.
                        if (result != null && result.isSuccess()) {
                            if (!TextUtils.isEmpty(result.getData())) {
                                updateUserAvatar(result.getData());
                            }
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "头像上传成功" : result.getMessage());
                        } else {
                            mRootView.showMessage(result == null || TextUtils.isEmpty(result.getMessage()) ? "头像上传失败" : result.getMessage());
                        }
                    }
                });
    }

    /**
     * On a successful result the view's success callback runs first, then a message (the server's
     * or a fixed text), then the refresh event. A non-success or null result only shows a message,
     * and errors reach only mErrorHandler.
     */
    public void updateUserName(String userName) {
        UpdateUserNameParam updateUserNameParam = new UpdateUserNameParam(mApplication).userName(userName);
        mModel.updateUserName(updateUserNameParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.handleUpdateUserNameSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "更新成功" : result.getMessage());
                            postEventToRefreshUserInfo();
                        } else {
                            mRootView.showMessage(result == null || TextUtils.isEmpty(result.getMessage()) ? "更新失败" : result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Only the phone number varies; country code and captcha type are fixed. A successful result
     * shows a fixed sent text, and a non-success or null result shows nothing. Errors go only to
     * mErrorHandler, and because retryWhen resubscribes after an error, one call can send up to
     * three code requests.
     */
    public void getPhoneVerifyCode(String phone) {
        VerificationCodeParam codeParam = new VerificationCodeParam(mApplication).countryCode("86").captchaType(4)
                .mobile(phone);
        mModel.getVerifyCode(codeParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<String> result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.showMessage("验证码已发送");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the new mobile number together with captcha in one request. Success calls
     * handleUpdateMobileSucccess and shows a message as updateUserName does, but posts no refresh
     * event.
     */
    public void updateMobile(String mobile,String captcha) {
        UpdateMobileParam mobileParam = new UpdateMobileParam(mApplication).mobile(mobile).captcha(captcha);
        mModel.updateMobile(mobileParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.handleUpdateMobileSucccess();
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "更新成功" : result.getMessage());
                        } else {
                            mRootView.showMessage(result == null || TextUtils.isEmpty(result.getMessage()) ? "更新失败" : result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends pwd as given, with no local checks. Reporting matches updateMobile:
     * handleUpdatePwdSucccess runs on success, and no refresh event is posted.
     */
    public void updatePwd(String pwd) {
        UpdatePasswordParam pwdParam = new UpdatePasswordParam(mApplication).password(pwd);
        mModel.updatePwd(pwdParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.handleUpdatePwdSucccess();
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "更新成功" : result.getMessage());
                        } else {
                            mRootView.showMessage(result == null || TextUtils.isEmpty(result.getMessage()) ? "更新失败" : result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * upDateUserHead calls this with the data returned for the uploaded file, and being public it
     * can also be called directly. Only a successful result reaches the view, via
     * handleUpdateUserHeadSuccess and then the refresh event; a non-success result gives no
     * message.
     */
    public void updateUserAvatar(String avatar) {
        UpdateUserHeadParam userHeadParam = new UpdateUserHeadParam(mApplication).avatar(avatar);
        mModel.updateUserAvatar(userHeadParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxUtils.<DBaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.handleUpdateUserHeadSuccess();
                            postEventToRefreshUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Being static, it needs no presenter instance. updateUserName and updateUserAvatar call it
     * after a successful result, and it posts with no tag on the default bus.
     */
    public static void postEventToRefreshUserInfo() {
        EventBus.getDefault().post(EVENT_TO_REFRESH_USERINFO);
    }
}
