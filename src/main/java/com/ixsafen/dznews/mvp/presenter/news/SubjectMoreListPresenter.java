/*
 * Presenter for a list of further news under a theme type. getThemeMoreInfo fetches one page
 * through the model on an IO thread, with up to two retries one second apart, and passes the
 * result to the view on the main thread. Successful data goes to showThemeMoreNews, and a failed
 * reply shows the server's message. A transport error goes to the injected handler and the view
 * then gets a null message. The injected objects are cleared in onDestroy.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class
SubjectMoreListPresenter extends BasePresenter<SubjectMoreListContract.Model, SubjectMoreListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SubjectMoreListPresenter(SubjectMoreListContract.Model model, SubjectMoreListContract.View rootView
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
        // These are released after super.onDestroy. The request method reads mApplication and
        // mErrorHandler, so it must be called before this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getThemeMoreInfo(long typeId, int pageNo) {


        // Unlike the detail screen's version, no position is carried, and a failed reply shows a
        // message instead of passing null data.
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
                        if (themeInfoData.isSuccess()) {
                            mRootView.showThemeMoreNews(themeInfoData.getData());
                        } else {
                            mRootView.showMessage(themeInfoData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });

    }
}
