/*
 * Declares the password-reset pair. The model exposes getVerifyCode and resetPwd, each as an
 * RxJava Observable of DBaseResult, and the view learns of success only through
 * handResetPwdSuccess, which takes no arguments.
 */
package com.ixsafen.dznews.mvp.contract.login;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

public interface FindPwdContract {
    interface View extends IView {
        void handResetPwdSuccess();
    }

    interface Model extends IModel {
        Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param);

        Observable<DBaseResult> resetPwd(ResetPwdParam param);
    }
}
