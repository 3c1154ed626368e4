/*
 * Covers the content upload screen: listing earlier uploads, loading one upload by its id
 * parameter, reading user info, submitting new content and loading type options for a data type.
 * Every method obtains a service from the injected repository manager and returns that service's
 * Observable without added operators. The two read calls on uploaded content convert their
 * parameter objects with ClassToMap.objectToMap. User info and upload send their objects directly,
 * and the type list sends a plain String. No results are cached here, so each method goes back to
 * its service.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ContentIdParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.EditorUploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class UploadContentModel extends BaseModel implements UploadContentContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UploadContentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and both fields are null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<UploadContentItemData>>> getUploadContentList(EditorUploadContentParam param){
        // The list result wrapped in DBaseResult is passed on without checks, so an empty or
        // absent list reaches the subscriber as is.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getUploadContentList(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<UploadContentItemData>> getUploadContent(ContentIdParam param){
        // This uses the same NewsService as the list call but returns a single
        // UploadContentItemData for the converted ContentIdParam.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getUploadContent(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param){
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult> uploadContent(UploadContentParam param) {
        // This is the same call made in TopicOpinionUploadModel, so both screens submit through
        // NewsService.uploadContent with an unconverted UploadContentParam.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).uploadContent(param);
    }

    @Override
    public Observable<DBaseResult<List<DepQuizTypeData>>> getTypeListData(String datatype) {
        // The datatype String goes unchanged to NewsService.getModelsByDatatype. It is not checked
        // here for null or empty, so such values reach the service.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getModelsByDatatype(datatype);
    }

}
