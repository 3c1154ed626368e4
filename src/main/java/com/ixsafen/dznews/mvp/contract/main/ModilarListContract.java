/*
 * Declares a Model and View pair. One Observable query takes a ModilarListParam and yields a
 * DBaseResult wrapping ModilarListData. The View receives that unwrapped data through
 * handleMediaDatas, or a plain message through showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

public interface ModilarListContract {
    interface Model extends IModel{
        Observable<DBaseResult<ModilarListData>> getMediaListData(ModilarListParam param);
    }

    interface View extends IView{
        void handleMediaDatas(ModilarListData data);
        void showNoData(String msg);
    }
}
