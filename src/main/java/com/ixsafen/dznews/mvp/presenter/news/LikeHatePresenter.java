/*
 * Sends like and dislike actions, and their cancellations, for a news item without updating any
 * view. Unlike the injected presenters, it builds its own model from the repository manager and
 * takes its error handler from the app component of the given activity's App. Each request uses a
 * PraiseParam with the content id, object type and operation type. It runs on an IO thread with up
 * to two one-second retries, and results are ignored apart from error handling. The four public
 * shortcut methods fix objType to 1 and choose operType 1 or 2.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Activity;
import android.app.Application;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.news.LikeHateContract;
import com.ixsafen.dznews.mvp.model.data.news.LikeHateModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Describe 点赞
 */

@FragmentScope
public class LikeHatePresenter extends BasePresenter<LikeHateContract.Model, LikeHateContract.View> {

    /**
     * Both fields are set in the constructor from the activity's application and cleared in
     * onDestroy.
     */
    private Application mApplication;
    private RxErrorHandler mErrorHandler;

    /**
     * Requires the activity's Application to be an App, or the casts throw ClassCastException. The
     * view passed to the base class is null, so no code here may touch mRootView.
     */
    public LikeHatePresenter(Activity activity) {
        super(new LikeHateModel(((App) activity.getApplication()).getAppComponent().repositoryManager()), null);

        mApplication = activity.getApplication();
        // In a newly built instance this field is still null, so the handler is always fetched
        // from the app component here.
        if (mErrorHandler == null) {
            mErrorHandler = ((App) activity.getApplication()).getAppComponent().rxErrorHandler();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * Fire-and-forget: onNext ignores the result and no lifecycle binding is composed, so the
     * caller learns nothing about success.
     */
    public void likeHateNews(long contentId, int objType, int operType) {

        PraiseParam praiseParam = new PraiseParam(mApplication);
        praiseParam.contentId(contentId).objType(objType).operType(operType);

        mModel.likeHateNews(praiseParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
            // Only delegates to the base subscriber, which hands the error to mErrorHandler.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(DBaseResult dBaseResult) {
            }
        });
    }

    public void cancelLikeHateNews(long contentId, int objType, int operType) {

        PraiseParam praiseParam = new PraiseParam(mApplication);
        praiseParam.contentId(contentId).objType(objType).operType(operType);

        // Mirrors likeHateNews exactly except that the model's cancelLikeHateNews request is sent.
        mModel.cancelLikeHateNews(praiseParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(DBaseResult dBaseResult) {
            }
        });
    }

    /**
     * Shortcut for a like: objType 1 with operType 1; hateNews differs only in operType 2.
     */
    public void likeNews(long contentId) {
        likeHateNews(contentId, 1, 1);
    }

    public void hateNews(long contentId) {
        likeHateNews(contentId, 1, 2);
    }

    /**
     * Cancellation reuses the same type codes as the original action, so cancelling a like sends
     * objType 1 and operType 1 through cancelLikeHateNews.
     */
    public void cancelLikeNews(long contentId) {
        cancelLikeHateNews(contentId, 1, 1);
    }

    public void cancleHateNews(long contentId) {
        cancelLikeHateNews(contentId, 1, 2);
    }

}
