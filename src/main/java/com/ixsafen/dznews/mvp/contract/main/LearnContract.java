/*
 * Declares one model call, getTabYunListData, that loads ModilarListData for a ModilarListParam as
 * an Observable of DBaseResult, with view callbacks for that data or for a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

public interface LearnContract {

    interface View extends IView {
        void handleLearnPackageDatas(ModilarListData data);

        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<DBaseResult<ModilarListData>> getTabYunListData(ModilarListParam params);
    }
}
