/*
 * Declares a Model with three Observable queries, each wrapped in DBaseResult: user info and
 * navigation data, both from DBaseCommParam, and a list of CarouselNews from
 * ModilarNavigatorParams. The View has one handler per query, plus showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.ModilarNavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

public interface TabNewsContract {
    interface Model extends IModel {
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);

        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param);

        Observable<DBaseResult<List<CarouselNews>>> getModilarNavigatorData(ModilarNavigatorParams modilarNavigatorParams);
    }

    interface View extends IView {
        void handleUserInfo(DUser user);

        void handleNavigatorData(NavigationData data);

        void showNoData(String msg);

        /**
         * Unlike the other two handlers, this takes the whole DBaseResult instead of the unwrapped
         * list, so unwrapping is left to the View.
         */
        void handleModilarNavigatorData(DBaseResult<List<CarouselNews>> carouselModilarNav);
    }

}
