/*
 * Declares a model with two separate calls, one to like news and one to cancel a like, both taking
 * PraiseParam; the view declares no callbacks.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

//Like/dislike
public interface LikeHateContract {
    interface View extends IView{
    }

    interface Model extends IModel{
        //赞新闻
        Observable<DBaseResult> likeHateNews(PraiseParam param);
        //取消赞
        Observable<DBaseResult> cancelLikeHateNews(PraiseParam param);
    }
}
