/*
 * Loads list data for a fragment-scoped navigator screen: getListData runs its ModilarListParam
 * through ClassToMap and passes the result to NewsService.getModilarListData. The service comes
 * from the repository manager on each call, and the Observable is returned without subscription,
 * so the caller controls when the request fires. Gson and Application are held until onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NavigatorListFModel extends BaseModel
        implements NavigatorListFContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public NavigatorListFModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown goes first; once this returns both fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ModilarListData>> getListData(ModilarListParam modilarListParam) {
        // The learn, media and subscription models call this same endpoint, so the
        // ModilarListParam contents are all that distinguish the request.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(modilarListParam));
    }
}
