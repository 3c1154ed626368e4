/*
 * Runs a search query: doSearch turns a SearchParam into ClassToMap.objectToMap form and returns
 * SearchService's Observable of a DBaseResult holding a list of SimpleNews items. BaseModel's
 * repository manager provides the service instance.
 */
package com.ixsafen.dznews.mvp.model.data.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.api.SearchService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.search.SearchParam;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@FragmentScope
public class SearchResultModel extends BaseModel implements SearchResultContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchResultModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears the Gson and Application references after the base teardown; doSearch depends only on
     * the repository manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ArrayList<SimpleNews>>> doSearch(SearchParam searchParam) {
        // The returned Observable is passed through as is, so subscription, threading and error
        // handling are left to the caller.
        return mRepositoryManager.obtainRetrofitService(SearchService.class).doSearch(ClassToMap.objectToMap(searchParam));
    }
}
