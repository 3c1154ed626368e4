/*
 * Fetches navigation data for the column-edit screen. A DBaseCommParam is flattened with
 * ClassToMap and passed to CoreService.getNavigatorData, the same call
 * AreaCenterModel.getNavigatorData makes, and the Observable comes back unchanged. The stored Gson
 * and Application are released in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 栏目编辑
 */
@FragmentScope
public class ColumnEditModel extends BaseModel implements ColumnEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ColumnEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Cleanup order is base first, then the two fields are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam commParam) {
        // A change to this request's parameters or result type in CoreService also affects
        // AreaCenterModel, which shares the call.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getNavigatorData(ClassToMap.objectToMap(commParam));
    }
}
