/*
 * Gives the topic opinion upload screen two requests: fetching user info from UserService and
 * submitting content through NewsService. Both pass their parameter objects to the service
 * directly, without the map conversion other models in this package use, and return the service
 * Observable unchanged. A caller that needs user data before an upload has to chain the two calls
 * itself, since nothing here orders them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TopicOpinionUploadModel extends BaseModel implements TopicOpinionUploadContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TopicOpinionUploadModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Teardown order is the base class first, then both fields become null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param){
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult> uploadContent(UploadContentParam param) {
        // The result is typed as a raw DBaseResult with no payload parameter, so subscribers get
        // no typed data beyond DBaseResult itself.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).uploadContent(param);
    }

}
