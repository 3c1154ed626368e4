/*
 * Loads the learning package list for one module id and shows it in the fragment's view. The
 * request runs on io with up to two retries one second apart. Results are observed on the main
 * thread, and the chain passes through RxUtils.bindToLifecycle with the view. A success hands the
 * data to the view, while a failed result or a network error shows the no-data state with a
 * message.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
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
public class LearnPresenter extends BasePresenter<LearnContract.Model, LearnContract.View> {

    /**
     * Given to the subscriber so that network errors reach the shared handler. All three fields
     * are cleared in onDestroy, so getTabLearnPackageData must not be called after it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public LearnPresenter(LearnContract.Model model, LearnContract.View rootView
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
     * The module id travels in a ModilarListParam built from the application and is sent through
     * the model's getTabYunListData call.
     */
    public void getTabLearnPackageData(long modilarId) {
        mModel.getTabYunListData(new ModilarListParam(mApplication).modilarId(modilarId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> result) {
                        if (result.isSuccess()) {
                            mRootView.handleLearnPackageDatas(result.getData());
                        } else {
                            // A non-success result shows the server's own message in the no-data
                            // view.
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler gets the error first. The view then shows the localized
                        // network-error text, which needs mApplication to still be set.
                        super.onError(t);
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }
}
