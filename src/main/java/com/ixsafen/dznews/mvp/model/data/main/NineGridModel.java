/*
 * Fetches the data behind a nine-grid screen over Retrofit services: getIndexPageData goes to
 * NewsService.getIndexPage and getNavigatorData goes to CoreService.getNavigatorData. Each method
 * passes its parameter object through ClassToMap.objectToMap and sends the resulting map. It then
 * returns that call's Observable, whose result is wrapped in DBaseResult. The service is looked up
 * through the inherited mRepositoryManager on every call. The Gson and Application handed in at
 * construction are cleared in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NineGridModel extends BaseModel implements NineGridContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NineGridModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Lets the base class tear down first, then drops the Gson and Application references this
     * model holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The NewsHomePageParams object is not sent as a body; its map form from
     * ClassToMap.objectToMap is what reaches getIndexPage.
     */
    @Override
    public Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams baseCommParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getIndexPage(ClassToMap.objectToMap(baseCommParam));
    }

    /**
     * Uses CoreService rather than NewsService, with the same conversion of the parameter object
     * to a map.
     */
    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getNavigatorData(ClassToMap.objectToMap(dBaseCommParam));
    }
}
