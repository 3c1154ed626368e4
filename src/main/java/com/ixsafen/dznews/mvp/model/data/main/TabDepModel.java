/*
 * Fetches department data and user information. getDepList calls CoreService.getDepData with the
 * app id that DUtils.getAppId reads from the held Application. getUserInfo passes its
 * DBaseCommParam unchanged to UserService.getUserInfo. Both return the call's Observable wrapped
 * in DBaseResult. getDepList depends on mApplication, which onDestroy clears, so it must run
 * before the model is destroyed.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TabDepModel extends BaseModel implements TabDepContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabDepModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Once this has run, mApplication is null and getDepList would pass null to DUtils.getAppId.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Takes no parameters; the app id derived from the Application is the only value sent.
     */
    @Override
    public Observable<DBaseResult<List<DepData>>> getDepList() {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getDepData(DUtils.getAppId(mApplication));
    }

    /**
     * The parameter object goes to UserService as-is, with no conversion to a map.
     */
    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(dBaseCommParam);
    }
}
