/*
 * Fetches the detail of a live item for a fragment-scoped view. getLiveDetail builds a
 * LiveDetailParam from the Application, the content id and the date, runs the model call on the io
 * scheduler with retries, and hands the outcome to the view on the main thread. Errors that reach
 * the subscriber go to the injected RxErrorHandler, and the view's loader is hidden whenever the
 * stream ends. onDestroy drops the held references after the base teardown.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.LiveDetailParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class LiveDetailPresenter extends BasePresenter<LiveDetailContract.Model, LiveDetailContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public LiveDetailPresenter(LiveDetailContract.Model model, LiveDetailContract.View rootView, RxErrorHandler handler,
                               Application application, AppManager appManager) {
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
     * The subscribeOn nearest the source makes the model call run on io; observeOn then moves
     * every view call to the main thread. RetryWithDelay(2, 1) resubscribes after a failure, at
     * most twice with one second between tries, before an error reaches the subscriber.
     */
    public void getLiveDetail(long contentId, String date) {
        mModel.getLiveDetail(new LiveDetailParam(mApplication).contentId(contentId).date(date))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LiveDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<LiveDetailEntity> result) {
                        // Only a success flag with non-null data reaches handleLiveDetail. Any
                        // other non-null result shows its own message, and a null result still
                        // calls showMessage(null), so each emission gives the view a callback.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            mRootView.handleLiveDetail(result.getData());
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        } else {
                            mRootView.showMessage(null);
                        }
                    }
                });

    }
}
