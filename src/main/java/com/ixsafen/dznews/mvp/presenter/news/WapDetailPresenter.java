/*
 * Loads an article's detail for a fragment-scoped web view and records successful shares. Both
 * request methods build a parameter object from the Application kept by the constructor. They call
 * the model on an IO thread with retries and handle the reply on the main thread. onDestroy clears
 * the kept handler, Application and AppManager, so both methods must be called before it. Only
 * getNewsDetail binds its stream to the view's lifecycle through RxUtils.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class WapDetailPresenter extends BasePresenter<WapDetailContract.Model, WapDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public WapDetailPresenter(WapDetailContract.Model model, WapDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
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
     * The content id is passed as its decimal string, and the template is passed unchanged.
     */
    public void getNewsDetail(long contentId, String template) {
        NewDetailParam param = new NewDetailParam(mApplication)
                .contentId(String.valueOf(contentId)).template(template);
        // One initial request plus up to two retries means the model call runs at most three times
        // before an error reaches the subscriber.
        mModel.getNewsDetail(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
                    // There is no onError override here, so failures left after the retries get
                    // only ErrorHandleSubscriber's default handling with mErrorHandler, and the
                    // view is shown no message.
                    @Override
                    public void onNext(DBaseResult<SimpleNews> newsDetailEntityDBaseResult) {
                        // Data reaches the view only when the result exists, reports success and
                        // carries data. A successful result with null data falls to the next
                        // branch and shows the server message.
                        if (null != newsDetailEntityDBaseResult && newsDetailEntityDBaseResult.isSuccess() && newsDetailEntityDBaseResult.getData() != null) {
                            mRootView.handleNewsDetail(newsDetailEntityDBaseResult.getData());
                        } else if (null != newsDetailEntityDBaseResult) {
                            mRootView.showMessage(newsDetailEntityDBaseResult.getMessage());
                        } else {
                            // This branch is reached only for a null result, which shows a null
                            // message.
                            mRootView.showMessage(null);
                        }

                    }
                });
    }

    /**
     * Reports a share of the content, with its share source and log id, to the model. Nothing in
     * this chain ties it to the view's lifecycle, unlike getNewsDetail.
     */
    public void shareSuc(long contentId, int shareSource, long logId) {
        ForwardParam param = new ForwardParam(mApplication, contentId, shareSource, logId);
        mModel.shareSuc(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult dBaseResult) {
                        // The whole result goes to the view whether or not it reports success.
                        mRootView.handleShareStatics(dBaseResult);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Share statistics failures are ignored silently.
                    }
                });
    }
}
