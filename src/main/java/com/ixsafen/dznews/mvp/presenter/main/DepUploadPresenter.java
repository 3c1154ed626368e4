/*
 * Loads one page of uploaded content for an id and shows either the list or a no-data message on
 * the injected view. The request runs on the IO scheduler with up to two delayed retries, and
 * results come back on the main thread. hideLoading runs once the stream ends or is disposed,
 * whatever the outcome. Errors do not reach the shared RxErrorHandler; they become a no-data
 * message taken from string resources.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class DepUploadPresenter extends BasePresenter<DepUploadContract.Model, DepUploadContract.View> {
    private RxErrorHandler mErrorHandler;
    /**
     * Read only when a request fails, to look up the net_error text.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public DepUploadPresenter(DepUploadContract.Model model, DepUploadContract.View rootView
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
     * pageNum and pageSize go into DepUploadListParam unchanged. The presenter keeps no paging
     * state, so the caller must track which page to ask for next.
     */
    public void getUploadContentList(long id, int pageNum, int pageSize) {
        DepUploadListParam param = new DepUploadListParam(id, pageNum, pageSize);
        // doFinally calls hideLoading after success, error or disposal, so a loading state set by
        // the caller is cleared on every path. Retries fall inside it, so hideLoading waits for
        // all three attempts.
        mModel.getUploadContentList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepUploadData>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Not calling super keeps RxErrorHandler out of this request. The view
                        // instead shows the net_error string once all three attempts have failed.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<DepUploadData>> result) {
                        // A result that is not a success shows the server's message in the no-data
                        // state instead of an empty list.
                        if (result.isSuccess()) {
                            mRootView.handleData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                });


    }


}
