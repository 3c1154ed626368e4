/*
 * Loads the list data for one module id and hands it to the view. getListData builds a
 * ModilarListParam from the application and the id, runs the model request on the io scheduler
 * with retries, and binds the stream to the view's lifecycle. Its doOnSubscribe hook is empty, so
 * nothing is shown when the request starts, but hideLoading is still called when the stream ends.
 * Successful results go to handleListData, and everything else goes to showNoData.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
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
public class NavigatorListFPresenter extends BasePresenter<NavigatorListFContract.Model, NavigatorListFContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public NavigatorListFPresenter(NavigatorListFContract.Model model, NavigatorListFContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getListData reads mApplication and mErrorHandler, so it must not run after these are
        // cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getListData(long modilarId) {
        ModilarListParam modilarListParam = new ModilarListParam(mApplication).modilarId(modilarId);
        // Retries apply to the io upstream only: two retries mean three attempts before onError is
        // reached.
        mModel.getListData(modilarListParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on completion, error or disposal, so a loading indicator the view
                    // shows is hidden whatever the outcome.
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> result) {
                        if( result.isSuccess()) {
                            mRootView.handleListData(result.getData());
                        }else{
                            // A response that reports failure shows its own message instead of the
                            // network error text.
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getResources().getString(R.string.net_error));
                    }
                });
    }
}
