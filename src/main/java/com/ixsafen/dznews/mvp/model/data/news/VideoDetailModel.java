/*
 * Fetches video detail data. getVideoDetail obtains NewsService from the repository manager held
 * by BaseModel, flattens the parameter into a map, and returns the service's Observable for the
 * caller to subscribe to. The Gson and Application references are kept until onDestroy clears them
 * after the base teardown.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.VideoDetailParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class VideoDetailModel extends BaseModel implements VideoDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<DBaseResult<VideoDetailEntity>> getVideoDetail(VideoDetailParam param) {
        // The service is looked up on every call rather than stored in a field, so the model keeps
        // no service reference of its own.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getVideoDetail(ClassToMap.objectToMap(param));
    }
}
