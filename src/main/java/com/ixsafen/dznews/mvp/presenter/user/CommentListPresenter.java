/*
 * Presenter for the paged list of the user's own comments. getMineCommentList turns a page
 * parameter into a map, sends it through the model, and shows the list or a message on the view.
 * The loading indicator is hidden when the request ends, whatever the outcome. The request is
 * bound to the view's lifecycle, and onDestroy clears the injected references.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PushListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class CommentListPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View> {
    /**
     * Injected references that onDestroy sets to null; a request made after that would build its
     * parameter from a null Application.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CommentListPresenter(CommentListContract.Model model, CommentListContract.View rootView, RxErrorHandler errorHandler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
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
     * 发起获取我的评论列表
     */
    public void getMineCommentList(int pageNo) {
        // The page number is set on the parameter object, which ClassToMap then turns into a map,
        // so its fields are what the model receives.
        PushListParam params = new PushListParam(mApplication).pageNo(pageNo);
        mModel.getMineCommentList(ClassToMap.objectToMap(params))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<CommentItemData>>>(mErrorHandler) {
                    // A failure shows a null message and does not call super, so the error is not
                    // passed to RxErrorHandler. hideLoading still runs from doFinally.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(DBaseResult<ArrayList<CommentItemData>> data) {
                        // On success, a null payload becomes an empty list, so the view always
                        // gets a non-null list for that page. An unsuccessful result shows the
                        // server's message, and a null result does nothing.
                        if (data != null && data.isSuccess()) {
                            mRootView.showCommentList(null == data.getData() ? new ArrayList<>() : data.getData());
                        } else if (null != data) {
                            mRootView.showMessage(data.getMessage());
                        }
                    }
                });
    }

}
