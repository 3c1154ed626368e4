/*
 * Loads a video's detail for a fragment-scoped view and reports the outcome back to that view.
 * BasePresenter holds the model and view, and the constructor keeps the error handler, Application
 * and AppManager. getVideoDetail builds a request from the Application and the content id, and
 * runs it through the model on an IO thread with retries. It hands the result or a message to the
 * view on the main thread. onDestroy clears the kept references, so requests must start before it
 * runs.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.VideoDetailParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public VideoDetailPresenter(VideoDetailContract.Model model, VideoDetailContract.View rootView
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
     * The long id is sent as its decimal string, so 1024 becomes "1024".
     */
    public void getVideoDetail(long contentId) {
        VideoDetailParam param = new VideoDetailParam(mApplication)
                .contentId(String.valueOf(contentId));
        mModel.getVideoDetail(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<VideoDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<VideoDetailEntity> newsDetailEntityDBaseResult) {
                        // A failed result still arrives through onNext, so its server message is
                        // shown instead of the data.
                        if (newsDetailEntityDBaseResult.isSuccess()) {
                            mRootView.handleVideoDetailRet(newsDetailEntityDBaseResult.getData());
                        } else {
                            mRootView.showMessage(newsDetailEntityDBaseResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler from the constructor deals with the error first, and the
                        // view then gets a null message.
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });
    }
}
