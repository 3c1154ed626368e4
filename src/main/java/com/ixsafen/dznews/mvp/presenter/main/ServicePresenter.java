/*
 * Loads the list of service entries for one module id and shows it in the view. The request runs
 * on the io scheduler with retries and is observed on the main thread. It is bound to the view's
 * lifecycle, and the loading indicator is hidden in doFinally however the stream ends. Server-side
 * failures and transport errors both end in the view's no-data state.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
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
public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {

    /**
     * Application context used for the request parameter and for resources; it is null after
     * onDestroy.
     */
    private Application mApplication;
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;

    @Inject
    public ServicePresenter(ServiceContract.Model model, ServiceContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = errorHandler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    public void getServiceData(long modilarId) {
        // The parameter is built from the application context, and the module id is set fluently;
        // the object returned by modilarId goes straight to the model call.
        mModel.getServiceListData(new ModilarListParam(mApplication).modilarId(modilarId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> integerXdzAddResultDto) {
                        // A successful result goes to handleServiceDatas. Otherwise the server
                        // message becomes the no-data text.
                        if (integerXdzAddResultDto.isSuccess()) {
                            mRootView.handleServiceDatas(integerXdzAddResultDto.getData());
                        } else {
                            mRootView.showNoData(integerXdzAddResultDto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the RxErrorHandler still receives the
                        // failure, and then the view falls back to the net_error text from the
                        // application resources.
                        super.onError(t);
                        mRootView.showNoData(mApplication.getResources().getString(R.string.net_error));
                    }
                });
    }
}
