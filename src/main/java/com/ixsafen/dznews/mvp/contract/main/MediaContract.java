/*
 * Declares the media list's Model and View as nested interfaces. The Model returns an RxJava
 * Observable of DBaseResult wrapping ModilarListData, which is the type handleMediaDatas takes
 * once unwrapped, and showNoData carries a message instead.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

public interface MediaContract {
    interface Model extends IModel{
        Observable<DBaseResult<ModilarListData>> getMediaListData(ModilarListParam param);
    }

    interface View extends IView{
        void handleMediaDatas(ModilarListData data);
        void showNoData(String msg);
    }
}
