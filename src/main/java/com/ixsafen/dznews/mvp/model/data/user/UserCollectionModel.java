/*
 * Loads the collection list and collects a news item, both against NewsService. The list call
 * flattens its DBaseCommParam into a map first, while collectNews sends its PraiseParam as is.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class UserCollectionModel extends BaseModel implements UserCollectionContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger injects this via UserCollectionModel_Factory.
     */
    @Inject
    public UserCollectionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * 获取收藏列表
     */
    @Override
    public Observable<DBaseResult<List<SimpleNews>>> getCollectionList(DBaseCommParam param) {
        // The param goes through ClassToMap.objectToMap before the call, so the list request uses
        // that map form rather than the object form the other method sends.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getCollectionList(ClassToMap.objectToMap(param));
    }

    /**
     * Shares NewsService.collectNews with CommentBarModel, so collecting from this list and from
     * the comment bar hit the same endpoint.
     */
    @Override
    public Observable<DBaseResult> collectNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).collectNews(param);
    }

}
