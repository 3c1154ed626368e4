/*
 * Loads list data for a tab keyed by a single id. getTabYunListData builds a new ModilarListParam
 * from the held Application and sets its modilarId. It converts that parameter with
 * ClassToMap.objectToMap and calls NewsService.getModilarListData. It returns the Observable of a
 * DBaseResult carrying ModilarListData. The method reads mApplication, which onDestroy sets to
 * null, so it must be called before the model is destroyed.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabCloudModel extends BaseModel implements TabCloudContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabCloudModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After this runs, mApplication is null and getTabYunListData would build its parameter from
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * For modilarId 42, a new ModilarListParam is made from mApplication and given modilarId 42.
     * Its map form is then sent, so each call starts from a fresh parameter object.
     */
    @Override
    public Observable<DBaseResult<ModilarListData>> getTabYunListData(long modilarId) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).
                getModilarListData(ClassToMap.objectToMap(new ModilarListParam(mApplication).modilarId(modilarId)));
    }
}
