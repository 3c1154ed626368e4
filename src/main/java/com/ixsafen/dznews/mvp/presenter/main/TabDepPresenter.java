/*
 * Loads the department directory and the current user's details for the view. getDepList and
 * getUserInfo share one pipeline: the model call runs on the io scheduler with up to two retries,
 * results arrive on the main thread, and a subscriber built on the shared RxErrorHandler receives
 * them. They differ on failure: directory errors go straight to showNoData, while user-info errors
 * go to the error handler. For user info, the view's handleUserData decides what an unsuccessful
 * result means. Both methods read fields that onDestroy clears, so they must be called before it.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 通讯录
 *
 */

@FragmentScope
public class TabDepPresenter extends BasePresenter<TabDepContract.Model, TabDepContract.View> {

    private RxErrorHandler mErrorHandler;

    private Application mApplication;

    private AppManager mAppManager;


    @Inject
    public TabDepPresenter(TabDepContract.Model model, TabDepContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
     * 查询通讯录
     */
    public void getDepList() {

        mModel.getDepList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the loading indicator whether the directory request succeeds, fails or
                    // is disposed.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepData>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so RxErrorHandler never sees directory
                        // failures and the view only gets the network error text.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<DepData>> data) {
                        if (data.isSuccess()) {
                            mRootView.handleDepData(data.getData());
                        }else{
                            // An unsuccessful response shows its message as the empty-state text
                            // instead of the list.
                            mRootView.showNoData(data.getMessage());
                        }
                    }
                });

    }

    /**
     * 获取个人用户详细信息
     */
    public void getUserInfo() {

        // Builds the common request parameters from the application context, so this must run
        // before onDestroy sets mApplication to null.
        DBaseCommParam dBaseCommParam = new DBaseCommParam(mApplication);

        mModel.getUserInfo(dBaseCommParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> data) {
                        // The whole result, successful or not, is passed on, and checking
                        // isSuccess is left to the view.
                        mRootView.handleUserData(data);
                    }
                });

    }


}
