/*
 * Loads further pages of a subject's content for a list screen. The ThemeMoreParam is flattened
 * with ClassToMap.objectToMap and passed to NewsService.getMoreThemeInfo, and the service's
 * Observable is returned as is. Gson and Application are held from construction only until
 * onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SubjectMoreListModel extends BaseModel implements SubjectMoreListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SubjectMoreListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup first, then drops the held references, which the single request does
     * not need.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Same request as SubjectDetailModel.getMoreThemeInfo. Any paging values in ThemeMoreParam go
     * through objectToMap, so the request carries whatever fields that conversion emits.
     */
    @Override
    public Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getMoreThemeInfo(ClassToMap.objectToMap(param));
    }
}
