/*
 * Defines the MVP pair for collected news: the Model loads the collection as SimpleNews items and
 * sends a collect request via PraiseParam, and the View receives the list.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import java.util.List;

/**
 * Desc : 个人收藏Contract接口.
 */
public interface UserCollectionContract {
    interface View extends IView {

        void handleCollectionList(List<SimpleNews> data);

    }

    interface Model extends IModel {

        Observable<DBaseResult<List<SimpleNews>>> getCollectionList(DBaseCommParam commParam);

        /**
         * Returns a raw DBaseResult, and the View has no callback for its outcome.
         */
        Observable<DBaseResult> collectNews(PraiseParam collectionParam);

    }

}
