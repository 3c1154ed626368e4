/*
 * Wraps the two NewsService calls that record or cancel a like on a news item, obtaining the
 * service from the repository manager on each call and returning its Observable unchanged. Gson
 * and Application are held only to be released in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.news.LikeHateContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LikeHateModel extends BaseModel implements LikeHateContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LikeHateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null. Only the remote like calls work on an instance built
     * this way.
     */
    public LikeHateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Both methods take the same PraiseParam and differ only in the endpoint they reach, so
     * callers pick the method by whether the like is being added or removed.
     */
    @Override
    public Observable<DBaseResult> likeHateNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(param);
    }

    @Override
    public Observable<DBaseResult> cancelLikeHateNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).cancelLikeHateNews(param);
    }
}
