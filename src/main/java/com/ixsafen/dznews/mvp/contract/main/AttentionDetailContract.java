/*
 * Declares the model calls and view callbacks for one subscription's detail. The model provides a
 * news list fetched with NewsListParam and a subscribe call, both as Observables. The view has
 * handlers for the list, for the subscribe result with its status, and for a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;

import io.reactivex.Observable;

public interface AttentionDetailContract {

    interface View extends IView {
        void handleNewsListData(NewsListData data);

        void handleSubscribe(DBaseResult dBaseResult, int subscribeStatus);

        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<DBaseResult<NewsListData>> getContentNewsList(NewsListParam params);

        Observable<DBaseResult> subscribe(SubscriptionParam param);
    }
}
