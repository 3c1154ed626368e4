/*
 * Declares a Model whose one Observable query turns a ModilarListParam into a DBaseResult wrapping
 * ModilarListData. The View receives the unwrapped data through handleListData, or a message
 * through showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

public interface NavigatorListFContract {
    interface Model extends IModel{
        Observable<DBaseResult<ModilarListData>> getListData(ModilarListParam param);
    }

    interface View extends IView{
        void showNoData(String msg);
        void handleListData(ModilarListData listData);
    }
}
