/*
 * Backs a fragment-scoped feedback feature with two UserService calls: sending a FeedBackParam and
 * loading user info. Both return the service's Observable directly, with no mapping or caching
 * here.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * Injected by Dagger through FeedbackModel_Factory.
     */
    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // After this runs, both fields are null, so any later use of them in this model would
        // throw NullPointerException.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult> userFeedBack(FeedBackParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).userFeedBack(param);
    }

    /**
     * Same UserService.getUserInfo call as in the other user models, taking a DBaseCommParam.
     */
    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(dBaseCommParam);
    }

}
