/*
 * Gathers the account-editing requests of an activity-scoped user info screen: loading the user,
 * uploading a head image and setting the avatar, reading the score, renaming, requesting a
 * verification code, changing the mobile number and changing the password. All but the score call
 * go to UserService; getUserScore goes to ScoreService. Each method returns the service Observable
 * without combining calls, so any sequence, such as asking for a code before changing the mobile
 * number, is driven by the caller.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.api.ScoreService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.main.param.UserScoreParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    /**
     * Sends the image as one multipart part and returns a String result; this model does not feed
     * that string into updateUserAvatar, so any link between the two requests is made by the
     * caller.
     */
    @Override
    public Observable<DBaseResult<String>> uploadUserHead(MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadUserHead(part);
    }

    @Override
    public Observable<DBaseResult> updateUserAvatar(UpdateUserHeadParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateUserAvatar(param);
    }

    /**
     * The only call here that goes through ScoreService rather than UserService.
     */
    @Override
    public Observable<DBaseResult<UserScoreData>> getUserScore(UserScoreParam param) {
        return mRepositoryManager.obtainRetrofitService(ScoreService.class).getUserScore(param);
    }

    @Override
    public Observable<DBaseResult> updateUserName(UpdateUserNameParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateUserName(param);
    }

    /**
     * Returns a String result; updateMobile is a separate request, and nothing here checks that a
     * code was requested first.
     */
    @Override
    public Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(param);
    }

    @Override
    public Observable<DBaseResult> updateMobile(UpdateMobileParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateMobile(param);
    }

    /**
     * Calls UserService.updatePassword, although the contract method is named updatePwd.
     */
    @Override
    public Observable<DBaseResult> updatePwd(UpdatePasswordParam updatePwdParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updatePassword(updatePwdParam);
    }
}
