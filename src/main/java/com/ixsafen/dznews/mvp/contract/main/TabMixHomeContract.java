/*
 * Declares a Model with two Observable queries, one for the home news page as IndexPageData and
 * one for NavigationData, each wrapped in DBaseResult. The View has one handler per unwrapped
 * payload, plus showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.Observable;

public interface TabMixHomeContract {
    interface Model extends IModel{
        Observable<DBaseResult<IndexPageData>> getHomeNewsData(NewsHomePageParams param);
        /**
         * Here navigation data takes a NavigatorParams, not the DBaseCommParam used by
         * getNavigatorData in other contracts.
         */
        Observable<DBaseResult<NavigationData>> getNavigatorData(NavigatorParams params);
    }

    interface View extends IView{
        void handleHomeNewsData(IndexPageData pageData);
        void handleNavigatorData(NavigationData data);
        void showNoData(String msg);
    }
}
