/*
 * Serves a picture browsing screen with three remote calls: loading picture detail from
 * CoreService, and forwarding or collecting an item through NewsService. Each call obtains its
 * service from the repository manager and returns that service's Observable unchanged. Only the
 * detail request is flattened with ClassToMap.objectToMap, while the forward and collect calls
 * send their parameter objects directly.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PictureDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PhotoBrowModel extends BaseModel implements PhotoBrowContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PhotoBrowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup, then drops the held Gson and Application, which none of the requests
     * use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike the other calls in this class, this one goes to CoreService, and its parameter object
     * is turned into a map before sending.
     */
    @Override
    public Observable<DBaseResult<PictureDetailData>> getPictureDetail(PictureDetailParam param) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getPictureDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> forwardNews(ForwardParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }

    /**
     * Reuses PraiseParam, the like parameter type, to identify the item being collected.
     */
    @Override
    public Observable<DBaseResult> collectNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).collectNews(param);
    }
}
