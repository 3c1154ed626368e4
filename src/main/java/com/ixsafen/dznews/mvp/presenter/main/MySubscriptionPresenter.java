/*
 * Loads the subscription list for one module id and sends the outcome to the view.
 * getSubscribeListData builds a ModilarListParam from the application and the id, then runs the
 * model's request on the io scheduler with retries. It shows the loading indicator while the
 * request runs and binds the stream to the view's lifecycle. A successful result goes to
 * handleSubscriptionListData, while a failure result or an error goes to showNoData.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;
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
public class MySubscriptionPresenter extends BasePresenter<MySubscriptionContract.Model, MySubscriptionContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public MySubscriptionPresenter(MySubscriptionContract.Model model, MySubscriptionContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getSubscribeListData reads mApplication and mErrorHandler, so it must not be called
        // after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getSubscribeListData(long modilarId) {
        ModilarListParam modilarListParam = new ModilarListParam(mApplication).modilarId(modilarId);
        // Retries wrap only the io upstream, so a request that keeps failing is tried three times
        // in all before onError.
        mModel.getSubscribeListData(modilarListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on error and on disposal, so the indicator is hidden
                    // whatever the outcome.
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> result) {
                        if( result.isSuccess()) {
                            mRootView.handleSubscriptionListData(result.getData());
                        }else{
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }
}
