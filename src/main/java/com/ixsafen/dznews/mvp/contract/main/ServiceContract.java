/*
 * Declares the service list's Model and View. One Observable query turns a ModilarListParam into a
 * wrapped ModilarListData. The View receives the unwrapped data, or a message through showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

public interface ServiceContract {
    interface Model extends IModel{
        Observable<DBaseResult<ModilarListData>> getServiceListData(ModilarListParam param);
    }

    interface View extends IView{
        void handleServiceDatas(ModilarListData data);
        void showNoData(String msg);
    }
}
