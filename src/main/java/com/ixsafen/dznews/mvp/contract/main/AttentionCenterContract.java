/*
 * Declares the model calls and view callbacks for a subscription center. The model provides a
 * range list for the left side, subscriptions by range id for the right side, a search and a
 * subscribe call, each returning an Observable of DBaseResult. The view gets each list, a no-data
 * message or the subscribe result.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.SubscritionsRightListParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SubscribeRange;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionSearchParam;

import io.reactivex.Observable;

import java.util.List;

public interface AttentionCenterContract {

    interface View extends IView {
        void handleSubscriptionLeftListData(SubscribeRange subscribeRange);

        void handleSubscriptionRightListData(List<CarouselNews> carouselNews);

        void showSubscriptionSearchResult(List<CarouselNews> carouselNews);

        /**
         * Receives the raw result together with a status and an index, which tell the view which
         * item and which state the call concerns.
         */
        void handleSubscribe(DBaseResult dBaseResult, int subscribeStatus, int currentIndex);

        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<DBaseResult<SubscribeRange>> getSubscribeRange(DBaseCommParam dBaseCommParam);

        Observable<DBaseResult<List<CarouselNews>>> getSubscriptionsByRangeId(SubscritionsRightListParam dBaseCommParam);

        Observable<DBaseResult<List<CarouselNews>>> getSubscribeSearchList(SubscriptionSearchParam dBaseCommParam);

        Observable<DBaseResult> subscribe(SubscriptionParam param);
    }
}
