/*
 * Loads the media list for one module id and shows it, or a no-data message, in the fragment's
 * view. The request runs on io with up to two retries a second apart, and results are observed on
 * the main thread. Unlike the learning presenter, it also hides the view's loading indicator once
 * the request ends.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class MediaPresenter extends BasePresenter<MediaContract.Model, MediaContract.View> {


    /**
     * Given to the subscriber so that network errors reach the shared handler. All three fields
     * are cleared in onDestroy, so getMediaData must not be called after it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public MediaPresenter(MediaContract.Model model, MediaContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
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
     * hideLoading runs in doFinally, after onNext or onError has updated the view, and also when
     * the subscription is disposed, so the indicator is cleared on every outcome.
     */
    public void getMediaData(long modilarId) {
        mModel.getMediaListData(new ModilarListParam(mApplication).modilarId(modilarId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> result) {
                        if (result.isSuccess()) {
                            mRootView.handleMediaDatas(result.getData());
                        } else {
                            // A non-success result shows the server's own message in the no-data
                            // view.
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler runs first. The network-error string from the app's
                        // resources is then shown as the no-data message, which needs mApplication
                        // to still be set.
                        super.onError(t);
                        mRootView.showNoData(mApplication.getResources().getString(R.string.net_error));
                    }
                });
    }
}
