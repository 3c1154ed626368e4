/*
 * Declares a Model with four actions: like or dislike, comment, collect and share. Each returns an
 * untyped DBaseResult, so no payload is exposed. likeHateNews and collectNews share PraiseParam.
 * The View declares only handleCommentSuccess.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

public interface ShortVideoDetailPageContract {
    interface Model extends IModel{
        Observable<DBaseResult> likeHateNews(PraiseParam param);
        Observable<DBaseResult> addComment(AddCommentParam addCommentParam);
        Observable<DBaseResult> collectNews(PraiseParam param);
        Observable<DBaseResult> shareSuccess(ForwardParam param);
    }

    interface View extends IView{
        void handleCommentSuccess();
    }
}
