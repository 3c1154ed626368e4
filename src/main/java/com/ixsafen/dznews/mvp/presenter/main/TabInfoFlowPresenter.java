/*
 * Presenter for the information-flow tab whose only task is supplying navigation data to its view.
 * It checks the DUtils cache first; on a miss it fetches navigation from the model using the index
 * style id, processes it, shows it and stores it for later calls. The request runs on the io
 * scheduler, retries through RetryWithDelay and delivers on the main thread, and thrown errors go
 * to the shared RxErrorHandler. onDestroy clears the injected references, so getNavigatorData must
 * not run after it.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 资讯tab
 */

@FragmentScope
public class TabInfoFlowPresenter extends BasePresenter<TabInfoFlowContract.Model, TabInfoFlowContract.View> {
    /**
     * Injected handler that the ErrorHandleSubscriber calls for errors that remain after the
     * retries are used up.
     */
    private RxErrorHandler mErrorHandler;
    private Application    mApplication;
    private AppManager     mAppManager;

    @Inject
    public TabInfoFlowPresenter(TabInfoFlowContract.Model model, TabInfoFlowContract.View rootView, RxErrorHandler handler,
                                Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Base teardown runs before the fields are cleared; mApplication is null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * When a cached value exists, the view is updated before this method returns and no request is
     * made.
     */
    public void getNavigatorData() {
        NavigationData previousDatas = DUtils.getNavigationHandledData(mApplication);
        if (previousDatas != null) {
            mRootView.handleNavigatorData(previousDatas);
        } else {
            NavigatorParams navigatorParams = new NavigatorParams(mApplication);
            navigatorParams.setStyleId(DUtils.getIndexStyleId(mApplication));
            // Retries up to two more times with a one second delay; the result and any failure
            // arrive on the main thread.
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
                            // Success: process, show, then cache, so later calls take the cache
                            // branch. Failure: show the server message and cache nothing, so the
                            // next call retries the network.
                            if (result.isSuccess()) {
                                NavigationData navigationData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                                mRootView.handleNavigatorData(navigationData);
                                DUtils.setNavigationHandledData(mApplication, navigationData);
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    });
        }

    }

}
