/*
 * Declares the model calls and view callbacks for registration. getVerifyCode, register and login
 * each return an Observable of DBaseResult. The view has one handler for a finished login and one
 * for a finished registration.
 */
package com.ixsafen.dznews.mvp.contract.login;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

public interface RegisterContract {
    interface View extends IView {
        void handleLoginSuccess(LoginData ld);

        void handleRegisterSuccess();
    }

    interface Model extends IModel {
        /**
         * The payload is a String, unlike register and login, which both carry LoginData.
         */
        Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam params);

        Observable<DBaseResult<LoginData>> register(RegisterParam params);

        Observable<DBaseResult<LoginData>> login(PhoneLoginParam params);
    }
}
