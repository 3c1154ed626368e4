/*
 * Presenter for a topic card screen. It loads the topic detail and later pages of its opinions,
 * loads one opinion's detail, posts a comment and reports a share. Each request goes through the
 * injected model on an IO thread, with up to two retries one second apart, and reports to the view
 * on the main thread. The three loads hide loading when they end and send errors to the shared
 * handler, while the comment and share calls handle their own outcomes and do not hide loading.
 * The injected objects are cleared in onDestroy, and no request should be started after that.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.TopicDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.TopicOpinionParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TopicCardDetailPresenter extends BasePresenter<TopicCardDetailContract.Model, TopicCardDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TopicCardDetailPresenter(TopicCardDetailContract.Model model, TopicCardDetailContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are nulled after super.onDestroy. addComment and shareSuc read mApplication, and
        // every subscriber reads mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * First-page shortcut: orderType and pageNo are both 0, so the success branch below shows the
     * full topic detail.
     */
    public void getTopicCardDetail(long forumId) {
        this.getTopicCardDetail(forumId, 0, 0);
    }

    public void getTopicCardDetail(long forumId, long orderType, long pageNo) {

        // Unlike the other parameter objects in this class, TopicDetailParam is built without the
        // application.
        TopicDetailParam param = new TopicDetailParam();
        param.setForumId(forumId);
        param.setOrderType(orderType);
        param.setPageNo(pageNo);

        mModel.getTopicCardDetail(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<TopicCardDetailData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<TopicCardDetailData> baseResult) {
                        if (baseResult.isSuccess()) {
                            // pageNo chooses the view method. With 0 the topic detail is shown;
                            // any other value, for example 2 for a later page, shows only the
                            // opinion list from the same response type.
                            if (pageNo == 0) {
                                mRootView.showTopicDetail(baseResult.getData());
                            } else {
                                mRootView.showOpinionList(baseResult.getData());
                            }
                        } else {
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error has already reached the handler through super; the view then
                        // gets a null message.
                        mRootView.showMessage(null);
                    }
                });

    }

    /**
     * Loads one opinion by argumentId and shows it, with the same retry, threading and error
     * routing as the topic load.
     */
    public void getTopicOpinionDetail(long argumentId) {


        TopicOpinionParam param = new TopicOpinionParam();
        param.setArgumentId(argumentId);

        mModel.getTopicOpinionDetail(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<TopicOpinionDetailData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<TopicOpinionDetailData> topicOpinionDetailData) {
                        if (topicOpinionDetailData.isSuccess()) {
                            mRootView.showTopicOpinionDetail(topicOpinionDetailData.getData());
                        } else {
                            mRootView.showMessage(topicOpinionDetailData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });

    }

    /**
     * The comment is built from the content id, the text, the reply target's id, user id and name,
     * and a type. On success the view gets commentSuc before any message is shown.
     */
    public void addComment(long contentId, String contentText, long replyId, long replyUserId, String replyUserName, long type) {

        mModel.addComment(new AddCommentParam(mApplication)
                .contentId(contentId)
                .contentText(contentText)
                .replyId(replyId)
                .replyUserId(replyUserId)
                .replyUserName(replyUserName)
                .type(type))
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
                    public void onNext(DBaseResult dBaseResult) {
                        // The result is null-checked before use. On success the server's message
                        // is shown, or the built-in success text if that message is empty.
                        // Otherwise the server's message is shown when present, else the built-in
                        // failure text.
                        if (dBaseResult != null && dBaseResult.isSuccess()) {
                            mRootView.commentSuc();
                            mRootView.showMessage(TextUtils.isEmpty(dBaseResult.getMessage()) ? "评论成功" : dBaseResult.getMessage());
                        } else {
                            mRootView.showMessage(dBaseResult != null && !TextUtils.isEmpty(dBaseResult.getMessage()) ? dBaseResult.getMessage() : "评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so this error never reaches the injected
                        // handler; the view only gets the built-in failure text.
                        mRootView.showMessage("评论失败");
                    }
                });


    }

    /**
     * Reports a completed share of contentId on a channel with its content type; ForwardParam
     * takes all four values in its constructor.
     */
    public void shareSuc(long contentId, int channel, long contentType) {

        ForwardParam param = new ForwardParam(mApplication, contentId, channel, contentType);

        mModel.shareSuc(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // Both callbacks are empty and onError does not call super, so this report has
                    // no visible effect whether it succeeds or fails.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(DBaseResult baseResult) {

                    }
                });

    }
}
