/*
 * Declares the column-editing pair. The model fetches NavigationData for a DBaseCommParam as an
 * Observable of DBaseResult, and the view receives plain NavigationData through its single
 * handler.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;

import io.reactivex.Observable;

/**
 * @desc : 栏目编辑
 */
public interface ColumnEditContract {

    interface View extends IView {
        void handleNavigatorData(NavigationData navigationData);

    }

    interface Model extends IModel {
        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam dBaseCommParam);
    }
}
