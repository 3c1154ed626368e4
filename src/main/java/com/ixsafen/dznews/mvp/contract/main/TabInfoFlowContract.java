/*
 * Declares a Model whose one query turns a DBaseCommParam into a wrapped NavigationData. The View
 * receives the unwrapped data through handleNavigatorData, or a message through showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;

import io.reactivex.Observable;

public interface TabInfoFlowContract {
    interface Model extends IModel{
        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param);
    }

    interface View extends IView{
        void handleNavigatorData(NavigationData data);
        void showNoData(String msg);
    }
}
