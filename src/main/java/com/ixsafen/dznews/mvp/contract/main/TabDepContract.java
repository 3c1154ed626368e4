/*
 * Declares a Model with two queries: user info from a DBaseCommParam, and a department list that
 * takes no argument at all.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

public interface TabDepContract {
    interface Model extends IModel{
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
        Observable<DBaseResult<List<DepData>>> getDepList();
    }

    interface View extends IView{
        void showNoData(String msg);
        /**
         * Unlike handleDepData, this receives the whole DBaseResult rather than the unwrapped
         * DUser, so unwrapping is left to the View.
         */
        void handleUserData(DBaseResult<DUser> data);
        void handleDepData(List<DepData> listData);
    }
}
