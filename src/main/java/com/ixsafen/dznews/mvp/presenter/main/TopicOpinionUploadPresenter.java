/*
 * Loads the current user and submits a user's opinion or content for one content id, passing the
 * raw results to the view. Both requests run through the model on an io thread with up to two
 * retries one second apart, are delivered on the main thread, and are bound to the view. The
 * two-argument upload overload fills the media fields with empty or null values and then delegates
 * to the full one. The Application built into each request's parameters is cleared in onDestroy,
 * so requests belong before that call.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TopicOpinionUploadPresenter extends BasePresenter<TopicOpinionUploadContract.Model, TopicOpinionUploadContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TopicOpinionUploadPresenter(TopicOpinionUploadContract.Model model, TopicOpinionUploadContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Base cleanup comes before the references are cleared. After this, a new request would build
     * its parameters from a null Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * The whole result goes to handleUserData, success or not, so the view has to check it.
     * onError is overridden without super, so a network error shows the net_error string and does
     * not go through mErrorHandler.
     */
    public void getUserInfo() {
        DBaseCommParam params = new DBaseCommParam(mApplication);
        mModel.getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.<DBaseResult<DUser>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<DUser> result) {
                        mRootView.handleUserData(result);
                    }
                });
    }

    /**
     * Text-only submission: uploadContent(7, "hi") becomes uploadContent(7, "hi", "", 0, null,
     * null), which is an empty image url, file type 0, and no video or image list.
     */
    public void uploadContent(long contentId, String uploadContent) {
        uploadContent(contentId, uploadContent, "", 0, null, null);
    }

    /**
     * Every argument is copied onto the parameter object unchanged, including null video and list
     * values. Because of the retry, one call can send the upload up to three times. The result
     * goes to handleUploadData whether or not it succeeded. Errors use the default onError, which
     * reports to mErrorHandler and does not call the view.
     */
    public void uploadContent(long contentId, String uploadContent, String imgUrl, int fileType, UploadContentPhotoParam vodUrl, List<UploadContentPhotoParam> imgUrlList) {
        UploadContentParam uploadParam = new UploadContentParam(mApplication);
        uploadParam.setFileType(fileType);
        uploadParam.setUploadContent(uploadContent);
        uploadParam.setContentId(contentId);
        uploadParam.setImgUrl(imgUrl);
        uploadParam.setImgUrlList(imgUrlList);
        uploadParam.setVodUrl(vodUrl);
        mModel.uploadContent(uploadParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.<DBaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        mRootView.handleUploadData(result);
                    }
                });

    }
}
