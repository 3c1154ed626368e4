/*
 * Loads article details for a fragment-scoped view from three sources and reports shares to the
 * server. getNewsDetail passes the model's SimpleNews straight to the view. getWZNewsDetail and
 * getUploadContentNewsDetail first convert their own result types into a SimpleNews, so the view
 * has the single handleNewsDetail entry point for all three. Each load runs the model call on the
 * io scheduler, retries on failure, delivers on the main thread, is bound to the view lifecycle,
 * and routes errors to the injected RxErrorHandler. shareSuc reports without touching the view.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.BLNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.Model, NewsDetailContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NewsDetailPresenter(NewsDetailContract.Model model, NewsDetailContract.View rootView, RxErrorHandler handler,
                               Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base teardown first, then releases the handler, AppManager and Application, so the
     * presenter holds none of them once the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * contentId goes to the param as a decimal string, so 1024 becomes "1024". template is passed
     * through as given.
     */
    public void getNewsDetail(long contentId, String template) {
        // The first subscribeOn, nearest the source, decides that the model call runs on io. The
        // later mainThread subscribeOn only affects the operators below it, and observeOn places
        // each view call on the main thread. RetryWithDelay(2, 1) allows two retries one second
        // apart.
        mModel.getNewsDetail(new NewDetailParam(mApplication).contentId(String.valueOf(contentId)).template(template))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SimpleNews> result) {
                        // The view gets the news only for a success flag with non-null data. Any
                        // other non-null result shows its message, and a null result still
                        // triggers showMessage(null).
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            mRootView.handleNewsDetail(result.getData());
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        } else {
                            mRootView.showMessage(null);
                        }
                    }
                });
    }

    /**
     * Here the model receives the id directly as a string; no param object is built by this
     * method.
     */
    public void getWZNewsDetail(long contentId) {
        mModel.getWZNewsDetail(String.valueOf(contentId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DepDetailContent>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DepDetailContent> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // Maps DepDetailContent onto the SimpleNews the view expects. The
                            // detail URL fills both the link and the share URL, and the dep
                            // content fills the Meno field. The comment and share flags are set to
                            // 1, with an empty sound URL and the fixed template "TUPL101".
                            SimpleNews news = new SimpleNews();
                            DepDetailContent content = result.getData();
                            news.setId(content.getId());
                            news.setLinkUrl(content.getDetailUrl());
                            news.setTitle(content.getTitle());
                            news.setMeno(content.getDepContent());
                            news.setShareUrl(content.getDetailUrl());
                            news.setImgUrl(content.getImageFile());
                            news.setCanComment(1);
                            news.setComments(content.getComments());
                            news.setSoundUrl("");
                            news.setTemplate("TUPL101");
                            news.setIsShare(1L);
                            mRootView.handleNewsDetail(news);
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        } else {
                            mRootView.showMessage(null);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as getWZNewsDetail, but the request carries a BLNewDetailParam built
     * from the Application and the stringified id.
     */
    public void getUploadContentNewsDetail(long contentId) {
        mModel.getUploadContentNewsDetail(new BLNewDetailParam(mApplication).contentId(String.valueOf(contentId)))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<UploadContentItemData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<UploadContentItemData> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // Unlike the mapping above, the share URL comes from its own getter
                            // instead of reusing the detail URL, and the template is copied from
                            // the content instead of being fixed. The comment and share flags are
                            // still forced to 1, with an empty sound URL.
                            SimpleNews news = new SimpleNews();
                            UploadContentItemData content = result.getData();
                            news.setId(content.getId());
                            news.setLinkUrl(content.getDetailUrl());
                            news.setTitle(content.getTitle());
                            news.setMeno(content.getUploadContent());
                            news.setShareUrl(content.getDetailShareUrl());
                            news.setImgUrl(content.getImgUrl());
                            news.setCanComment(1);
                            news.setComments(content.getComments());
                            news.setSoundUrl("");
                            news.setTemplate(content.getTemplate());
                            news.setIsShare(1L);
                            mRootView.handleNewsDetail(news);
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        } else {
                            mRootView.showMessage(null);
                        }
                    }
                });
    }

    /**
     * Sends a ForwardParam built from the Application, id, channel and operType. The response is
     * discarded, and onError is overridden, so a failure that outlasts the two retries never
     * reaches the RxErrorHandler or the view.
     */
    public void shareSuc(long contentId, int channel, long operType) {
        ForwardParam param = new ForwardParam(mApplication, contentId, channel, operType);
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
                    @Override
                    public void onError(Throwable t) {
                        // errors are ignored on purpose
                    }

                    @Override
                    public void onNext(DBaseResult result) {

                    }
                });
    }
}
