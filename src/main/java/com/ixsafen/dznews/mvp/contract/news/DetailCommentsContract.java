/*
 * Declares the view callbacks and model calls for a news item's comment list. Each model call
 * returns an RxJava Observable, and the view takes the unwrapped results. The model covers loading
 * comments, posting a comment, fetching a user, and liking comments. Likes are saved as
 * CommentLoveDB rows, read back per news id through getLoveList and saveLove, and also sent
 * remotely through sendLove.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.comment.param.CommentListParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface DetailCommentsContract {
    interface View extends IView{
        void showCommentList(ArrayList<CommentItemData> commentItemDataList);
        //评论成功回调
        void commentSuccess();
        //是否登录
        void isLogin(DUser loginDUser);
        void handleLoveList(List<CommentLoveDB> commentLoveList);
        /**
         * The cancel flag and comment id come back with the result, so the handler can tell which
         * comment changed and in which direction.
         */
        void handleSendLove(DBaseResult baseResult, boolean isCancel, long commentId);
        void handleSaveLove(Integer result);
    }

    interface Model extends IModel{
        //读取缓存点赞列表
        Observable<List<CommentLoveDB>> getLoveList(long newsId);
        //保存点赞列表
        Observable<Integer> saveLove(CommentLoveDB commentLoveDB);
        //发送点赞
        Observable<DBaseResult> sendLove(PraiseParam praiseParam, boolean isCancel);
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam dBaseCommParam);
        //发布评论
        Observable<DBaseResult> addComment(AddCommentParam param);
        /**
         * The list arrives wrapped in DBaseResult, but showCommentList takes the bare ArrayList,
         * so the payload must be extracted before it reaches the view.
         */
        Observable<DBaseResult<ArrayList<CommentItemData>>> getDetailComments(CommentListParam param);
    }
}
