/*
 * Serves a settings fragment with two requests: logging out through UserService and forwarding
 * news through NewsService. Each returns the raw DBaseResult Observable, so the caller checks the
 * result.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SettingModel extends BaseModel implements SettingContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Nulls Gson and Application after the base cleanup so the model no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends a plain DBaseCommParam; this model clears no local login state, which is left to the
     * caller.
     */
    @Override
    public Observable<DBaseResult> loginOut(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loginOut(param);
    }

    /**
     * Same NewsService.forwardNews endpoint that CommentBarModel.shareSuc calls, here taking the
     * ForwardParam directly.
     */
    @Override
    public Observable<DBaseResult> forwardNews(ForwardParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }

}
