/*
 * Loads the details of a live item. The parameter object is converted to a map by
 * ClassToMap.objectToMap and passed to NewsService.getLiveDetail, and the service's Observable is
 * returned as is. Gson and Application are kept from construction only until onDestroy clears
 * them.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.LiveDetailParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LiveDetailModel extends BaseModel implements LiveDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LiveDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup first, then drops the held references. The getLiveDetail call needs
     * only the repository manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Any field of LiveDetailParam that objectToMap includes goes into the request, so the keys
     * sent follow that conversion rather than this method.
     */
    @Override
    public Observable<DBaseResult<LiveDetailEntity>> getLiveDetail(LiveDetailParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getLiveDetail(ClassToMap.objectToMap(param));
    }
}
