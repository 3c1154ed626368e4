/*
 * Gathers the network calls behind the home activity: footer data, news detail, push info, app
 * initialisation, splash picture, login and user configs, and navigation data. Each method asks
 * the repository manager for one of three service interfaces (ConfigService, NewsService or
 * CoreService), forwards its parameter, and returns the service's Observable unsubscribed.
 * Threading, error handling and call order are left to the caller. Most parameters pass through
 * ClassToMap.objectToMap first; initApp is the exception. The Gson and Application references are
 * kept only until onDestroy nulls them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.push.PushItem;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Bound to ActivityScope, unlike the fragment-scoped models in the same package.
 */
@ActivityScope
public class HomeModel extends BaseModel
        implements HomeContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the two fields are null afterwards, so nothing may use them
        // once this returns.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<FooterData>> getFooterData(FooterParams footerParams) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getFooterData(ClassToMap.objectToMap(footerParams));
    }

    @Override
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam newDetailParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getNewsDetail(ClassToMap.objectToMap(newDetailParam));
    }

    @Override
    public Observable<PushItem> getPushInfo(PushInfoParam param) {
        // Unlike the other calls here, the result is a bare PushItem rather than a DBaseResult
        // wrapper, so callers receive the item directly.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getPushInfo(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<AppInitData>> initApp(InitParam initParam) {
        // initParam is handed to the service as the object itself, not converted through
        // ClassToMap, so how it is encoded is left to the ConfigService method.
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .initApp(initParam);
    }

    @Override
    public Observable<DBaseResult<SplashPicture>> getSplash(DBaseCommParam baseCommParam) {
        // The same DBaseCommParam type also feeds getLoginConfigs, getUserConfigs and
        // getNavigatorData, so one instance can serve all four calls.
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getSplash(ClassToMap.objectToMap(baseCommParam));
    }

    @Override
    public Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getLoginConfigs(ClassToMap.objectToMap(dBaseCommParam));
    }

    @Override
    public Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getUserConfigs(ClassToMap.objectToMap(dBaseCommParam));
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam dBaseCommParam) {
        // Navigation data comes from CoreService, not from ConfigService like the other
        // common-parameter calls.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(dBaseCommParam));
    }

}
