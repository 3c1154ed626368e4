/*
 * Gives the password-recovery screen two remote calls, one requesting a verification code and one
 * resetting the password. Each is forwarded unchanged to UserService, which is fetched from the
 * repository manager inherited from BaseModel on every call. The returned Observable goes back to
 * the caller as is, with no subscription or thread switching here. The injected Gson and
 * Application are held until onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FindPwdModel extends BaseModel implements FindPwdContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FindPwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first, then the injected references are dropped so a destroyed
        // model no longer holds the application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(param);
    }

    @Override
    public Observable<DBaseResult> resetPwd(ResetPwdParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).resetPwd(param);
    }
}
