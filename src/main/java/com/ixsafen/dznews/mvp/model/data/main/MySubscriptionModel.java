/*
 * Fetches subscription list data for a fragment-scoped screen: getSubscribeListData converts its
 * ModilarListParam with ClassToMap and calls NewsService.getModilarListData on a service obtained
 * from the repository manager. It returns the resulting Observable unsubscribed, leaving timing
 * and threading to the caller. The Gson and Application references are released in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MySubscriptionModel extends BaseModel
        implements MySubscriptionContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MySubscriptionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first; after it both fields are null and must not be used.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ModilarListData>> getSubscribeListData(ModilarListParam modilarListParam) {
        // This is the same endpoint used by the learn, media and navigator list models; only the
        // ModilarListParam values passed here distinguish the request.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(modilarListParam));
    }
}
