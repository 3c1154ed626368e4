/*
 * Sends user feedback and loads the current user's profile for the feedback screen. Each request
 * builds its param from the stored Application and calls the model on the io scheduler. Failures
 * are retried, and the outcome reaches the view on the main thread. The error handler, application
 * and app manager come in through the constructor and are cleared in onDestroy, so neither request
 * may be started after that.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 反馈
 */
@FragmentScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private AppManager mAppManager;

  @Inject
  public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView,
                           RxErrorHandler handler, Application application, AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mAppManager = appManager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after super.onDestroy so the presenter keeps no reference to the Application or the
    // shared managers once the view is gone.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mApplication = null;
  }

  public void userFeedBack(String message) {
    // The param reads mApplication, which is null after onDestroy.
    FeedBackParam param = new FeedBackParam(mApplication, message);
    mModel.userFeedBack(param)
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
          public void onError(Throwable t) {
            // super is not called, so the shared RxErrorHandler is skipped for this request and
            // the view only gets a null message.
            mRootView.showMessage(null);
          }

          @Override
          public void onNext(DBaseResult result) {
            if (result != null && result.isSuccess()) {
              mRootView.handleFeedBackData(result);
            } else if (result != null) {
              mRootView.showMessage(result.getMessage());
            }
          }
        });
  }

  public void getUserInfo() {
    DBaseCommParam param = new DBaseCommParam(mApplication);
    mModel.getUserInfo(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView))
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
            // The default handling runs first, and then the view is told there is no user. As a
            // result, handleUserInfo is called on success, failure and stream error alike.
            super.onError(t);
            mRootView.handleUserInfo(null);
          }
        });

  }

}
