/*
 * Supplies the column editing view with navigation data, preferring a copy already processed and
 * stored through DUtils over a network call. getNavigatorData first asks DUtils for stored data
 * and, if there is any, hands it straight to the view. Otherwise it builds NavigatorParams with
 * the index style id and runs the model request on an IO thread. A successful result is processed,
 * shown and stored, so later calls take the stored path. The error handler, application and app
 * manager come in through the injected constructor and are released in onDestroy.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ColumnEditPresenter extends BasePresenter<ColumnEditContract.Model, ColumnEditContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ColumnEditPresenter(ColumnEditContract.Model model, ColumnEditContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references held since construction once the base class has done its own
        // teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getNavigatorData() {

        // Cache check: when DUtils already holds processed navigation data, the view gets it and
        // no request is made.
        NavigationData data = DUtils.getNavigationHandledData(mApplication);
        if (data != null) {
            mRootView.handleNavigatorData(data);
            return;
        }

        // The request carries the style id returned by DUtils.getIndexStyleId for this
        // application, alongside whatever NavigatorParams sets from the application itself.
        NavigatorParams params = new NavigatorParams(mApplication);
        params.setStyleId(DUtils.getIndexStyleId(mApplication));

        // A failed request is retried up to two more times, one second apart, before the error
        // reaches mErrorHandler. The first subscribeOn puts the request on the IO scheduler. The
        // later subscribeOn(mainThread) only affects the empty doOnSubscribe hook. Results are
        // observed on the main thread so the view can be updated directly.
        mModel.getNavigatorData(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NavigationData> navigationDataDBaseResult) {

                        // Only successful results are passed through handleNetWorkNavigations. The
                        // processed copy, not the raw server data, is both shown and stored, so
                        // the cached branch above returns the same shape. A failure shows the
                        // server message and stores nothing.
                        if (navigationDataDBaseResult.isSuccess()) {
                            NavigationData navigationData = DUtils.handleNetWorkNavigations(mApplication, navigationDataDBaseResult.getData());
                            mRootView.handleNavigatorData(navigationData);
                            DUtils.setNavigationHandledData(mApplication, navigationData);
                        } else {
                            mRootView.showMessage(navigationDataDBaseResult.getMessage());
                        }
                    }
                });
    }
}
