/*
 * Backs a news detail screen with four NewsService calls: the regular detail, the article-id
 * detail, the uploaded-content detail, and a share report. Each method obtains the service from
 * the repository manager and returns its Observable unchanged. Parameter objects for the three
 * detail lookups are first flattened with ClassToMap.objectToMap, while the article-id lookup
 * sends the bare string and the share call sends its ForwardParam object as is. Gson and
 * Application are released in onDestroy and are not read by any request here.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.BLNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NewsDetailModel extends BaseModel implements NewsDetailContract.Model
{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NewsDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application)
    {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Converts the parameter object into a map so the service receives its fields as separate
     * request values.
     */
    @Override
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam param)
    {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsDetail(ClassToMap.objectToMap(param));
    }

    /**
     * Sends only the article id string, with no map conversion, so any other context must already
     * be part of articleId.
     */
    @Override
    public Observable<DBaseResult<DepDetailContent>> getWZNewsDetail(String articleId)
    {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getWZNewsDetail(articleId);
    }

    /**
     * The BLNewDetailParam argument, named array, is converted with objectToMap just like the
     * other detail parameters before it reaches getUploadContent.
     */
    @Override
    public Observable<DBaseResult<UploadContentItemData>> getUploadContentNewsDetail(BLNewDetailParam array)
    {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getUploadContent(ClassToMap.objectToMap(array));
    }

    /**
     * Reports a completed share through the same forwardNews endpoint that PhotoBrowModel and
     * SubjectDetailModel call.
     */
    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam param)
    {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }
}
