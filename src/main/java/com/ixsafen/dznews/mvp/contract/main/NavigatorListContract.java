/*
 * Declares a Model with two independent Observable queries, one returning IndexPageData from
 * NewsHomePageParams and one returning NewsListData from NewsListParam. The View has one handler
 * per payload type plus showNoData for the empty or failed case.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

public interface NavigatorListContract {
    interface Model extends IModel{
        Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams param);
        Observable<DBaseResult<NewsListData>> getContentNewsList(NewsListParam param);
    }

    interface View extends IView{
        void showNoData(String msg);
        void handleIndexPageData(IndexPageData pageData);
        void handleNewsListData(NewsListData listData);
        /**
         * This takes the same NewsListData type as handleNewsListData, plus an int pid, so one
         * query result type feeds two separate View callbacks.
         */
        void handleSubListData(NewsListData listData, int pid);
    }
}
