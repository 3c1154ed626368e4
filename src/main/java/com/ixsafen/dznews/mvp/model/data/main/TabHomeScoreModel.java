/*
 * Supplies the home score tab with three remote calls: navigation data, user info and the user's
 * score. Each call asks the injected repository manager for a service interface and returns that
 * service's Observable. The constructor receives the repository manager, Gson and Application from
 * injection, and onDestroy clears the last two after the base class has run its own teardown.
 * Nothing is cached or combined here, so the caller decides the order of calls.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.ScoreService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.main.param.UserScoreParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabHomeScoreModel extends BaseModel implements TabHomeScoreContract.Model{

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabHomeScoreModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared. After this method both mGson and
        // mApplication are null, so no code should read them once the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam api) {
        // The parameter object is not sent as is: ClassToMap.objectToMap turns it into the
        // argument that CoreService.getNavigatorData takes. getUserInfo and getUserScore instead
        // pass their parameter objects straight through.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(api));
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult<UserScoreData>> getUserScore(UserScoreParam param) {
        // The service Observable is returned unchanged, with no scheduler or error mapping applied
        // here, so the subscriber decides threading and handles failures.
        return mRepositoryManager.obtainRetrofitService(ScoreService.class).getUserScore(param);
    }

}
