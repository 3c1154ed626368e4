/*
 * The model returns a PushItem directly, not wrapped in DBaseResult, and the view receives that
 * item together with a separate message string.
 */
package com.ixsafen.dznews.mvp.contract.push;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

public interface PushServiceContract {
    interface View extends IView{
        void handlePushInfo(PushItem pushItem, String message);
    }

    interface Model extends IModel{
        //获取推送信息
        Observable<PushItem> getPushInfo(PushInfoParam infoParam);
    }
}
