/*
 * Backs MediaContract.Model with a single fragment-scoped request: getMediaListData converts its
 * ModilarListParam through ClassToMap and sends it to NewsService.getModilarListData. The service
 * is fetched from the repository manager on each call, and the Observable is returned
 * unsubscribed. Gson and Application are kept only until onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MediaModel extends BaseModel
        implements MediaContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MediaModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are cleared; both are null after this call.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ModilarListData>> getMediaListData(ModilarListParam modilarListParam) {
        // The same endpoint serves the learn, subscription and navigator list models, so only the
        // ModilarListParam contents set this request apart.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(modilarListParam));
    }
}
