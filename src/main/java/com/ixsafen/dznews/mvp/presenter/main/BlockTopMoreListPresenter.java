/*
 * Drives a "more" list screen: for one modilarId and page number it requests a news list page from
 * the model and passes the data to the view, or shows an empty state with the server's message or
 * a network-error string. The request runs on the io scheduler with up to two retries one second
 * apart, delivers on the main thread, hides loading when it ends, and is disposed with the view's
 * lifecycle. onDestroy clears the injected references, so the request method must be called before
 * it.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Bound to a fragment scope; the model and view given to BasePresenter are the mModel and
 * mRootView used by getNewsListBase.
 */
@FragmentScope
public class BlockTopMoreListPresenter extends BasePresenter<BlockTopMoreListContract.Model, BlockTopMoreListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public BlockTopMoreListPresenter(BlockTopMoreListContract.Model model, BlockTopMoreListContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 根据modilarId获取对应分类下新闻列表
     *
     * @param modilarId
     */
    public void getNewsListBase(long modilarId, int pageNo) {
        // modilarId and pageNo are copied into the param unchecked, so paging is tracked by the
        // caller.
        NewsListParam param = new NewsListParam(mApplication).modilarId(modilarId).pageNo(pageNo);
        // No loading is shown when the request starts, but doFinally calls hideLoading when it
        // completes, fails or is disposed, so the view's loading state is reset after every page.
        mModel.getNewsListBase(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NewsListData>>(mErrorHandler) {
                    // Overridden without calling super, so any error left after the retries shows
                    // the net_error text as the empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        // isSuccess decides whether the page data reaches handleNewsListBaseData
                        // or the server message is shown through showNoData.
                        if (result.isSuccess()) {
                            mRootView.handleNewsListBaseData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });


    }
}
