/*
 * Fetches the details of a push message by its id and passes them to the view only when the server
 * marks them with status "1". The presenter can be built by injection, or directly from an Android
 * Service, which takes the model and error handler from the App component. getPushInfo sends the
 * request on the io scheduler and retries failures. It delivers the result on the main thread, and
 * ErrorHandleSubscriber sends any error to the shared RxErrorHandler.
 */
package com.ixsafen.dznews.mvp.presenter.push;

import android.app.Application;
import android.app.Service;
import android.text.TextUtils;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;
import com.ixsafen.dznews.mvp.model.data.push.PushServiceModel;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class PushServicePresenter extends BasePresenter<PushServiceContract.Model, PushServiceContract.View> {
    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;

    @Inject
    public PushServicePresenter(PushServiceContract.Model model, PushServiceContract.View rootView,
                                RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Builds the presenter by hand for a Service. The Service's Application must be an App, or the
     * casts throw ClassCastException. On this path mAppManager stays null.
     */
    public PushServicePresenter(Service rootView, PushServiceContract.View contractView) {
        super(new PushServiceModel(((App) rootView.getApplication()).getAppComponent().repositoryManager()), contractView);
        if (mErrorHandler == null) {
            mErrorHandler = ((App) rootView.getApplication()).getAppComponent().rxErrorHandler();
        }
        this.mApplication = rootView.getApplication();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getPushInfo must not be called, because it reads both mApplication and
        // mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getPushInfo(String pushId, final String pushInfo) {
        // The first subscribeOn is the one nearest the source, so it puts the request on io. The
        // later subscribeOn only makes the doOnSubscribe hook run on the main thread.
        // RetryWithDelay(2, 1) resubscribes up to two times, one second apart, before an error
        // reaches the subscriber. No lifecycle binding is composed, so the subscription lasts
        // until the request ends.
        mModel.getPushInfo(new PushInfoParam(mApplication).pushId(pushId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<PushItem>(mErrorHandler) {
                    @Override
                    public void onNext(PushItem pushItem) {
                        // isEmpty also catches a null status, so equals is never called on null. A
                        // status of "0" or an empty status is dropped silently, and nothing
                        // reaches the view. pushInfo is handed back unchanged next to the fetched
                        // item.
                        if (!TextUtils.isEmpty(pushItem.getStatus()) && pushItem.getStatus().equals("1")) {
                            mRootView.handlePushInfo(pushItem, pushInfo);
                        }
                    }
                });
    }
}
