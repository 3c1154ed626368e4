/*
 * Runs a keyword search for one page of news and shows the results, or the server's message when
 * the response is not a success. doSearch sends the key and page number on the io scheduler and
 * retries failures. It then moves to the main thread and binds the subscription to the view's
 * lifecycle. The loading indicator is hidden however the request ends. Errors go only to the view,
 * never to the shared RxErrorHandler.
 */
package com.ixsafen.dznews.mvp.presenter.search;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.search.SearchParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView,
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

    /**
     * keyWord and pageNumber go into SearchParam without any check, so whatever the caller passes
     * is sent as is.
     */
    public void doSearch(String keyWord, int pageNumber) {
        // doFinally runs once per subscription, after a result, an error or a disposal, and it
        // sits after all retries. Example: a search that keeps failing makes three attempts, one
        // second apart, and hideLoading runs only after the third fails. Because doFinally comes
        // after observeOn, on a result or error it runs on the main thread.
        mModel.doSearch(new SearchParam(mApplication).key(keyWord).pageNo(pageNumber))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<SimpleNews>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<SimpleNews>> result) {
                        // A failed response reaches onNext instead of onError, so the view shows
                        // the server's message in place of results.
                        if (result.isSuccess())
                            mRootView.showSerachResults(result.getData());
                        else mRootView.showMessage(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override does not call super, so the RxErrorHandler never sees the
                        // error; the view gets only a null message.
                        mRootView.showMessage(null);
                    }
                });
    }
}
