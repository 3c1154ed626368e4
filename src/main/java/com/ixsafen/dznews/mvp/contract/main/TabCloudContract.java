/*
 * Declares a Model that fetches ModilarListData by a bare long tabId rather than a param object.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;

import io.reactivex.Observable;

public interface TabCloudContract {
    interface Model extends IModel{
        Observable<DBaseResult<ModilarListData>> getTabYunListData(long tabId);
    }

    interface View extends IView{
        /**
         * The View receives the unwrapped data. It has no showNoData callback.
         */
        void handleTabYunDatas(ModilarListData data);
    }
}
