/*
 * Drives the article comment screen: loading a page of comments, checking the current user,
 * posting comments or replies, and reading, saving and sending comment likes. Each method builds
 * its request from the application or given context and runs the model call on an IO thread with
 * up to two retries one second apart. Results are observed on the main thread and reported through
 * view callbacks. Results with isSuccess false usually surface the server message. Thrown errors
 * either go to the shared RxErrorHandler or are replaced by fixed text.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.comment.param.CommentListParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class DetailCommentsPresenter extends BasePresenter<DetailCommentsContract.Model, DetailCommentsContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public DetailCommentsPresenter(DetailCommentsContract.Model model, DetailCommentsContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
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
     * Both id and page are sent as decimal strings; for example, id 42 and page 3 become "42" and
     * "3" on the CommentListParam.
     */
    public void getDetailComments(long id, long page) {
        CommentListParam param = new CommentListParam(mApplication);
        param.contentId(String.valueOf(id)).pageNo(String.valueOf(page));
        mModel.getDetailComments(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<CommentItemData>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<CommentItemData>> arrayListDBaseResult) {
                        // A successful result hands the list from getData to the view as is.
                        // Otherwise only the server message is shown and the list is left
                        // untouched.
                        if (arrayListDBaseResult.isSuccess()) {
                            mRootView.showCommentList(arrayListDBaseResult.getData());
                        } else {
                            mRootView.showMessage(arrayListDBaseResult.getMessage());
                        }
                    }
                });

    }

    /**
     * Reports login state to the view: isLogin receives the user on success and null in every
     * other case, including a null result.
     */
    public void getUserInfo() {
        DBaseCommParam commParam = new DBaseCommParam(mApplication);
        mModel.getUserInfo(commParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> dUserDBaseResult) {
                        if (dUserDBaseResult != null && dUserDBaseResult.isSuccess()) {
                            mRootView.isLogin(dUserDBaseResult.getData());
                        } else {
                            mRootView.isLogin(null);
                        }
                    }

                    // super.onError lets RxErrorHandler process the error first; isLogin(null)
                    // afterwards makes sure the view still gets an answer when the request fails.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.isLogin(null);
                    }
                });
    }

    /**
     * All reply fields are copied onto AddCommentParam unchanged, so for a top-level comment the
     * caller must supply whatever reply id, user id and name values the server expects.
     */
    public void addComment(long contentId, String contentText, long replyId, long replyUserId, String replyUserName, long type) {
        AddCommentParam param = new AddCommentParam(mApplication);
        param.contentId(contentId).contentText(contentText).replyId(replyId)
                .replyUserId(replyUserId).replyUserName(replyUserName).type(type);
        mModel.addComment(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        // Each branch falls back to fixed text when the server message is empty. A
                        // successful result first calls commentSuccess, then shows either the
                        // server message or the default success text.
                        if (result != null && result.isSuccess()) {
                            mRootView.commentSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(result.getMessage()) ? "评论成功" : result.getMessage());
                        } else {
                            mRootView.showMessage(result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "评论失败");
                        }
                    }

                    // This override does not call super, so RxErrorHandler never sees comment
                    // failures; the user only gets the fixed failure text.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("评论失败");
                    }
                });
    }

    public void getLoveList(Context context, long commId) {
        // A comment id of 0 is treated as "no comment" and nothing is loaded.
        if (commId == 0)
            return;
        mModel.getLoveList(commId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<CommentLoveDB>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CommentLoveDB> commentLoveDBS) {
                        // The model's list of CommentLoveDB records goes straight to the view;
                        // failures go only to RxErrorHandler and the view gets no callback.
                        mRootView.handleLoveList(commentLoveDBS);
                    }
                });
    }

    public void saveLove(Context context, CommentLoveDB db) {
        // A null record is ignored, so handleSaveLove is only called for a real save attempt.
        if (db == null)
            return;
        mModel.saveLove(db).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // Whatever Integer the model emits for the save is passed through
                        // unchanged for the view to interpret.
                        mRootView.handleSaveLove(integer);
                    }
                });
    }

    public void sendLove(Context context, boolean isLove, long commId) {
        // As in getLoveList, an id of 0 makes this a no-op.
        if (commId == 0)
            return;
        PraiseParam praiseParam = new PraiseParam(context);
        // Fixed codes for a like on a comment: objType 2 and operType 1. The isLove flag is passed
        // separately to the model rather than stored in the param.
        praiseParam.contentId = commId;
        praiseParam.objType = 2;
        praiseParam.operType = 1;
        mModel.sendLove(praiseParam, isLove).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // Without a call to super, network failures bypass RxErrorHandler and only
                    // show the net_error string resource.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult result) {
                        // On success the view receives the result together with the original
                        // isLove and commId, so it can update the matching item. On failure a null
                        // server message falls back to the net_error string.
                        if (result.isSuccess()) {
                            mRootView.handleSendLove(result, isLove, commId);
                        } else
                            mRootView.showMessage(result.getMessage() != null ? result.getMessage() : context.getResources().getString(R.string.net_error));
                    }
                });
    }
}
