/*
 * Backs an upload screen. It pages through uploaded items for an id with an optional keyword,
 * loads one item by content id, loads the current user and the list of upload types, and submits a
 * new upload. Each request is built from the Application, runs in the model on an io thread with
 * up to two retries one second apart, and is delivered on the main thread bound to the view. The
 * list and single-item loads always end by hiding the loading indicator. Their failures, either a
 * server message or the net_error string, go to the view's no-data state.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ContentIdParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.EditorUploadContentParam;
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
public class UploadContentPresenter extends BasePresenter<UploadContentContract.Model, UploadContentContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UploadContentPresenter(UploadContentContract.Model model, UploadContentContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the injected references after the base cleanup. Every request method builds its
     * parameters from mApplication, so none should run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * The arguments go to EditorUploadContentParam in the order Application, id, page, pageSize,
     * keyWord. doFinally hides the loading indicator after success, error or disposal, so it runs
     * on every path. A successful result's data goes to handleIndexPageData. A failed result shows
     * its message through showNoData. A network error shows net_error and, since super.onError is
     * not called, skips mErrorHandler.
     */
    public void getUploadContentList(long id, int page, int pageSize, String keyWord) {
        EditorUploadContentParam params = new EditorUploadContentParam(mApplication, id, page, pageSize, keyWord);
        mModel.getUploadContentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<DBaseResult<List<UploadContentItemData>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<UploadContentItemData>>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<UploadContentItemData>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleIndexPageData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as the list load but for one item: success hands the item data to
     * handleUploadContentData, and both kinds of failure end in showNoData followed by
     * hideLoading.
     */
    public void getUploadContent(long contentId) {
        ContentIdParam params = new ContentIdParam(mApplication, contentId);
        mModel.getUploadContent(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<DBaseResult<UploadContentItemData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<UploadContentItemData>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<UploadContentItemData> result) {
                        if (result.isSuccess()) {
                            mRootView.handleUploadContentData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * The full result goes to handleUserData whatever its status. A network error shows net_error
     * without reaching mErrorHandler.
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
     * Asks for types under the fixed key "UploadType". Only a successful result reaches the view;
     * a failed result is silently ignored, and an error goes to mErrorHandler through the default
     * onError.
     */
    public void getTypeListData() {
        mModel.getTypeListData("UploadType")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.<DBaseResult<List<DepQuizTypeData>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepQuizTypeData>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<DepQuizTypeData>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleTypeListData(result.getData());
                        }
                    }
                });
    }

    /**
     * uploadType is parsed before any request is built, so "3" becomes 3. A null or non-numeric
     * string throws NumberFormatException in the caller, and nothing is sent.
     */
    public void uploadContent(long modilarId, int fileType, String uploadType, String title, String uploadContent,
                              String imgUrl, UploadContentPhotoParam vodUrl,
                              List<UploadContentPhotoParam> imgUrlList) {
        UploadContentParam uploadParam = new UploadContentParam(mApplication);

        uploadParam.setUploadType(Integer.parseInt(uploadType));
        uploadParam.setModilarId(modilarId);
        uploadParam.setFileType(fileType);
        uploadParam.setTitle(title);
        uploadParam.setUploadContent(uploadContent);
        uploadParam.setImgUrl(imgUrl);
        uploadParam.setVodUrl(vodUrl);
        uploadParam.setImgUrlList(imgUrlList);
        // Because of the retry, one call can send the upload up to three times. The result goes
        // whole to handleUploadData, success or not, and errors reach only mErrorHandler.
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
