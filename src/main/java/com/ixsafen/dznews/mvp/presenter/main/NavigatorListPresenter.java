/*
 * Loads three kinds of data for one module id and page number: the index page, a page of news, and
 * a page of news for one sub-list. Each method builds its request parameters from the application
 * and passes them to the model. It runs the request on the io scheduler with retries, delivers
 * results on the main thread, calls hideLoading when the stream ends and binds the stream to the
 * view's lifecycle. getIndexPageData uses its own model call. The other two share
 * getContentNewsList and differ only in the view callback they use and in how they treat a failure
 * result. onDestroy clears the injected fields, so none of the loaders may run after it.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NavigatorListPresenter extends BasePresenter<NavigatorListContract.Model, NavigatorListContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public NavigatorListPresenter(NavigatorListContract.Model model, NavigatorListContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Requests one page of the index for modilarId. The style id is looked up through DUtils each
     * time this method runs, not stored in the presenter.
     */
    public void getIndexPageData(long modilarId, int pageNo) {
        NewsHomePageParams newsHomePageParams = new NewsHomePageParams(mApplication);
        newsHomePageParams.setModilarId(modilarId);
        newsHomePageParams.setPageNo(pageNo);
        newsHomePageParams.setStyleId(DUtils.getIndexStyleId(mApplication));
        // Retries cover only the io request: with two retries, a failing call is tried three times
        // before onError.
        mModel.getIndexPageData(newsHomePageParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<IndexPageData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                    @Override
                    public void onNext(DBaseResult<IndexPageData> result) {
                        if( result.isSuccess()) {
                            mRootView.handleIndexPageData(result.getData());
                        }else{
                            // A response that reports failure shows the server's message.
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads one page of news for modilarId. It uses the same model call and parameters as
     * getSubListData; unlike that method, it passes the result to handleNewsListData and sends
     * failure results to showNoData.
     */
    public void getNewsListContentDatas(long modilarId, int pageNo) {
        NewsListParam newsListParam = new NewsListParam(mApplication).modilarId(modilarId).pageNo(pageNo);
        mModel.getContentNewsList(newsListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NewsListData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        if( result.isSuccess()) {
                            mRootView.handleNewsListData(result.getData());
                        }else{
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * position is not sent with the request; the callback captures it and hands it back to the
     * view with the result.
     */
    public void getSubListData(long modilarId, int pageNo, int position) {
        NewsListParam newsListParam = new NewsListParam(mApplication).modilarId(modilarId).pageNo(pageNo);
        mModel.getContentNewsList(newsListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NewsListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        // A response that reports failure calls nothing on the view here; only
                        // hideLoading from doFinally runs.
                        if( result.isSuccess()) {
                            mRootView.handleSubListData(result.getData(), position);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network errors after the retries still go to showNoData, even though
                        // failure results above do not.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }
}
