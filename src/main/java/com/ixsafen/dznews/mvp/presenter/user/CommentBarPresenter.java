/*
 * Presenter for the comment bar under a news item: it checks login, posts comments, reports
 * shares, sends like and dislike actions and their cancels, and sends favourite actions. Each
 * public method builds a request parameter from mApplication and runs the model call on io,
 * retrying twice with one second between tries. Results are delivered on the main thread. Only
 * checkLogin, addComment and shareSuc report back to the view; like and dislike results show
 * toasts, and favourite results are ignored. onDestroy clears the handler and application, so no
 * method should be called after it.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.contract.user.CommentBarContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 信息评论
 */
public class CommentBarPresenter extends BasePresenter<CommentBarContract.Model, CommentBarContract.View> {

    /**
     * Shared by every subscriber created below. It is set to null in onDestroy, so any
     * subscription made after that gets a null handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    public CommentBarPresenter(CommentBarContract.Model model, CommentBarContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
    }

    /**
     * Clears both references after the base teardown. Later calls would build parameters from a
     * null Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * A successful user-info request counts as logged in. viewID is passed back unchanged, so the
     * view knows which control started the check.
     */
    public void checkLogin(final int viewID) {
        mModel.getUserInfo(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> dUserDBaseResult) {
                        // A null or unsuccessful result reports false; user data in the result is
                        // not looked at.
                        if (null != dUserDBaseResult && dUserDBaseResult.isSuccess()) {
                            mRootView.checkLogin(true, viewID);
                        } else {
                            mRootView.checkLogin(false, viewID);
                        }
                    }

                    // The error goes to RxErrorHandler through super first, then the view still
                    // gets a false answer, so it is always told either true or false.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.checkLogin(false, viewID);
                    }
                });

    }

    public void addComment(long contentId, String contentText, long replyId, long replyUserId,
                           String replyUserName, long type) {
        // Builds the parameter with a chained builder from the given reply details and type value,
        // adding nothing of its own.
        AddCommentParam params = new AddCommentParam(mApplication)
                .contentId(contentId)
                .contentText(contentText)
                .replyId(replyId)
                .replyUserId(replyUserId)
                .replyUserName(replyUserName)
                .type(type);
        mModel.addComment(params)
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
                        // On success the view is told first, then a message is shown. The server's
                        // message is used when it is non-empty, and "评论成功" otherwise.
                        if (null != dBaseResult && dBaseResult.isSuccess()) {
                            mRootView.commentSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(dBaseResult.getMessage()) ?
                                    "评论成功" : dBaseResult.getMessage());
                        } else {
                            // On failure a non-empty server message is shown, and "评论失败" is used
                            // for a null result or an empty message. For example, an unsuccessful
                            // result with an empty message shows "评论失败".
                            mRootView.showMessage(null != dBaseResult && !TextUtils.isEmpty(dBaseResult.getMessage()) ?
                                    dBaseResult.getMessage() : "评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 分享返回统计
     */
    public void shareSuc(long contentId, int type, long subType) {
        ForwardParam params = new ForwardParam(mApplication, contentId, type, subType);
        mModel.shareSuc(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // The raw result, successful or not, goes to the view for share stats. Errors
                    // are swallowed without calling super, so a failed report stays silent.
                    @Override
                    public void onNext(DBaseResult dBaseResult) {
                        mRootView.handleShareStatics(dBaseResult);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * operType 1 picks the like toast and any other value picks the dislike toast. The public
     * wrappers send 1 for like and 2 for dislike, both with objType 1.
     */
    private void likeHateNews(long newsId, int objType, final int operType) {
        PraiseParam params = new PraiseParam(mApplication)
                .contentId(newsId)
                .objType(objType)
                .operType(operType);
        mModel.likeHateNews(params)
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
                        // A toast appears only on success. An unsuccessful result shows nothing,
                        // and errors go only to RxErrorHandler through super.
                        if (dBaseResult.isSuccess()) {
                            if (operType == 1) {
                                DZToastUtil.showShort(R.string.like_succ);
                            } else {
                                DZToastUtil.showShort(R.string.hate_succ);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same operType rule as likeHateNews, but sent through cancelLikeHateNews and shown with the
     * "undo" toast strings.
     */
    private void cancelLikeHateNews(long newsId, int objType, final int operType) {
        PraiseParam params = new PraiseParam(mApplication)
                .contentId(newsId)
                .objType(objType)
                .operType(operType);
        mModel.cancelLikeHateNews(params)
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
                        if (dBaseResult.isSuccess()) {
                            if (operType == 1) {
                                DZToastUtil.showShort(R.string.unlike_succ);
                            } else {
                                DZToastUtil.showShort(R.string.unHate_succ);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The like and dislike wrappers differ only in operType (1 or 2) and in add or cancel. objType
     * is always 1.
     */
    public void likeNews(long newsId) {
        likeHateNews(newsId, 1, 1);
    }

    public void hateNews(long newsId) {
        likeHateNews(newsId, 1, 2);
    }

    public void cancelLikeNews(long newsId) {
        cancelLikeHateNews(newsId, 1, 1);
    }

    public void cancleHateNews(long newsId) {
        cancelLikeHateNews(newsId, 1, 2);
    }

    /**
     * Sends a favourite request built from the news id. The result is not read, and only errors
     * reach RxErrorHandler.
     */
    public void collection(long newsId) {
        mModel.collection(new CollectionParam(mApplication, newsId))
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
                        super.onError(t);
                    }

                    @Override
                    public void onNext(DBaseResult dBaseResult) {

                    }
                });
    }

    /**
     * Cancelling sends operType 16 and collecting sends operType 4, both through collectOperate.
     */
    public void cancelCollectNews(long id) {
        //取消收藏
        collectOperate(id, 16);
    }

    public void collectNews(long id) {
        collectOperate(id, 4);
    }

    /**
     * Sends the favourite action with objType 1. Both the result and any error are dropped, so the
     * caller gets no feedback either way.
     */
    private void collectOperate(long id, int operType) {
        mModel.collectNews(new PraiseParam(mApplication).contentId(id).operType(operType).objType(1))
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

                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
