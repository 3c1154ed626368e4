/*
 * Declares model calls and view callbacks for fetching and checking a captcha and for saving a
 * DepUploadParam. The model also loads type models by data type, sub-models by parent id and a
 * modilar list, each as an Observable of DBaseResult. Each model call has one view handler. The
 * captcha arrives as a String, and the check and save results arrive as raw DBaseResult.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.CheckCodeParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import java.util.List;

public interface DepQuizContract {

    interface View extends IView {
        void handleCaptchaResult(String captcha);

        void handlerCheckCaptchaResult(DBaseResult dbr);

        void handlerSaveDepUpload(DBaseResult dbr);

        void handleModelsByDatatype(List<DepQuizTypeData> models);

        void handleDepModelsById(List<SubDepData> models);

        void handleDepModilarList(List<DepModilarData> list);
    }

    interface Model extends IModel {
        Observable<DBaseResult<String>> getCaptcha(VerificationCodeParam params);

        /**
         * Returns a raw DBaseResult with no payload type, so callers get no typed data from it.
         */
        Observable<DBaseResult> checkCaptcha(CheckCodeParam params);

        Observable<DBaseResult> saveDepUpload(DepUploadParam params);

        Observable<DBaseResult<List<DepQuizTypeData>>> getModelsByDatatype(String dataType);

        Observable<DBaseResult<List<SubDepData>>> getDepModelsById(long pid);

        Observable<DBaseResult<List<DepModilarData>>> getDepModilarList();
    }
}
