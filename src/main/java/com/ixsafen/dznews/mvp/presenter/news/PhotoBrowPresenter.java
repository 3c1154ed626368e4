/*
 * Drives a picture-group screen: it loads the group detail, records forwards, and toggles
 * collection state through the model. Each call builds its param object from the Application, runs
 * the model call on the io scheduler with retries, and delivers on the main thread. Only the
 * detail load updates the view. collectNews and cancelCollectNews share collectOperate and differ
 * only in the operType they pass, so both go through the same model call.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PictureDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class PhotoBrowPresenter extends BasePresenter<PhotoBrowContract.Model, PhotoBrowContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PhotoBrowPresenter(PhotoBrowContract.Model model, PhotoBrowContract.View rootView, RxErrorHandler handler,
                              Application application, AppManager appManager) {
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
     * 图组详情
     *
     * @param contentId
     */
    public void getPictureDetail(long contentId) {
        // The stream is bound to the view lifecycle. RetryWithDelay(2, 1) allows two retries one
        // second apart before an error reaches the RxErrorHandler.
        mModel.getPictureDetail(new PictureDetailParam(mApplication).contentId(String.valueOf(contentId)))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<PictureDetailData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<PictureDetailData> result) {
                        // A successful result is passed on even when its data is null. A failed or
                        // null result produces no view call at all, unlike the news and live
                        // presenters, which show a message.
                        if (result != null && result.isSuccess()) {
                            mRootView.handlePictureRet(result.getData());
                        }
                    }
                });
    }

    /**
     * 图组分享成功
     *
     * @param contentId
     * @param channel
     */
    public void forwardNews(long contentId, int channel) {
        // The param is filled through setters instead of the four-argument constructor used by
        // shareSuc, so this method sets no operType.
        ForwardParam param = new ForwardParam(mApplication);
        param.setContentId(contentId);
        param.setChannel(channel);
        mModel.forwardNews(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // The response is ignored, but onError is not overridden, so failures after
                    // the retries still go to the RxErrorHandler.
                    @Override
                    public void onNext(DBaseResult result) {

                    }
                });
    }

    /**
     * Delegates with operType 16, while collectNews below delegates with 4; both codes are passed
     * on unchanged.
     */
    public void cancelCollectNews(long contentId) {
        collectOperate(contentId, 16);
    }

    public void collectNews(long contentId) {
        collectOperate(contentId, 4);
    }

    private void collectOperate(long contentId, int operType) {
        // objType is fixed at 1 for every collect call. This chain has no lifecycle binding, and
        // the empty onNext and onError mean neither outcome reaches the view or the
        // RxErrorHandler.
        mModel.collectNews(new PraiseParam(mApplication).contentId(contentId).operType(operType).objType(1))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // errors are ignored on purpose
                    }

                    @Override
                    public void onNext(DBaseResult result) {

                    }
                });
    }

}
