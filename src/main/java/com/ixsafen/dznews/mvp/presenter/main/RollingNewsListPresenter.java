/*
 * Fetches the hot rolling-news list for a style id and category and hands it to the view. The
 * request runs on the io scheduler with retries, and results arrive on the main thread. The
 * loading indicator is hidden in doFinally once the stream ends, whether it succeeds, fails or is
 * disposed through the lifecycle binding. Both a server-side failure and a transport error leave
 * the view in its no-data state: the first shows the server message, the second shows the
 * net_error string.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.HotContentParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class RollingNewsListPresenter extends BasePresenter<RollingNewsListContract.Model, RollingNewsListContract.View> {

    /**
     * Application context used for the request parameters and for the net_error string; it is null
     * after onDestroy.
     */
    private Application mApplication;
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;

    @Inject
    public RollingNewsListPresenter(RollingNewsListContract.Model model, RollingNewsListContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = errorHandler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so getContentByIsHot must not be called after
        // onDestroy.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    /**
     * get content is rolling news
     */
    public void getContentByIsHot(String styleId, int cateId) {
        // styleId and cateId go into the parameter object unchanged, together with the application
        // context; nothing is checked here.
        HotContentParam contentParam = new HotContentParam(mApplication, styleId, cateId);
        // doFinally sits after observeOn(mainThread), so hideLoading runs on the main thread when
        // the stream completes, errors or is disposed by the lifecycle binding.
        mModel.getContentByIsHot(contentParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<SimpleNews>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<SimpleNews>> searchContentData) {
                        // A successful result is passed on even if the list is empty. Only a
                        // failed result leads to showNoData, which then shows the server's
                        // message.
                        if (searchContentData.isSuccess()) {
                            mRootView.handleContentData(searchContentData.getData());
                        } else {
                            mRootView.showNoData(searchContentData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override does not call super, so errors left after the retries are
                        // not passed to the RxErrorHandler. The view only shows the net_error
                        // text.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }
}
