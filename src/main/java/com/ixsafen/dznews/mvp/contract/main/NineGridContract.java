/*
 * Declares a Model with two Observable queries, one yielding NavigationData and one yielding
 * IndexPageData, each wrapped in DBaseResult. The View has one handler per unwrapped payload type.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;

import io.reactivex.Observable;

public interface NineGridContract {
    interface Model extends IModel{
        /**
         * Navigation data takes the shared DBaseCommParam, while the index page query needs its
         * own NewsHomePageParams. The View has no showNoData callback.
         */
        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param);
        Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams param);
    }

    interface View extends IView{
        void handleNavigatorData(NavigationData data);
        void handleIndexPageData(IndexPageData data);
    }
}
