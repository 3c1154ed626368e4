/*
 * Declares the subscription list's Model and View. The Model's single query wraps ModilarListData
 * in a DBaseResult inside an Observable.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

public interface MySubscriptionContract {
    interface Model extends IModel {
        /**
         * The View gets the unwrapped ModilarListData through handleSubscriptionListData, or a
         * message through showNoData.
         */
        Observable<DBaseResult<ModilarListData>> getSubscribeListData(ModilarListParam listParam);
    }

    interface View extends IView {
        void handleSubscriptionListData(ModilarListData listData);

        void showNoData(String msg);
    }
}
