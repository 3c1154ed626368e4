/*
 * Fetches push details by handing a PushInfoParam, converted with ClassToMap.objectToMap, to
 * CoreService's getPushInfo and returning its Observable untouched. BaseModel's repository manager
 * supplies the service instance. The Gson and Application references are held only until onDestroy
 * clears them.
 */
package com.ixsafen.dznews.mvp.model.data.push;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PushServiceModel extends BaseModel implements PushServiceContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Leaves mGson and mApplication null, so instances built this way hold only the repository
     * manager.
     */
    public PushServiceModel(IRepositoryManager manager) {
        super(manager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
    @Override
    public Observable<PushItem> getPushInfo(PushInfoParam pushInfoParam) {
        // Nothing here subscribes or adds threading or error handling, so the caller decides when
        // the request runs and how failures are handled.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getPushInfo(ClassToMap.objectToMap(pushInfoParam));
    }
}
