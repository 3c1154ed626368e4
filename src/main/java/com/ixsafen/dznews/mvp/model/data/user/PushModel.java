/*
 * Loads data for an activity-scoped push screen: a push item list and a reply list, each queried
 * with a string map, user info, and the detail of one news item. The list and user calls go to
 * UserService, the news detail to NewsService. Every method returns the service Observable as is,
 * so the caller subscribes and handles errors.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PushModel extends BaseModel implements PushContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The query map is forwarded untouched; getReplyList below takes the same form of map.
     */
    @Override
    public Observable<DBaseResult<ArrayList<PushListItemData>>> getPushList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getPushList(map);
    }

    @Override
    public Observable<DBaseResult<ArrayList<ReplyItemData>>> getReplyList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getReplyList(map);
    }


    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam dBaseCommParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(dBaseCommParam);
    }

    /**
     * Unlike the other methods here, the param object is turned into a map with
     * ClassToMap.objectToMap before the call, so the request carries whatever that conversion
     * yields for PushNewDetailParam.
     */
    @Override
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsDetail(ClassToMap.objectToMap(param));
    }
}
