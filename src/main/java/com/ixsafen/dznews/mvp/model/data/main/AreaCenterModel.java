/*
 * Supplies the area-center screen with its remote data by forwarding each request to an API
 * interface obtained from the repository manager: CoreService for local apps, app initialisation,
 * search and navigation, and ConfigService for login, user and footer configuration. Most methods
 * flatten their parameter object with ClassToMap.objectToMap before the call. They return the
 * service's Observable with no operators added, so threading, retries and error handling are left
 * to whoever subscribes. The Gson and Application given at construction are held until onDestroy
 * clears them, while the request methods rely only on mRepositoryManager from BaseModel.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * App区域中心
 */
@FragmentScope
public class AreaCenterModel extends BaseModel implements AreaCenterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AreaCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, and then both references are dropped so the model keeps
        // no hold on the Application once its fragment scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<LocalAppParent>>> getLocalApps(LocalParam localParam) {
        // The parameter object is converted to a map before it reaches the service, and the method
        // builds the Observable without changing it.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getLocalApps(ClassToMap.objectToMap(localParam));
    }

    @Override
    public Observable<DBaseResult<AppInitData>> initLocalApp(InitParam initParam) {
        // Unlike the other methods here, this one hands initParam to the service as the object
        // itself rather than as a ClassToMap map.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).initLocalApp(initParam);
    }

    @Override
    public Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam commParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getLoginConfigs(ClassToMap.objectToMap(commParam));
    }

    @Override
    public Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam commParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getUserConfigs(ClassToMap.objectToMap(commParam));
    }

    @Override
    public Observable<DBaseResult<List<LocalItem>>> searchLocalApp(SearchLocalParam searchLocalParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).searchLocalApp(ClassToMap.objectToMap(searchLocalParam));
    }

    @Override
    public Observable<DBaseResult<LocalItem>> getLocationAppItem(LocationAppItemParam localItemParam) {
        // The model method is named getLocationAppItem but delegates to
        // CoreService.getLocalAppItem, so trace calls by the service name.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getLocalAppItem(ClassToMap.objectToMap(localItemParam));
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam commParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getNavigatorData(ClassToMap.objectToMap(commParam));
    }

    @Override
    public Observable<DBaseResult<FooterData>> getFooterData(FooterParams footerParams) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getFooterData(ClassToMap.objectToMap(footerParams));
    }
}
