/*
 * Serves the information-flow tab with a single remote call for navigation data, taken from the
 * CoreService that the injected repository manager hands out. Gson and Application are kept from
 * the injected constructor and cleared in onDestroy after the base teardown.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabInfoFlowModel extends BaseModel implements TabInfoFlowContract.Model{

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabInfoFlowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Afterwards both stored references are null and must not be
        // read again.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam api) {
        // The DBaseCommParam goes through ClassToMap.objectToMap before reaching the service. The
        // service Observable is returned untouched, leaving threading and error handling to the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(api));
    }


}
