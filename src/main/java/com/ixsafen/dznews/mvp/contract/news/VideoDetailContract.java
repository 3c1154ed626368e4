/*
 * Pairs one model call, which fetches video detail as an Observable of DBaseResult, with one view
 * callback that takes the unwrapped VideoDetailEntity.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.VideoDetailParam;

import io.reactivex.Observable;

public interface VideoDetailContract {
    interface View extends IView{
        void handleVideoDetailRet(VideoDetailEntity videoDetailEntity);
    }

    interface Model extends IModel{

        Observable<DBaseResult<VideoDetailEntity>> getVideoDetail(VideoDetailParam videoDetailParam);
    }
}
