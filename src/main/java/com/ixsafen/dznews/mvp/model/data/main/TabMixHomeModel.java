/*
 * Provides the mixed home tab with two independent requests: the home news index page from
 * NewsService and navigation data from CoreService. Both convert their typed parameter object with
 * ClassToMap.objectToMap and return the service Observable without extra operators. The caller may
 * therefore subscribe to them in any order or together. Injected Gson and Application are held
 * until onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabMixHomeModel extends BaseModel implements TabMixHomeContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabMixHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // After the base class tears down, the two fields are set to null and must not be used
        // again.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<IndexPageData>> getHomeNewsData(NewsHomePageParams param) {
        // The method name differs from the service call: getHomeNewsData maps to
        // NewsService.getIndexPage with the converted params.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getIndexPage(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(NavigatorParams params) {
        // This variant takes NavigatorParams rather than the DBaseCommParam used by the other tab
        // models. After conversion it reaches the same CoreService.getNavigatorData call.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(params));
    }

}
