/*
 * Fetches a list of SimpleNews items for the view and sends single cancel requests through the
 * contract's Model. Both request methods build a parameter object from mApplication and take an
 * Observable from mModel. They run the request on the io scheduler with delayed retries, deliver
 * results on the main thread, and pass failures to an ErrorHandleSubscriber built with
 * mErrorHandler. Fields arrive through the injected constructor and are cleared in onDestroy, so
 * the request methods are usable only before that call.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class UserCollectionPresenter extends BasePresenter<UserCollectionContract.Model, UserCollectionContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber; a failure reaches it only where onError calls
     * super.onError.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UserCollectionPresenter(UserCollectionContract.Model model, UserCollectionContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        // mModel and mRootView, which every request method reads, are not declared here and come
        // from this superclass call.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Request methods build their params from mApplication and subscribe with mErrorHandler,
        // so none should be started after these fields are nulled.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Loads the list and passes it to the view. A successful result calls handleCollectionList
     * with its data, and a non-success result shows the server message. Whatever the outcome,
     * including errors and lifecycle disposal, doFinally hides the loading indicator.
     */
    public void getCollectionList() {
        DBaseCommParam collectionsListParam = new DBaseCommParam(mApplication);
        // RetryWithDelay(2, 1) resubscribes after a failure up to two times, one second apart, so
        // one call may reach the server three times before onError runs. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback run on the main thread. The
        // request itself stays on io because the subscribeOn nearest the source wins.
        mModel.getCollectionList(collectionsListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                })
                .compose(RxUtils.<DBaseResult<List<SimpleNews>>>bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<SimpleNews>>>(mErrorHandler) {

                    // The error is passed to mErrorHandler's global handling first. The view then
                    // gets a null message and has to accept it.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(DBaseResult<List<SimpleNews>> result) {
                        // A null result falls through both branches, so the view gets nothing
                        // except hideLoading from doFinally.
                        if (result != null && result.isSuccess())
                            mRootView.handleCollectionList(result.getData());
                        else if (result != null)
                            mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Sends a cancel request for one content id through collectNews. Success is not reported to
     * the view; a failure is passed to the global error handler.
     */
    public void cancelCollection(long contentId) {
        // Only the content id varies; the operation and object types passed to PraiseParam are
        // fixed. onNext ignores the result, so a non-success response is not shown either. Unlike
        // getCollectionList, this chain is not composed with bindToLifecycle.
        mModel.collectNews(new PraiseParam(mApplication).contentId(contentId).operType(16).objType(1))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(DBaseResult result) {
                    }
                });
    }
}
