/*
 * Serves the quiz-submission screen in three groups. NewsService supplies the module list, the
 * sub-entries for a module id and the types for a datatype, and it also saves the submission.
 * UserService requests and checks a captcha. Parameters reach the services in three ways: as plain
 * values, as objects passed directly, or flattened by ClassToMap. Unlike the other models in this
 * package, this one reads mApplication in a request, so getDepModilarList must be called before
 * onDestroy clears it.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.CheckCodeParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class DepQuizModel extends BaseModel implements DepQuizContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DepQuizModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Once this runs mApplication is null, and a later getDepModilarList call would pass null
        // to DUtils.getAppId.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<DepModilarData>>> getDepModilarList() {
        // The app id is taken from the stored Application and passed as the only argument. There
        // is no parameter object here.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getDepModilarData(DUtils.getAppId(mApplication));
    }

    @Override
    public Observable<DBaseResult<List<SubDepData>>> getDepModelsById(long id) {
        // The numeric id goes to the service as is, with no map conversion.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getDepModelsById(id);
    }

    @Override
    public Observable<DBaseResult<List<DepQuizTypeData>>> getModelsByDatatype(String datatype) {
        // datatype is forwarded unchanged as a String, so any empty or null value reaches the
        // service as given.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getModelsByDatatype(datatype);
    }

    @Override
    public Observable<DBaseResult<String>> getCaptcha(VerificationCodeParam verificationCodeParam) {
        // The verification-code object is passed directly, and the reply carries a String payload.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(verificationCodeParam);
    }

    @Override
    public Observable<DBaseResult> checkCaptcha(CheckCodeParam checkCodeParam) {
        // Unlike getCaptcha, the check flattens its parameter with ClassToMap. The raw DBaseResult
        // has no typed payload.
        return mRepositoryManager.obtainRetrofitService(UserService.class).verifyCaptcha(ClassToMap.objectToMap(checkCodeParam));
    }

    @Override
    public Observable<DBaseResult> saveDepUpload(DepUploadParam uploadParam) {
        // The upload parameter object goes to NewsService.saveDepUpload directly, and only the
        // common result fields come back.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).saveDepUpload(uploadParam);
    }
}
