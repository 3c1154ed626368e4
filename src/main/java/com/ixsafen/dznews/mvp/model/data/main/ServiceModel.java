/*
 * Loads service-list data. getServiceListData converts its ModilarListParam with
 * ClassToMap.objectToMap and sends the map to NewsService.getModilarListData. It returns the
 * Observable of a DBaseResult carrying ModilarListData. The service is looked up through the
 * inherited repository manager on each call. Gson and Application are held from construction until
 * onDestroy nulls them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ServiceModel extends BaseModel implements ServiceContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public ServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops this model's Gson and Application references after the base class has run its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller supplies the fully built ModilarListParam; the same endpoint is also reached by
     * TabCloudModel, which builds the parameter itself.
     */
    @Override
    public Observable<DBaseResult<ModilarListData>> getServiceListData(ModilarListParam params) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getModilarListData(ClassToMap.objectToMap(params));
    }
}
