/*
 * Presenter for the topic detail tab that makes no requests of its own. It keeps the injected
 * model and view through BasePresenter and stores the error handler, application and app manager.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.news.TopicDetailTabContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class TopicDetailTabPresenter extends BasePresenter<TopicDetailTabContract.Model, TopicDetailTabContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TopicDetailTabPresenter(TopicDetailTabContract.Model model, TopicDetailTabContract.View rootView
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
        // After the base cleanup the three stored references are dropped, so the presenter no
        // longer holds the application or the handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


}
