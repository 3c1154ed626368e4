/*
 * Handles logout and news forwarding for the settings screen. Both requests build a param from the
 * stored Application, run on the io scheduler with retries, and report back on the main thread.
 * Only logout drives the view; forwarding ignores its result. The injected fields are cleared in
 * onDestroy, so neither request may be started after it.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 设置
 */
@FragmentScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private AppManager mAppManager;

  @Inject
  public SettingPresenter(SettingContract.Model model, SettingContract.View rootView,
                          RxErrorHandler handler, Application application, AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mAppManager = appManager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mApplication = null;
  }

  public void loginOut() {
    DBaseCommParam param = new DBaseCommParam(mApplication);
    // RetryWithDelay(2, 1) retries a failed logout call up to two more times, one second apart.
    mModel.loginOut(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
          @Override
          public void onNext(DBaseResult result) {
            if (result != null && result.isSuccess()) {
              // The view is updated first and the message follows.
              // UserInfoPresenter.postEventToRefreshUserInfo is called last, after the view has
              // handled the logout.
              mRootView.handleLoginOutSuccess();
              // A null or empty server message is replaced by the fixed success text shown here.
              mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "操作成功" : result.getMessage());
              UserInfoPresenter.postEventToRefreshUserInfo();
            } else {
              // The fixed failure text is used when the result itself is null or its message is
              // empty; otherwise the server's message is shown.
              mRootView.showMessage((result == null || TextUtils.isEmpty(result.getMessage())) ? "操作失败" : result.getMessage());
            }
          }

          @Override
          public void onError(Throwable t) {
            // Only the default handling runs, so on a stream error the view gets no callback and
            // handleLoginOutSuccess is not called.
            super.onError(t);
          }
        });

  }

  public void forwardNews(long contentId, int channel) {
    ForwardParam param = new ForwardParam(mApplication);
    // contentId and channel must be set before the model call, because the model receives the
    // finished param.
    param.setContentId(contentId);
    param.setChannel(channel);
    mModel.forwardNews(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
          // The result's success flag is not examined. Stream errors still reach the shared
          // RxErrorHandler through the default onError.
          @Override
          public void onNext(DBaseResult result) {

          }

        });

  }

}
