/*
 * Loads the data behind a nine-grid home screen: getIndexPageData fetches one page of index
 * content for a module, and getNavigatorData first uses navigation data returned by DUtils,
 * fetching and processing it from the model only when that lookup returns null. Both network paths
 * run the request on the io scheduler with retries, deliver results on the main thread, bind the
 * subscription to the view's lifecycle and pass failures to the injected RxErrorHandler. The
 * injected fields are cleared in onDestroy, so the request methods must only be called before the
 * presenter is destroyed.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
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
public class NineGridPresenter extends BasePresenter<NineGridContract.Model, NineGridContract.View> {

    /**
     * Application context used to build request parameters and to read the style id and navigation
     * data through DUtils; it is null after onDestroy.
     */
    private Application mApplication;
    /**
     * Handed to each ErrorHandleSubscriber so that transport errors left after the retries are
     * reported centrally; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;

    @Inject
    public NineGridPresenter(NineGridContract.Model model, NineGridContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = errorHandler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base presenter is torn down first, and then these references are dropped so the
        // presenter no longer holds the application or handlers.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    /**
     * 获取首页数据
     *
     * @param modilarId
     * @param pageNo
     */
    public void getIndexPageData(long modilarId, int pageNo) {
        // The parameters take the application context first and are then filled with the module
        // id, the page number and the current index style id, so the same module with another
        // pageNo asks for another page.
        NewsHomePageParams newsHomePageParams = new NewsHomePageParams(mApplication);
        newsHomePageParams.setModilarId(modilarId);
        newsHomePageParams.setPageNo(pageNo);
        newsHomePageParams.setStyleId(DUtils.getIndexStyleId(mApplication));
        // The request runs on the io scheduler. The later subscribeOn(mainThread) only moves the
        // subscription steps above it, including the empty doOnSubscribe, onto the main thread.
        // observeOn makes onNext run on the main thread, where the view can be touched.
        mModel.getIndexPageData(newsHomePageParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<IndexPageData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<IndexPageData> homePageDataDBaseResult) {
                        // A delivered response can still report a server-side failure: on success
                        // the payload goes to the view, otherwise the server's message is shown.
                        // Transport errors never reach onNext.
                        if (homePageDataDBaseResult.isSuccess()) {
                            mRootView.handleIndexPageData(homePageDataDBaseResult.getData());
                        } else {
                            mRootView.showMessage(homePageDataDBaseResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取导航数据
     */
    public void getNavigatorData() {
        // Navigation data returned by DUtils takes priority, and the network is used only when
        // that call returns null.
        NavigationData navigationData = DUtils.getNavigationHandledData(mApplication);
        if (navigationData != null) {
            mRootView.handleNavigatorData(navigationData);
        } else {
            // Only the style id is set on top of what NavigatorParams takes from the application
            // context.
            NavigatorParams navigatorParams = new NavigatorParams(mApplication);
            navigatorParams.setStyleId(DUtils.getIndexStyleId(mApplication));
            mModel.getNavigatorData(navigatorParams)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                        @Override
                        public void onNext(DBaseResult<NavigationData> navigationDataDBaseResult) {
                            if (navigationDataDBaseResult.isSuccess()) {
                                // The raw server navigation is processed by DUtils before use. The
                                // processed result is stored first and then given to the view, so
                                // the stored copy and the view get the same object.
                                NavigationData data = DUtils.handleNetWorkNavigations(mApplication, navigationDataDBaseResult.getData());
                                DUtils.setNavigationHandledData(mApplication, data);
                                mRootView.handleNavigatorData(data);
                            } else {
                                mRootView.showMessage(navigationDataDBaseResult.getMessage());
                            }
                        }
                    });
        }
    }
}
