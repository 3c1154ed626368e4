/*
 * Sends user actions from a short-video detail page to the model: liking, reporting a share,
 * collecting, uncollecting and posting a comment. Each action builds its parameter object from the
 * application context, runs the request on the io scheduler with retries and observes it on the
 * main thread. None of these streams is bound to the view's lifecycle. Like, share and collect
 * results are ignored, including their errors, so only addComment gives the user any feedback.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ShortVideoDetailPagePresenter extends BasePresenter<ShortVideoDetailPageContract.Model, ShortVideoDetailPageContract.View> {

    /**
     * Application context required by every parameter object built here; it is null after
     * onDestroy, so no action may be sent afterward.
     */
    private Application mApplication;
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;

    @Inject
    public ShortVideoDetailPagePresenter(ShortVideoDetailPageContract.Model model, ShortVideoDetailPageContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = errorHandler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    /**
     * like news
     *
     * @param contentId
     */
    public void likeNews(long contentId) {
        // A like is sent as objType 1 and operType 1 through the shared likeHateNews path.
        likeHateNews(contentId, 1, 1);
    }

    private void likeHateNews(long contentId, int objType, int operType) {
        // Both codes are copied into PraiseParam unchanged, along with the content id.
        PraiseParam param = new PraiseParam(mApplication)
                .contentId(contentId)
                .objType(objType)//对象类型
                .operType(operType);//操作类型
        mModel.likeHateNews(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // onNext is empty, so neither success nor a server-reported failure reaches
                    // the view.
                    @Override
                    public void onNext(DBaseResult addResultDto) {

                    }

                    // This empty override does not call super, so errors left after the retries
                    // never reach the RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * report a successful share
     *
     * @param contentId
     */
    public void shareSuccess(long contentId, int objType, long targetId) {
        // The caller chooses the object type and target id, and both are passed through unchanged,
        // unlike likeNews, which fixes its codes.
        ForwardParam forwardParam = new ForwardParam(mApplication, contentId, objType, targetId);
        mModel.shareSuccess(forwardParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // The outcome is discarded: nothing is shown on success, on a server-side
                    // failure or on error.
                    @Override
                    public void onNext(DBaseResult addResultDto) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * cancel collect the contentId
     *
     * @param contentId
     */
    public void cancelCollectNews(long contentId) {
        // Uncollecting and collecting share collectOperate and differ only in operType, which is
        // 16 here and 4 in collectNews.
        collectOperate(contentId, 16);

    }

    /**
     * collect contentId
     *
     * @param contentId
     */
    public void collectNews(long contentId) {
        collectOperate(contentId, 4);
    }

    private void collectOperate(long contentId, int operType) {
        // objType is fixed at 1 for both collect actions, and both are sent through the model's
        // collectNews.
        PraiseParam param = new PraiseParam(mApplication)
                .contentId(contentId)
                .operType(operType)//操作类型
                .objType(1);//对象类型
        mModel.collectNews(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // Results and errors are dropped here as well, so this presenter never updates
                    // or reverts the view's collect state.
                    @Override
                    public void onNext(DBaseResult addResultDto) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });

    }

    /**
     * add comment
     *
     * @param contentId   content id
     * @param contentText comment content
     * @param type        comment type
     */
    public void addComment(long contentId, String contentText, long type) {
        // contentId, contentText and type are sent as given; an empty or null comment text is not
        // checked here.
        mModel.addComment(new AddCommentParam(mApplication)
                .contentId(contentId)
                .contentText(contentText)
                .type(type))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult addResultDto) {
                        // The null check covers a missing result. On success the view is notified
                        // first and then shown the server's message, or a fixed success text when
                        // that message is empty.
                        if (addResultDto != null && addResultDto.isSuccess()) {
                            mRootView.handleCommentSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(addResultDto.getMessage()) ? "评论成功" : addResultDto.getMessage());
                        } else {
                            // A failure shows the server message when there is one, otherwise a
                            // fixed failure text, and handleCommentSuccess is not called.
                            mRootView.showMessage(addResultDto != null && !TextUtils.isEmpty(addResultDto.getMessage()) ? addResultDto.getMessage() : "评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the RxErrorHandler's handling runs for transport errors, so the
                        // view gets no comment-specific failure message.
                        super.onError(t);
                    }
                });
    }
}
