/*
 * Supplies the two list requests of a fragment-scoped navigator list screen: getIndexPageData
 * sends NewsHomePageParams to NewsService.getIndexPage, and getContentNewsList sends NewsListParam
 * to NewsService.getContentNewsList, each after converting the parameter with ClassToMap. Both
 * fetch NewsService from the repository manager per call and return the Observable unsubscribed,
 * so the caller controls when and in what order the requests run. Gson and Application are
 * released in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NavigatorListModel extends BaseModel
        implements NavigatorListContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public NavigatorListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown first; afterwards both fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams homePageParams) {
        // Returns IndexPageData; the content list call below uses the same service but returns
        // NewsListData.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getIndexPage(ClassToMap.objectToMap(homePageParams));
    }

    @Override
    public Observable<DBaseResult<NewsListData>> getContentNewsList(NewsListParam listParam) {
        // Unlike the ModilarListParam models in this package, this call goes to getContentNewsList
        // and is driven by a NewsListParam.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getContentNewsList(ClassToMap.objectToMap(listParam));
    }
}
