/*
 * Feeds the push screen. It loads pages of pushed items and pages of replies, checks the login
 * state through the user profile, and fetches a single news item by id. Every request builds its
 * param from the stored Application, runs on the io scheduler with retries, and delivers to the
 * view on the main thread. The two list requests send their param as a map and hide the loading
 * indicator when they end; the other two leave the loading state alone. The injected fields are
 * cleared in onDestroy, so no request may be started afterwards.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PushListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PushPresenter extends BasePresenter<PushContract.Model, PushContract.View> {
  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private AppManager mAppManager;

  @Inject
  public PushPresenter(PushContract.Model model, PushContract.View rootView,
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

  public void getPushList(int pageNo) {
    // pageNo is copied into the param unchanged, with no range check here.
    PushListParam param = new PushListParam(mApplication).pageNo(pageNo);
    // The model takes a map built from the param by ClassToMap.objectToMap, not the param object
    // itself.
    mModel.getPushList(ClassToMap.objectToMap(param))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<PushListItemData>>>(mErrorHandler) {
          @Override
          public void onError(Throwable t) {
            // super is not called, so the shared RxErrorHandler is skipped and the view only gets
            // a null message.
            mRootView.showMessage(null);
          }

          @Override
          public void onNext(DBaseResult<ArrayList<PushListItemData>> result) {
            if (result != null && result.isSuccess()) {
              // Successful data that is null becomes an empty list, so showPushList never receives
              // null. For example, a page with no items arrives as a list of size 0.
              mRootView.showPushList(result.getData() == null ? new ArrayList<>() : result.getData());
            } else if (result != null) {
              mRootView.showMessage(result.getMessage());
            }
          }
        });
  }

  public void getReplyList(int pageNo) {
    PushListParam param = new PushListParam(mApplication).pageNo(pageNo);
    // Follows the same flow and paging param as getPushList, but targets the model's reply list
    // and showReplyList.
    mModel.getReplyList(ClassToMap.objectToMap(param))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<ReplyItemData>>>(mErrorHandler) {
          @Override
          public void onError(Throwable t) {
            mRootView.showMessage(null);
          }

          @Override
          public void onNext(DBaseResult<ArrayList<ReplyItemData>> result) {
            if (result != null && result.isSuccess()) {
              // Null data again becomes an empty list before it reaches the view.
              mRootView.showReplyList(result.getData() == null ? new ArrayList<>() : result.getData());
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
              // isLogin receives the user on success and null for a null or unsuccessful result. A
              // stream error instead shows a null message and never calls isLogin.
              mRootView.isLogin(result.getData());
            } else {
              mRootView.isLogin(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showMessage(null);
          }
        });
  }

  public void getNewsDetail(long contentId) {
    // The numeric id is sent as its decimal string, so 1024 becomes "1024".
    PushNewDetailParam param = new PushNewDetailParam(mApplication).contentId(String.valueOf(contentId));
    mModel.getNewsDetail(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
          // With no onError override here, stream errors go only to the shared RxErrorHandler
          // through ErrorHandleSubscriber's default handling.
          @Override
          public void onNext(DBaseResult<SimpleNews> result) {
            // A successful result with null data is not passed on. It falls through to showMessage
            // with the server's message.
            if (result != null && result.isSuccess() && result.getData() != null) {
              mRootView.handleNewsDetail(result.getData());
            } else if (result != null) {
              mRootView.showMessage(result.getMessage());
            }
          }

        });
  }

}
