/*
 * Loads pages of the live list for a fragment-scoped view by calling the injected model and
 * pushing the result to the view. The request runs on the io scheduler with up to two retries one
 * second apart, and results arrive on the main thread. The loading indicator is hidden once the
 * request ends in any way, and the subscription passes through RxUtils.bindToLifecycle with the
 * view.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.util.RxUtils;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NoahLiveListPresenter extends BasePresenter<NoahLiveListContract.Model, NoahLiveListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NoahLiveListPresenter(NoahLiveListContract.Model model, NoahLiveListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then clears the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * pageNo goes to the model unchanged. A successful response hands its data list to the view,
     * and a failed one shows the server's error message.
     */
    public void getNoahSenseLiveList(int pageNo){
        mModel.getNoahSenseLiveList(pageNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overrides without calling super, so mErrorHandler is not told of the
                        // error; the view is asked to show a message with null text.
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(NoahLiveBaseResponse<ArrayList<NoahLiveEntity>> response) {
                        if (response.isSuccess()){
                            mRootView.showNoahSenseLiveList(response.getData());
                        }else {
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }
                });
    }
}
