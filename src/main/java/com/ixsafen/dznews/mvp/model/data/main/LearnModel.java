/*
 * Loads ModilarListData for a fragment-scoped screen: getTabYunListData converts its
 * ModilarListParam with ClassToMap and calls getModilarListData on the NewsService obtained from
 * the repository manager. It returns that Observable without subscribing to it. The injected Gson
 * and Application are held until onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LearnModel extends BaseModel
        implements LearnContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public LearnModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; both fields are null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ModilarListData>> getTabYunListData(ModilarListParam tabYunListData) {
        // MediaModel, MySubscriptionModel and NavigatorListFModel call this same
        // getModilarListData endpoint, so the requests differ between them only by the
        // ModilarListParam passed in.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(tabYunListData));
    }
}
