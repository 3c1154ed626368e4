/*
 * Declares the actions behind a news comment bar: posting a comment, collecting, liking or
 * disliking and undoing that, reporting a share, and fetching the user's info. Six of the seven
 * Model calls return a raw DBaseResult with no typed payload; only getUserInfo carries data, a
 * DUser.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;

import io.reactivex.Observable;

/**
 * Desc : 评论条Contract接口.
 */
public interface CommentBarContract {
    interface View extends IView {

        void commentSuccess();

        /**
         * Takes a success flag plus an int type, so one callback covers more than one case, told
         * apart by the type value.
         */
        void checkLogin(boolean isSuc, int type);

        void handleShareStatics(DBaseResult dBaseResult);

    }

    interface Model extends IModel {

        Observable<DBaseResult> addComment(AddCommentParam addCommentParam);

        Observable<DBaseResult> collection(CollectionParam collectionParam);

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam commParam);

        Observable<DBaseResult> collectNews(PraiseParam collectionParam);

        Observable<DBaseResult> likeHateNews(PraiseParam collectionParam);

        Observable<DBaseResult> cancelLikeHateNews(PraiseParam collectionParam);

        Observable<DBaseResult> shareSuc(ForwardParam yJRewardParam);

    }

}
