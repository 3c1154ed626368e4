/*
 * Loads the list of hot search words into the search view, or shows the server's message when the
 * response is not a success. getSearchHotWords sends the request on the io scheduler with retries
 * and switches to the main thread. It binds the subscription to the view's lifecycle before
 * subscribing. An error goes first to the shared RxErrorHandler, then to the view as a message
 * with no text.
 */
package com.ixsafen.dznews.mvp.presenter.search;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView,
                           RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Called when the view is torn down. After this, getSearchHotWords must not run, because
        // it reads the cleared Application and error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getSearchHotWords() {
        // The second subscribeOn does not move the request off io; it only makes the doOnSubscribe
        // hook run on the main thread. A failing request is tried three times in all, one second
        // apart, before onError runs. bindToLifecycle is composed last, so it wraps the whole
        // chain above it.
        mModel.getHotwords(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<String>> baseResult) {
                        // A response with isSuccess false still arrives in onNext rather than
                        // onError, so this branch shows the server's message instead of the data.
                        if (baseResult.isSuccess())
                            mRootView.showHotWordList(baseResult.getData());
                        else mRootView.showMessage(baseResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler first, and only then
                        // does the view receive a null message, which it must accept.
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });
    }
}
