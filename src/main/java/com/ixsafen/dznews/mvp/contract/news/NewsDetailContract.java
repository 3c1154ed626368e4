/*
 * Declares three detail fetches and a share report, each returning an Observable of DBaseResult,
 * and a view with a single SimpleNews callback. Only getNewsDetail's payload matches that
 * callback; the DepDetailContent and UploadContentItemData results have no view method here.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.BLNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

public interface NewsDetailContract {
    interface View extends IView{
        void handleNewsDetail(SimpleNews simpleNews);
    }

    interface Model extends IModel{
        /**
         * Returns an untyped DBaseResult, so only the result's own fields are available.
         */
        Observable<DBaseResult> shareSuc(ForwardParam param);
        //获取微站详情
        Observable<DBaseResult<DepDetailContent>> getWZNewsDetail(String url);
        //获取新闻详情
        Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam param);
        //获取线索详情
        Observable<DBaseResult<UploadContentItemData>> getUploadContentNewsDetail(BLNewDetailParam param);
    }
}
