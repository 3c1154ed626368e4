/*
 * Supplies a subject (theme) detail screen with three NewsService calls: the theme's main
 * information, further pages of its content, and a forward report. Each call obtains the service
 * from the repository manager and returns its Observable unchanged. The two theme lookups send
 * their parameter objects as maps built by ClassToMap.objectToMap, while forwardNews sends its
 * ForwardParam as is. Gson and Application are kept only until onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeInfoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SubjectDetailModel extends BaseModel implements SubjectDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SubjectDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Releases the Gson and Application references after the base cleanup. None of the requests
     * below read either field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The method name keeps the service's spelling, getThemeTetailInfo, so renaming it here would
     * also mean changing the contract interface it overrides.
     */
    @Override
    public Observable<DBaseResult<ThemeInfoData>> getThemeTetailInfo(ThemeInfoParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getThemeTetailInfo(ClassToMap.objectToMap(param));
    }

    /**
     * Sends the same ThemeMoreParam conversion to the same endpoint as
     * SubjectMoreListModel.getMoreThemeInfo, so a change to one should be mirrored in the other.
     */
    @Override
    public Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getMoreThemeInfo(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> forwardNews(ForwardParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);

    }
}
