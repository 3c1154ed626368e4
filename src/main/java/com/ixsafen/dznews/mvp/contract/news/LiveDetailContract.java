/*
 * Pairs one model call, which fetches live detail as an Observable of DBaseResult, with one view
 * callback that takes the unwrapped LiveDetailEntity.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.LiveDetailParam;

import io.reactivex.Observable;

/**
 * Live contract
 */

public interface LiveDetailContract {
    interface View extends IView{
        void handleLiveDetail(LiveDetailEntity liveDetailEntity);
    }

    interface Model extends IModel{
        Observable<DBaseResult<LiveDetailEntity>> getLiveDetail(LiveDetailParam liveDetailParam);
    }
}
