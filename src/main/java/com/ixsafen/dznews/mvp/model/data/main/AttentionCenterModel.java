/*
 * Backs the attention-center screen with four calls to UserService: searching subscriptions,
 * listing subscriptions for a range id, loading the subscribe ranges and sending a subscribe
 * request. Every query flattens its parameter object with ClassToMap.objectToMap. The subscribe
 * call is the exception and passes its object directly. Each method returns the service's
 * Observable unchanged, so subscribers handle scheduling and errors. Gson and Application are kept
 * only until onDestroy nulls them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.SubscritionsRightListParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SubscribeRange;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionSearchParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 关注中心
 */
@FragmentScope
public class AttentionCenterModel extends BaseModel implements AttentionCenterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AttentionCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are cleared, and both are null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<CarouselNews>>> getSubscribeSearchList(SubscriptionSearchParam subscriptionSearchParam) {
        // The model name getSubscribeSearchList maps to UserService.getSubscribeSearch, and the
        // result is a list of CarouselNews items.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSubscribeSearch(ClassToMap.objectToMap(subscriptionSearchParam));
    }

    @Override
    public Observable<DBaseResult<List<CarouselNews>>> getSubscriptionsByRangeId(SubscritionsRightListParam subscritionsRightListParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSubscriptionsByRangeId(ClassToMap.objectToMap(subscritionsRightListParam));
    }

    @Override
    public Observable<DBaseResult<SubscribeRange>> getSubscribeRange(DBaseCommParam commParam) {
        // A DBaseCommParam is enough for this call, and the result is a single SubscribeRange
        // rather than a list.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSubscribeRange(ClassToMap.objectToMap(commParam));
    }

    @Override
    public Observable<DBaseResult> subscribe(SubscriptionParam subscriptionParam) {
        // The raw DBaseResult type carries no typed payload, so callers can read only the common
        // result fields. The parameter is passed as an object, not a map.
        return mRepositoryManager.obtainRetrofitService(UserService.class).subscribe(subscriptionParam);
    }
}
