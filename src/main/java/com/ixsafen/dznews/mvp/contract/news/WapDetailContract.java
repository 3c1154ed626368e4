/*
 * Declares getNewsDetail and shareSuc with the same parameter types as NewsDetailContract. Its
 * view also has handleShareStatics, which takes shareSuc's raw DBaseResult instead of an unwrapped
 * payload.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

public interface WapDetailContract {
    interface View extends IView{
        void handleNewsDetail(SimpleNews simpleNews);
        void handleShareStatics(DBaseResult dBaseResult);
    }

    interface Model extends IModel{
        Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam param);
        Observable<DBaseResult> shareSuc(ForwardParam param);
    }
}
