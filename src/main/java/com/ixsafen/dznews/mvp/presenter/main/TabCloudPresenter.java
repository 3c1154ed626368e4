/*
 * Loads the list data for one cloud column and passes it to the view. getTabCloudData asks the
 * model for the column, retries a failed request and switches to the Android main thread. It then
 * either hands the payload to handleTabYunDatas or reports a message through showMessage. The
 * subscriber uses the error handler captured at construction, so requests must be made before
 * onDestroy clears it.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 云栏目数据列表
 *
 */

@FragmentScope
public class TabCloudPresenter extends BasePresenter<TabCloudContract.Model, TabCloudContract.View> {

    private RxErrorHandler mErrorHandler;

    private Application mApplication;

    private AppManager mAppManager;


    @Inject
    public TabCloudPresenter(TabCloudContract.Model model, TabCloudContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
     * 获取云栏目数据
     *
     * @param columnId 栏目id
     */
    public void getTabCloudData(long columnId) {
        // The request runs on the io scheduler because the subscribeOn nearest the source decides
        // where the model's observable is subscribed. observeOn then brings results back on the
        // main thread.
        mModel.getTabYunListData(columnId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> data) {
                        // A response that arrives but is not marked successful shows the server's
                        // message instead of the data.
                        if (data.isSuccess()) {
                            mRootView.handleTabYunDatas(data.getData());
                        } else {
                            mRootView.showMessage(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After RxErrorHandler has seen the failure, the view's showMessage is
                        // called with null, so it must accept a null message.
                        mRootView.showMessage(null);
                    }
                });
    }
}
