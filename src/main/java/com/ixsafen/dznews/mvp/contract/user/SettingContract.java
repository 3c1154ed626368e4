/*
 * Defines the settings screen's MVP pair: the Model signs out and forwards a news item, both
 * returning a raw DBaseResult, and the View is told when sign-out succeeds.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;

import io.reactivex.Observable;

/**
 * Desc : 设置界面Contract接口.
 */
public interface SettingContract {
    interface View extends IView {
        void handleLoginOutSuccess();
    }

    interface Model extends IModel {
        Observable<DBaseResult> loginOut(DBaseCommParam commParam);

        Observable<DBaseResult> forwardNews(ForwardParam forwardParam);
    }

}
