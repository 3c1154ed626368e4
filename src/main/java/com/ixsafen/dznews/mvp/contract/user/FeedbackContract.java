/*
 * Defines the feedback screen's MVP pair: the Model loads the current user as a DUser and submits
 * a FeedBackParam, and the View gets the user and the submit result.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;

import io.reactivex.Observable;

/**
 * Desc : 意见反馈Contract接口.
 */
public interface FeedbackContract {

    interface View extends IView {

        void handleUserInfo(DUser dUser);

        /**
         * Receives the raw DBaseResult, leaving the View to read the outcome itself.
         */
        void handleFeedBackData(DBaseResult dBaseResult);

    }

    interface Model extends IModel {

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam commParam);

        Observable<DBaseResult> userFeedBack(FeedBackParam feedBackParam);

    }

}
