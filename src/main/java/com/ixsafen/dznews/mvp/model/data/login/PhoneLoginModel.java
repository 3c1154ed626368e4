/*
 * Gives the phone login screen three remote calls: logging in, fetching user info and registering.
 * Each is forwarded unchanged to UserService, which is fetched from the repository manager
 * inherited from BaseModel on every call. Nothing here subscribes or picks a thread, so the caller
 * decides both. Login and register both yield LoginData, while user info takes the common
 * parameter object and yields DUser. The injected Gson and Application are held until onDestroy
 * clears them.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PhoneLoginModel extends BaseModel implements PhoneLoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PhoneLoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs before the fields are nulled, and afterwards the destroyed model
        // holds no reference to the application or the Gson instance.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<LoginData>> login(PhoneLoginParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(param);
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    /**
     * Registration returns the same LoginData result type as login, so one result handler can
     * serve both.
     */
    @Override
    public Observable<DBaseResult<LoginData>> register(RegisterParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(param);
    }
}
