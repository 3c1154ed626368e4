/*
 * Backs a news detail screen with two NewsService requests. getNewsDetail flattens its parameter
 * into a map before the request, while shareSuc sends its ForwardParam unchanged. Both fetch the
 * service from the repository manager held by BaseModel and return the Observable without
 * subscribing, so the caller decides when the request runs and on which thread.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WapDetailModel extends BaseModel implements WapDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public WapDetailModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam param) {
        // This is the same forwardNews request the topic card model makes, and here too the
        // parameter is passed without map conversion.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }
}
