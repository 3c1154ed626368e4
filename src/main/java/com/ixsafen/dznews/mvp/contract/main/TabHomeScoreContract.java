/*
 * Declares a Model with three independent Observable queries, each wrapped in DBaseResult:
 * navigation data, user score and user info. Navigation and user info both take DBaseCommParam,
 * while the score takes a UserScoreParam. Each result has its own View handler, with showNoData
 * for the empty or failed case.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.main.param.UserScoreParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

public interface TabHomeScoreContract {
    interface Model extends IModel{
        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param);
        Observable<DBaseResult<UserScoreData>> getUserScore(UserScoreParam param);
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
    }

    interface View extends IView{
        void handleNavigatorData(NavigationData data);
        void showNoData(String msg);
        void handleUserScoreSuccess(UserScoreData data);
        /**
         * Receives the unwrapped DUser, not the DBaseResult around it.
         */
        void handleUserInfo(DUser user);
    }
}
