/*
 * Defines the profile screen's MVP pair: the Model reads the user and their score and sends
 * updates for avatar, mobile number, name and password, and the View gets a callback for each
 * success or loaded value. Among the write-style requests, uploadUserHead and getVerifyCode emit a
 * String payload, while the four update calls return a raw DBaseResult.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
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

import okhttp3.MultipartBody;

/**
 * Desc : 用户信息Contract接口.
 */
public interface UserInfoContract {


    interface View extends IView {

        void handleUserInfo(DUser dUser);

        void handleUpdateUserHeadSuccess();

        void handleUpdateMobileSucccess();

        void handleUpdateUserNameSuccess();

        void handleUpdatePwdSucccess();

        /**
         * Receives the UserScoreData payload that getUserScore emits, fetched with its own
         * UserScoreParam instead of the shared DBaseCommParam.
         */
        void handleUserScoreSuccess(UserScoreData userScoreData);

    }

    interface Model extends IModel {

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam commParam);

        /**
         * Takes an OkHttp MultipartBody.Part, so the file is sent as one part of a multipart
         * request body.
         */
        Observable<DBaseResult<String>> uploadUserHead(MultipartBody.Part part);

        Observable<DBaseResult> updateUserAvatar(UpdateUserHeadParam updateUserHeadParam);

        Observable<DBaseResult> updateMobile(UpdateMobileParam updateMobileParam);

        Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam verificationCodeParam);

        Observable<DBaseResult> updateUserName(UpdateUserNameParam updateUserNameParam);

        Observable<DBaseResult> updatePwd(UpdatePasswordParam updatePasswordParam);

        Observable<DBaseResult<UserScoreData>> getUserScore(UserScoreParam userScoreParam);


    }

}
