/*
 * Backs the registration screen with three remote calls: requesting a verification code,
 * registering and logging in. Each is forwarded to UserService, which is fetched from the
 * repository manager inherited from BaseModel on every call. The Observables come back
 * unsubscribed and without thread switching, leaving both to the caller. Register and login share
 * the LoginData result type, so the same handling can serve either. The injected Gson and
 * Application are kept until onDestroy nulls them.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first, and clearing the two fields then leaves the destroyed model
        // holding no reference to the application or the Gson instance.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param) {
        // The verification-code reply carries a String payload, unlike the LoginData returned by
        // register and login.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(param);
    }

    @Override
    public Observable<DBaseResult<LoginData>> register(RegisterParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(param);
    }

    @Override
    public Observable<DBaseResult<LoginData>> login(PhoneLoginParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(param);
    }
}
