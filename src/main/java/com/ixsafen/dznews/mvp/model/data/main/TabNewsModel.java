/*
 * Backs the news tab with three requests: navigation data and a list of carousel news items from
 * CoreService, plus user info from UserService. Each method fetches its service from the injected
 * repository manager and returns the resulting Observable as is. Subscription, threading and
 * combining the results are left to the caller. The two CoreService calls convert their parameter
 * objects with ClassToMap.objectToMap first, while the user-info call sends its parameter object
 * directly.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.ModilarNavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TabNewsModel extends BaseModel implements TabNewsContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabNewsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared, and both are null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam projectId) {
        // The whole DBaseCommParam object is converted as a unit before the call.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(projectId));
    }

    @Override
    public Observable<DBaseResult<List<CarouselNews>>> getModilarNavigatorData(ModilarNavigatorParams params) {
        // The result is a list of CarouselNews wrapped in DBaseResult. An empty list reaches the
        // subscriber unchanged, since nothing here inspects it.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getModilarNavigatorData(ClassToMap.objectToMap(params));
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        // The param object goes to UserService without conversion, unlike the two CoreService
        // calls above.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

}
