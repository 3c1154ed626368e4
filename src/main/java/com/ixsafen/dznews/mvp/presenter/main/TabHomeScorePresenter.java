/*
 * Presenter for a score-oriented home tab that supplies its view with three kinds of data: the
 * navigation bar, the current user, and that user's score. Navigation comes from the DUtils cache
 * when one exists; otherwise it is fetched from the model, processed by DUtils, shown, and written
 * back to the cache. Every request uses the same chain: the model call is subscribed on the io
 * scheduler, retried through RetryWithDelay, delivered on the main thread and bound to the view
 * through RxUtils before an ErrorHandleSubscriber receives it. onDestroy clears the injected
 * references, so the request methods only work between construction and destroy.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.UserScoreParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabHomeScorePresenter extends BasePresenter<TabHomeScoreContract.Model, TabHomeScoreContract.View> {
    /**
     * Shared error handler passed to each ErrorHandleSubscriber; any subscriber that does not
     * override onError sends failures here.
     */
    private RxErrorHandler mErrorHandler;
    private Application    mApplication;
    private AppManager     mAppManager;

    /**
     * Built by injection from the tab's contract model and view, which the base presenter keeps as
     * mModel and mRootView.
     */
    @Inject
    public TabHomeScorePresenter(TabHomeScoreContract.Model model, TabHomeScoreContract.View rootView, RxErrorHandler handler,
                                 Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops the three references; a request method called after
     * this would hand a null application to DUtils and to the parameter objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Cache first: a non-null result from getNavigationHandledData goes straight to the view, and
     * no request is made.
     */
    public void getNavigatorData() {
        NavigationData previousDatas = DUtils.getNavigationHandledData(mApplication);
        if (previousDatas != null) {
            mRootView.handleNavigatorData(previousDatas);
        } else {
            // On a cache miss the request carries the index style id that DUtils reads from the
            // application.
            NavigatorParams navigatorParams = new NavigatorParams(mApplication);
            navigatorParams.setStyleId(DUtils.getIndexStyleId(mApplication));
            // The first subscribeOn runs the model call on the io scheduler; the later one only
            // moves the doOnSubscribe step above it. RetryWithDelay(2, 1) resubscribes after an
            // error, up to two more attempts one second apart, before the error reaches the
            // subscriber.
            mModel.getNavigatorData(navigatorParams)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                        @Override
                        public void onNext(DBaseResult<NavigationData> result) {
                            if (result.isSuccess()) {
                                // The raw navigation is processed by DUtils, shown, and only then
                                // saved, so the next call takes the cache branch.
                                NavigationData navigationData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                                mRootView.handleNavigatorData(navigationData);
                                DUtils.setNavigationHandledData(mApplication, navigationData);
                            } else {
                                // A reply that is not successful shows the server message and
                                // leaves the cache empty, so the next call asks the server again.
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Reports the current user to the view; each outcome ends in exactly one handleUserInfo call,
     * with the user or with null.
     */
    public void getUserInfo() {
        mModel.getUserInfo(new DBaseCommParam(mApplication))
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
                    public void onNext(DBaseResult<DUser> duserDBaseResult) {
                        // A null reply and an unsuccessful reply are both reported as "no user".
                        if (duserDBaseResult != null && duserDBaseResult.isSuccess()) {
                            mRootView.handleUserInfo(duserDBaseResult.getData());
                        } else {
                            mRootView.handleUserInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the shared handler process the failure first, then still tells the
                        // view there is no user.
                        super.onError(t);
                        mRootView.handleUserInfo(null);
                    }
                });
    }

    /**
     * Requests the score for the given user id; only a non-null, successful reply reaches the
     * view, and any other reply is ignored.
     */
    public void getUserScore(long userId) {
        mModel.getUserScore(new UserScoreParam(mApplication).setUserId(userId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<UserScoreData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<UserScoreData> userScoreDataDBaseResult) {
                        if (userScoreDataDBaseResult != null && userScoreDataDBaseResult.isSuccess()) {
                            mRootView.handleUserScoreSuccess(userScoreDataDBaseResult.getData());
                        }
                    }

                    // Because super is not called, failures never reach mErrorHandler, and a
                    // failed score request leaves the view as it was.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
