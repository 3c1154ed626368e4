/*
 * Gathers the network calls made at app start-up: app initialisation, the splash picture, the
 * login and user configuration lists, navigation data and footer data. Each method fetches a
 * Retrofit service from BaseModel's repository manager and returns that service's Observable
 * directly. All of them use ConfigService except getNavigatorData, which uses CoreService. Gson
 * and Application are kept from injection until onDestroy nulls them. The model is scoped to an
 * activity rather than a fragment.
 */
package com.ixsafen.dznews.mvp.model.data.splash;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.splash.SplashContract;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Skips the Gson and Application arguments, leaving both fields null; the request methods
     * below use only the repository manager.
     */
    public SplashModel(IRepositoryManager manager) {
        super(manager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike the other requests, the InitParam object is passed to ConfigService.initApp as is,
     * without ClassToMap.objectToMap conversion.
     */
    @Override
    public Observable<DBaseResult<AppInitData>> initApp(InitParam initParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).initApp(initParam);
    }

    /**
     * The same DBaseCommParam type drives the splash, login-config, user-config and navigation
     * requests, and each converts it with ClassToMap.objectToMap.
     */
    @Override
    public Observable<DBaseResult<SplashPicture>> getSplash(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getSplash(ClassToMap.objectToMap(dBaseCommParam));
    }

    @Override
    public Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getLoginConfigs(ClassToMap.objectToMap(dBaseCommParam));
    }

    @Override
    public Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getUserConfigs(ClassToMap.objectToMap(dBaseCommParam));
    }

    /**
     * This is the only request here that goes to CoreService instead of ConfigService.
     */
    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getNavigatorData(ClassToMap.objectToMap(dBaseCommParam));
    }

    /**
     * Takes FooterParams rather than DBaseCommParam as input, and converts it the same way before
     * it reaches ConfigService.
     */
    @Override
    public Observable<DBaseResult<FooterData>> getFooterData(FooterParams footerParams) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getFooterData(ClassToMap.objectToMap(footerParams));
    }
}
