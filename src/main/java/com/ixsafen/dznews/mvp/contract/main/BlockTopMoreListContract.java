/*
 * Declares one model call that loads NewsListData as an Observable of DBaseResult, with view
 * callbacks for that data or for a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

public interface BlockTopMoreListContract {

    interface View extends IView {
        void handleNewsListBaseData(NewsListData newsListData);

        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<DBaseResult<NewsListData>> getNewsListBase(NewsListParam params);
    }
}
