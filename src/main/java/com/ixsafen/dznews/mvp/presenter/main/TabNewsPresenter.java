/*
 * Drives a news tab's data loading: it gets navigation data, the carousel news list for one id,
 * and the current user, and passes each result to the injected view. Navigation data comes from a
 * locally stored copy when DUtils returns one; otherwise it is fetched, converted and stored.
 * Every request is built from the Application, runs through the model on an io thread with
 * retries, is delivered on the main thread bound to the view, and is split into success,
 * server-failure and error branches. The injected references are cleared in onDestroy, so the
 * loading methods belong before that call.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.ModilarNavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabNewsPresenter extends BasePresenter<TabNewsContract.Model, TabNewsContract.View> {

    /**
     * Handed to every ErrorHandleSubscriber here; requests whose onError is not overridden, or
     * that call super.onError, report their errors through it.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Used to build each request's parameters, to read and save the stored navigation data, and to
     * look up string resources.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TabNewsPresenter(TabNewsContract.Model model, TabNewsContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The base cleanup runs first, then the references are dropped; any loading method called
     * afterwards would build its parameters from a null Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Cache-first: a non-null stored copy goes straight to the view and no request is made. So
     * after one successful fetch has been saved, later calls skip the network for as long as
     * DUtils keeps returning that copy.
     */
    public void getNavigatorData() {

        NavigationData navigationData = DUtils.getNavigationHandledData(mApplication);
        if (navigationData != null) {
            mRootView.handleNavigatorData(navigationData);
            return;
        }

        NavigatorParams params = new NavigatorParams(mApplication);
        params.setStyleId(DUtils.getIndexStyleId(mApplication));

        // The first subscribeOn puts the request on an io thread. RetryWithDelay(2, 1)
        // resubscribes after an error up to two more times, one second apart, so one call can
        // reach the server at most three times. The later subscribeOn(mainThread) only moves the
        // subscription steps below the retry, such as doOnSubscribe, onto the main thread.
        // observeOn makes onNext run on the main thread, where the view is touched.
        mModel.getNavigatorData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.<DBaseResult<NavigationData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NavigationData> result) {
                        // A failed result shows the server message and saves nothing, so the next
                        // call fetches again.
                        if (result.isSuccess()) {
                            NavigationData handledata = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                            mRootView.handleNavigatorData(handledata);
                            // The converted data is saved only after it has been shown, and this
                            // saved copy is what the early return above uses next time.
                            DUtils.setNavigationHandledData(mApplication, handledata);
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * onError is overridden without calling super, so a network error skips mErrorHandler and
     * shows the net_error text in the view's no-data state. A server failure shows its own message
     * the same way. On success the whole result, not just its data, goes to the view.
     */
    public void getModilarNavigatorData(long modilarId) {
        ModilarNavigatorParams params = new ModilarNavigatorParams(mApplication);
        params.setModilarId(modilarId);

        mModel.getModilarNavigatorData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.<DBaseResult<List<CarouselNews>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<CarouselNews>>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<CarouselNews>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleModilarNavigatorData(result);
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });

    }

    /**
     * The view always receives exactly one handleUserInfo call: the user on success, or null on a
     * null result, a failed result or an error.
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
                        // super keeps the global error reporting before the view is told there is
                        // no user.
                        super.onError(t);
                        mRootView.handleUserInfo(null);
                    }
                });
    }
}
