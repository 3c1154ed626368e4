/*
 * Serves the attention-detail screen with two remote calls. One sends a subscription through
 * UserService, passing its parameter object directly. The other loads a content news list through
 * NewsService from a ClassToMap map. Both return the service Observable untouched. The stored Gson
 * and Application are cleared in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AttentionDetailModel extends BaseModel implements AttentionDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AttentionDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // After this call mGson and mApplication are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult> subscribe(SubscriptionParam subscriptionParam) {
        // This uses the same UserService.subscribe call and object-passing style as
        // AttentionCenterModel.subscribe, so both screens depend on that one endpoint signature.
        return mRepositoryManager.obtainRetrofitService(UserService.class).subscribe(subscriptionParam);
    }

    @Override
    public Observable<DBaseResult<NewsListData>> getContentNewsList(NewsListParam newsListParam) {
        // NewsListParam is flattened to a map, and the reply is a single NewsListData wrapper
        // rather than a bare list.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getContentNewsList(ClassToMap.objectToMap(newsListParam));
    }
}
