/*
 * Declares a topic post screen whose model fetches the post detail and one opinion's detail, posts
 * comments and reports shares, each as an Observable of DBaseResult. The view has two callbacks
 * for TopicCardDetailData, one for the opinion list and one for the post itself, plus separate
 * callbacks for opinion detail and a posted comment.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.TopicDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.TopicOpinionParam;

import io.reactivex.Observable;

//话题帖子详情
public interface TopicCardDetailContract {
    interface View extends IView{
        //观点列表
        void showOpinionList(TopicCardDetailData topicCardDetailData);
        /**
         * Takes the same type as showOpinionList, so one getTopicCardDetail result can feed either
         * callback or both.
         */
        void showTopicDetail(TopicCardDetailData topicCardDetailData);
        void showTopicOpinionDetail(TopicOpinionDetailData topicOpinionDetailData);
        //成功评论后，执行方法
        void commentSuc();
    }

    /**
     * addComment and shareSuc return an untyped DBaseResult carrying no payload.
     */
    interface Model extends IModel{
        //获取详情
        Observable<DBaseResult<TopicCardDetailData>> getTopicCardDetail(TopicDetailParam param);
        //获取观点
        Observable<DBaseResult<TopicOpinionDetailData>> getTopicOpinionDetail(TopicOpinionParam topicOpinionParam);
        //发布评论
        Observable<DBaseResult> addComment(AddCommentParam param);
        //转发
        Observable<DBaseResult> shareSuc(ForwardParam param);
    }
}
