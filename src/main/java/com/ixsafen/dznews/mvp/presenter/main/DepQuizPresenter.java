/*
 * Runs the requests behind a screen that loads lists, requests and checks a verification code for
 * a mobile number, and submits an upload form. Each request method takes an observable from the
 * injected model and sends it through the same pipeline. The model call runs on the IO scheduler
 * and is retried with a delay. Results arrive on the Android main thread and end in an
 * ErrorHandleSubscriber built with the shared RxErrorHandler. The three list loaders pass data to
 * the view only when the result reports success, while checkCaptcha and saveDepUpload hand the
 * whole result over. The methods share no state beyond the injected collaborators, which onDestroy
 * clears.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.CheckCodeParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class DepQuizPresenter extends BasePresenter<DepQuizContract.Model, DepQuizContract.View> {
    /**
     * Read when each request method builds its subscriber, not when a response later arrives.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Read only by getCaptcha, which passes it to the VerificationCodeParam constructor.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public DepQuizPresenter(DepQuizContract.Model model,DepQuizContract.View rootView
            , RxErrorHandler handler, Application application , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager= appManager;
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first; only then are the references added by this class
        // dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Loads the list and passes its data to handleDepModilarList only when isSuccess is true. A
     * result that is not a success produces no view call. Stream errors go to
     * ErrorHandleSubscriber's default onError, since it is not overridden here.
     */
    public void getDepModilarList() {
        // Where the model call runs is set by the subscribeOn nearest the source, so it runs on
        // IO. The later subscribeOn(mainThread) only moves the doOnSubscribe above it.
        // RetryWithDelay(2, 1) resubscribes up to twice, one second apart, so a failing request is
        // tried three times before onError. observeOn then delivers onNext on the main thread,
        // where the view may be touched.
        mModel.getDepModilarList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepModilarData>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<DepModilarData>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleDepModilarList(result.getData());
                        }
                    }

                });
    }


    /**
     * Takes its id as a String, while getDepModelsById takes a long. It has the same success gate
     * and three-attempt retry, and its data goes to handleModelsByDatatype.
     */
    public void getModelsByDatatype(String id) {
        mModel.getModelsByDatatype(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepQuizTypeData>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<DepQuizTypeData>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleModelsByDatatype(result.getData());
                        }
                    }

                });
    }


    /**
     * Looks up by numeric id with the same pipeline, and success data goes to handleDepModelsById.
     * A result that is not a success is dropped silently.
     */
    public void getDepModelsById(long id) {
        mModel.getDepModelsById(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<SubDepData>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<SubDepData>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleDepModelsById(result.getData());
                        }
                    }

                });
    }

     /**
      * Builds the request from the application, captcha type 4, and the given country code and
      * mobile. The view always hears back: the data on success, otherwise the server's message.
      */
     public void getCaptcha(String countryCode,String mobile) {
         VerificationCodeParam param = new  VerificationCodeParam(mApplication).captchaType(4).countryCode(countryCode).mobile(mobile);
         mModel.getCaptcha(param)
                 .subscribeOn(Schedulers.io())
                 .retryWhen(new RetryWithDelay(2, 1))
                 .doOnSubscribe(disposable -> {})
                 .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doFinally(() -> {})
                 .compose(RxUtils.bindToLifecycle(mRootView))
                 .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                     @Override
                     public void onError(Throwable e) {
                         // No call to super is made, so the shared error handling is skipped for
                         // this request. After the retries, the view gets showMessage with a null
                         // argument.
                         mRootView.showMessage(null);
                     }

                     @Override
                     public void onNext(DBaseResult<String> result) {

                         if (result.isSuccess()) {
                             mRootView.handleCaptchaResult(result.getData());
                         } else {
                             mRootView.showMessage(result.getMessage());
                         }
                     }

                 });

     }


    /**
     * Note the argument order: mobile first, then captcha. The raw result goes to the view
     * whatever isSuccess says, so handlerCheckCaptchaResult must test success itself. Errors still
     * take the default onError.
     */
    public void checkCaptcha( String mobile,String captcha) {
        CheckCodeParam param = new CheckCodeParam();
        param.setCaptcha(captcha);
        param.setMobile(mobile);
        mModel.checkCaptcha(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        mRootView.handlerCheckCaptchaResult(result);
                    }

                });


    }
    /**
     * Sends the caller's param unchanged and forwards the whole result, success or not. Because of
     * the retry step, the model's observable may be subscribed up to three times when the first
     * attempts fail.
     */
    public void saveDepUpload(DepUploadParam param ) {

        mModel.saveDepUpload(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        mRootView.handlerSaveDepUpload(result);
                    }

                });


    }

}
