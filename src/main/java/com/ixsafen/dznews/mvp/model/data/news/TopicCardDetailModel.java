/*
 * Issues the network requests behind a topic card detail screen. Each request method fetches a
 * Retrofit service from the repository manager held by BaseModel and returns that service's
 * Observable unchanged, leaving subscription, threading and result handling to the caller. The two
 * detail queries first flatten their parameter object into a map, while the share and comment
 * calls pass the parameter object itself. onDestroy drops the held Gson and Application
 * references.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.api.CommentService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.TopicDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.TopicOpinionParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TopicCardDetailModel extends BaseModel implements TopicCardDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TopicCardDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<TopicCardDetailData>> getTopicCardDetail(TopicDetailParam param) {
        // The service receives a map built from the parameter's fields rather than the object
        // itself, and getTopicOpinionDetail below follows the same path.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getTopicDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<TopicOpinionDetailData>> getTopicOpinionDetail(TopicOpinionParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getTopicOpinionDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam param) {
        // Unlike the detail queries, the ForwardParam goes to the service unchanged, with no map
        // conversion.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }

    @Override
    public Observable<DBaseResult> addComment(AddCommentParam param) {
        // This is the only call here that uses CommentService rather than NewsService, and the
        // parameter is again passed unconverted.
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(param);
    }
}
