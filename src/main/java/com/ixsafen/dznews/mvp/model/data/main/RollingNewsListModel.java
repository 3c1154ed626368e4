/*
 * Requests a list of SimpleNews items. getContentByIsHot turns its HotContentParam into a map with
 * ClassToMap.objectToMap and passes that map to CoreService.getContentByIsHot. It returns the
 * Observable of a DBaseResult holding the list. The service comes from the inherited repository
 * manager each time the method runs. The model keeps Gson and Application references until
 * onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.HotContentParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class RollingNewsListModel extends BaseModel implements RollingNewsListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RollingNewsListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base teardown runs first; only then are the held Gson and Application references set to
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<SimpleNews>>> getContentByIsHot(HotContentParam hotContentParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getContentByIsHot(ClassToMap.objectToMap(hotContentParam));
    }
}
