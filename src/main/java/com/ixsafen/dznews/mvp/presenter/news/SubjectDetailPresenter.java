/*
 * Presenter for a subject detail screen. It loads a theme's own info, loads further pages of news
 * for a theme type, and reports a forward of a piece of content. Each request goes through the
 * injected model on an IO thread, with up to two retries one second apart, and returns to the main
 * thread, where the data or a message is handed to the view. The handler and application are kept
 * until onDestroy clears them, so requests must be started before that.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeInfoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SubjectDetailPresenter extends BasePresenter<SubjectDetailContract.Model, SubjectDetailContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below; it receives any error that reaches
     * super.onError.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Given to the constructor of each request parameter object.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SubjectDetailPresenter(SubjectDetailContract.Model model, SubjectDetailContract.View rootView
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
        // These are cleared after super.onDestroy. Any request started later would hand a null
        // application to its parameter and a null handler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    public void getThemeInfo(long contentId,int pageNo) {


        // The first subscribeOn runs the model call on an IO thread. RetryWithDelay(2, 1)
        // resubscribes up to twice, one second apart, when an error occurs. The second subscribeOn
        // only moves the empty doOnSubscribe hook to the main thread. observeOn delivers results
        // on the main thread so the view can be touched, and doFinally hides loading after
        // success, error or disposal.
        mModel.getThemeTetailInfo(new ThemeInfoParam(mApplication).contentId(contentId).PageNo(pageNo))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ThemeInfoData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ThemeInfoData> themeInfoData) {
                        // A reply that arrives but reports failure shows the server's message
                        // instead of data.
                        if (themeInfoData.isSuccess()) {
                            mRootView.showThemeInfo(themeInfoData.getData());
                        } else {
                            mRootView.showMessage(themeInfoData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first gives the error to the shared handler; the view is
                        // then sent a null message.
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });

    }

    /**
     * position is not sent to the server. It is only handed back to the view together with the
     * result, in every outcome.
     */
    public void getThemeMoreInfo(long typeId, int pageNo, int position) {


        mModel.getMoreThemeInfo(new ThemeMoreParam(mApplication).typeId(typeId).pageNo(pageNo))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ThemeMoreInfoData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ThemeMoreInfoData> themeInfoData) {
                        // Both failure paths below pass null data with the same position, so the
                        // view has to treat null as nothing loaded for that position.
                        if (themeInfoData.isSuccess()) {
                            mRootView.showThemeMoreNews(themeInfoData.getData(), position);
                        } else {
                            mRootView.showThemeMoreNews(null, position);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showThemeMoreNews(null, position);
                    }
                });

    }

    /**
     * The reply is ignored and no loading state is changed, so only an error has any effect, and
     * it goes to the error handler.
     */
    public void forwardNews(long contentId, int channel) {

        ForwardParam param = new ForwardParam(mApplication);
        param.setContentId(contentId);
        param.setChannel(channel);
        mModel.forwardNews(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult dBaseResult) {

                    }
                });
    }
}
