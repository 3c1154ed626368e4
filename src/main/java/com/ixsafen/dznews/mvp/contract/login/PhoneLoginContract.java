/*
 * Declares the model calls and view callbacks for phone login. login, getUserInfo and register
 * each return an Observable of DBaseResult, and the view has a matching handler for each outcome.
 */
package com.ixsafen.dznews.mvp.contract.login;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;

import io.reactivex.Observable;

public interface PhoneLoginContract {
    interface View extends IView {
        void handleLoginSuccess(LoginData ld);

        void handleUserInfo(DUser details);

        void handleRegisterSuccess();
    }

    interface Model extends IModel {
        /**
         * register below also yields LoginData rather than a separate result type.
         */
        Observable<DBaseResult<LoginData>> login(PhoneLoginParam params);

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam params);

        Observable<DBaseResult<LoginData>> register(RegisterParam params);
    }
}
