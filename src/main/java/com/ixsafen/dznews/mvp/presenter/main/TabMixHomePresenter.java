/*
 * Presenter for the mixed home tab, which loads the navigation bar and paged home news for its
 * view. Navigation can come from the DUtils cache or from the network; a failed network reply
 * falls back to the cache when one exists. News pages are requested by module id and page number,
 * and the loading indicator is hidden whenever a news request ends. All requests run on the io
 * scheduler, retry through RetryWithDelay and deliver on the main thread, and onDestroy clears the
 * injected references that they depend on.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabMixHomePresenter extends BasePresenter<TabMixHomeContract.Model, TabMixHomeContract.View> {
    /**
     * Error handler passed to each subscriber; getHomeNewsData overrides onError and so bypasses
     * it.
     */
    private RxErrorHandler mErrorHandler;
    private Application    mApplication;
    private AppManager     mAppManager;

    @Inject
    public TabMixHomePresenter(TabMixHomeContract.Model model, TabMixHomeContract.View rootView, RxErrorHandler handler,
                               Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the references after base teardown; no request method may be called afterwards,
     * because each one reads mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * refreshPager true prefers the cache and only requests on a miss; false always requests. For
     * example, getNavigatorData(false) ignores a cached value and replaces it on success.
     */
    public void getNavigatorData(boolean refreshPager) {
        if (refreshPager) {
            NavigationData previousDatas = DUtils.getNavigationHandledData(mApplication);
            if (previousDatas != null) {
                mRootView.handleNavigatorData(previousDatas);
            } else {
                getRemoteNavigatorData();
            }
        } else {
            getRemoteNavigatorData();
        }

    }


    /**
     * Fetches navigation with the index style id; errors thrown after the retries go to
     * mErrorHandler, while unsuccessful replies are handled in onNext.
     */
    private void getRemoteNavigatorData() {
        NavigatorParams navigatorParams = new NavigatorParams(mApplication);
        navigatorParams.setStyleId(DUtils.getIndexStyleId(mApplication));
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
                            // On success the processed data is saved before it is shown, so the
                            // cache is already current when the view reacts.
                            NavigationData navigationData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                            DUtils.setNavigationHandledData(mApplication, navigationData);
                            mRootView.handleNavigatorData(navigationData);
                        } else {
                            // On an unsuccessful reply a previously cached navigation is shown
                            // instead, and the server message appears only when there is nothing
                            // cached.
                            NavigationData navigationData = DUtils.getNavigationHandledData(mApplication);
                            if (navigationData != null) {
                                mRootView.handleNavigatorData(navigationData);
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }

                        }
                    }
                });
    }


    /**
     * Loads one page of home news; modelId goes into the parameter's module field, and the index
     * style id is added as for navigation.
     */
    public void getHomeNewsData(long modelId, int pageNo) {
        NewsHomePageParams newsHomePageParams = new NewsHomePageParams(mApplication);
        newsHomePageParams.setModilarId(modelId);
        newsHomePageParams.setPageNo(pageNo);
        newsHomePageParams.setStyleId(DUtils.getIndexStyleId(mApplication));
        mModel.getHomeNewsData(newsHomePageParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once the request completes, fails or is disposed, so the
                    // indicator is hidden on every outcome.
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<IndexPageData>>(mErrorHandler) {
                    // Replaces the default handling without calling super: mErrorHandler never
                    // sees the error, and the view shows the net_error string as its empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<IndexPageData> result) {
                        // Success hands the page to the view; an unsuccessful reply shows the
                        // server message as the empty state.
                        if (result.isSuccess()) {
                            mRootView.handleHomeNewsData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }
}
