/*
 * Loads the news list for the block's "more" screen with one NewsService call. The NewsListParam
 * is flattened with ClassToMap and passed to getContentNewsListBase, and the resulting Observable
 * is returned as is. Gson and Application are stored at construction and nulled in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class BlockTopMoreListModel extends BaseModel implements BlockTopMoreListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BlockTopMoreListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base class is torn down before the stored references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<NewsListData>> getNewsListBase(NewsListParam newsListParam) {
        // This calls getContentNewsListBase, not the getContentNewsList that AttentionDetailModel
        // uses, even though both take a NewsListParam and return NewsListData.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getContentNewsListBase(ClassToMap.objectToMap(newsListParam));
    }
}
