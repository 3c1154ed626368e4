/*
 * Fetches the upload content list for a fragment-scoped screen: getUploadContentList converts its
 * DepUploadListParam with ClassToMap and passes the result to NewsService, which it obtains from
 * the repository manager. It returns that Observable without subscribing, so the caller decides
 * when the request runs and on which scheduler. The injected Gson and Application are held until
 * onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadListParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class DepUploadModel extends BaseModel
        implements DepUploadContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public DepUploadModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the local references are dropped, so both fields are null
        // once this returns.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<DepUploadData>>> getUploadContentList(DepUploadListParam depUploadListParam) {
        // The service is requested from the repository manager on every call; this class keeps no
        // reference to it.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getDepUploadContentList(ClassToMap.objectToMap(depUploadListParam));
    }
}
