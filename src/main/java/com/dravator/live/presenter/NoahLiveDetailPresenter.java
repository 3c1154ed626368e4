/*
 * Presents one live item: it loads the live's detail and its report list and sends comments and
 * likes, each by calling the injected model and subscribing to the result. All four methods share
 * one pipeline: the model's request runs on the io scheduler, a failure is retried, results are
 * delivered on the main thread, and the subscription passes through RxUtils.bindToLifecycle with
 * the view. The methods differ only in what each does with success, with a failed response and
 * with a thrown error.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.R;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.util.RxUtils;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class NoahLiveDetailPresenter extends BasePresenter<NoahLiveDetailContract.Model, NoahLiveDetailContract.View> {
    /**
     * Each ErrorHandleSubscriber is given this handler when it is built, so a subscriber keeps its
     * own reference even after onDestroy clears this field.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NoahLiveDetailPresenter(NoahLiveDetailContract.Model model, NoahLiveDetailContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
     * Fetches one page of reports for the live. A response whose success flag is false is ignored,
     * so the view only ever receives data or nothing.
     */
    public void getReportList(long liveId, int pageNo){
        mModel.getReportList(liveId, pageNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>>(mErrorHandler) {
                    // Errors are passed on to mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>> response) {
                        if (response.isSuccess()){
                            mRootView.showReportList(response.getData());
                        }
                    }
                });
    }

    /**
     * Loads the live's detail. Unlike the report list, both a thrown error and a failed response
     * reach the view through showNetErr.
     */
    public void getLiveDetail(long liveId, int pageNo){
        mModel.getLiveDetail(liveId, pageNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse<NoahLiveEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Does not call super, so mErrorHandler never sees this error; the view
                        // gets the fixed network-error string instead.
                        mRootView.showNetErr(mApplication.getString(R.string.noah_live_net_error));
                    }

                    @Override
                    public void onNext(NoahLiveBaseResponse<NoahLiveEntity> response) {
                        if (response.isSuccess()){
                            mRootView.showLiveDetailInfo(response.getData());
                        } else {
                            mRootView.showNetErr(response.getErrMsg());
                        }
                    }
                });
    }

    public void addComment(long liveId, long parentId, String content, String userId, String userName){
        mModel.addComment(liveId, parentId, content, userId, userName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.setEnableSendButton())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(NoahLiveBaseResponse response) {
                        if (response.isSuccess()){
                            // The success callback is given an empty string rather than a message
                            // taken from the response.
                            mRootView.operateAddCommentSuccess("");
                        } else {
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Sends a like. With no onError override, a thrown error goes to mErrorHandler through
     * ErrorHandleSubscriber, while a failed response shows its error message.
     */
    public void addLike(long liveId, String userId, String userName){
        mModel.addLike(liveId, userId, userName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(NoahLiveBaseResponse response) {
                        if (response.isSuccess()){
                            mRootView.operateAddLikeSuccess("");
                        } else {
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }
                });
    }
}
