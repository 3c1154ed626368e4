/*
 * Declares a gallery model that fetches picture detail, forwards it and collects it, each as an
 * Observable of DBaseResult. The view only receives the unwrapped PictureDetailData.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PictureDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

/**
 * Gallery contract
 */

public interface PhotoBrowContract {
    interface View extends IView{
        //图集数据回调
        void handlePictureRet(PictureDetailData pictureDetailData);
    }

    /**
     * Collecting takes PraiseParam, the same type the like calls use; the forward and collect
     * results have no view callback.
     */
    interface Model extends IModel{
        //获取详情
        Observable<DBaseResult<PictureDetailData>> getPictureDetail(PictureDetailParam param);
        //转发图集
        Observable<DBaseResult> forwardNews(ForwardParam param);
        //图集收藏
        Observable<DBaseResult> collectNews(PraiseParam param);
    }
}
