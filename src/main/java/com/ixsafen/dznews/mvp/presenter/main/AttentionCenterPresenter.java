/*
 * Drives the attention-center screen: it loads a list of subscription ranges, loads the
 * subscriptions under one range, runs keyword searches, and sends subscribe or unsubscribe
 * requests, passing each outcome to the view. Every request runs the same pipeline: build a param
 * from the Application, get an Observable from the model, run it on the io scheduler with delayed
 * retries, show loading on subscribe, deliver on the main thread, hide loading when the stream
 * ends, and tie disposal to the view's lifecycle. A successful result goes to a view handler
 * specific to that request, and a rejected result or an error goes to showNoData. Every request
 * method reads mApplication and mErrorHandler, so it relies on being called before onDestroy.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.SubscritionsRightListParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SubscribeRange;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionSearchParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Bound to a fragment scope; the model and view passed to BasePresenter are the mModel and
 * mRootView that every request method calls.
 */
@FragmentScope
public class AttentionCenterPresenter extends BasePresenter<AttentionCenterContract.Model, AttentionCenterContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber created below; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Used both to build each request param and to read the net_error string shown on failure.
     */
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Called from the Dagger factory, which passes arguments in this same order.
     */
    @Inject
    public AttentionCenterPresenter(AttentionCenterContract.Model model, AttentionCenterContract.View rootView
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
        super.onDestroy();
        // The references are cleared only after the base teardown, so the request methods must not
        // be called after this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 订阅二级菜单
     */
    public void getSubscribeLeftListData() {
        // The range list request is built from the Application alone and takes no caller input.
        DBaseCommParam param = new DBaseCommParam(mApplication);
        Observable<DBaseResult<SubscribeRange>> observeble = mModel.getSubscribeRange(param);
        // The first subscribeOn puts the model call on the io scheduler, and RetryWithDelay(2, 1)
        // resubscribes up to two more times one second apart, so a request can run three times
        // before onError. The later subscribeOn makes the doOnSubscribe above it, and so
        // showLoading, run on the main thread, and observeOn delivers onNext and onError there
        // too. doFinally hides loading on completion, error or disposal.
        observeble.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SubscribeRange>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SubscribeRange> earthquakeReportResult) {
                        // isSuccess picks the branch: the data goes to the left-list handler, and
                        // otherwise the server's message is shown as the empty state.
                        if (earthquakeReportResult.isSuccess()) {
                            mRootView.handleSubscriptionLeftListData(earthquakeReportResult.getData());
                        } else {
                            mRootView.showNoData(earthquakeReportResult.getMessage());
                        }
                    }

                    // Overridden without calling super, so a failure that outlasts the retries
                    // shows the generic net_error text through showNoData.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 根据二级菜单id 查询其下所有
     *
     * @param rangeId
     */
    public void getSubscribeRightListData(String rangeId) {
        // rangeId goes into the param as given, and the pipeline matches the range list request,
        // except that the data goes to the right-list handler.
        SubscritionsRightListParam param = new SubscritionsRightListParam(mApplication).rangeId(rangeId);
        Observable<DBaseResult<List<CarouselNews>>> observeble = mModel.getSubscriptionsByRangeId(param);
        observeble.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<CarouselNews>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<CarouselNews>> earthquakeReportResult) {
                        if (earthquakeReportResult.isSuccess()) {
                            mRootView.handleSubscriptionRightListData(earthquakeReportResult.getData());
                        } else {
                            mRootView.showNoData(earthquakeReportResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 获取订阅搜索结果
     *
     * @param keyword
     */
    public void getSubscribeSearchList(String keyword) {
        // keyword is passed through unchanged, and a successful result goes to
        // showSubscriptionSearchResult.
        SubscriptionSearchParam param = new SubscriptionSearchParam(mApplication, keyword);
        Observable<DBaseResult<List<CarouselNews>>> observeble = mModel.getSubscribeSearchList(param);
        observeble.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<CarouselNews>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<CarouselNews>> earthquakeReportResult) {
                        if (earthquakeReportResult.isSuccess()) {
                            mRootView.showSubscriptionSearchResult(earthquakeReportResult.getData());
                        } else {
                            mRootView.showNoData(earthquakeReportResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 订阅/取消订阅 修改订阅状态
     *
     * @param modilarId
     * @param pos
     * @param operateType
     */
    public void subscribe(long modilarId, final int pos, int operateType) {
        // operateType selects the action for the item modilarId; pos is not sent to the server but
        // is captured for the callback.
        SubscriptionParam param = new SubscriptionParam(mApplication);
        param.setModilarId(modilarId);
        param.setOperateType(operateType);
        Observable<DBaseResult> observeble = mModel.subscribe(param);
        observeble.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        // No isSuccess check happens here: the whole result, together with the row
                        // position and the operate type read back from param, goes to the view to
                        // decide what to show.
                        mRootView.handleSubscribe(result, pos, param.getOperateType());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }
}
