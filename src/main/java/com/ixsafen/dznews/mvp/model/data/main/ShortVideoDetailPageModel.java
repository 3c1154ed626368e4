/*
 * Sends the user actions of a short-video detail page to the server. Liking, collecting and
 * forwarding go through NewsService, and adding a comment goes through CommentService. Unlike the
 * map-based models beside it, each method hands its parameter object to the service as-is. It
 * returns that call's Observable of an untyped DBaseResult, so callers get a status result with no
 * typed payload. Services are looked up through the inherited repository manager on every call,
 * and onDestroy clears the held Gson and Application.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;
import com.ixsafen.dznews.mvp.model.api.CommentService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ShortVideoDetailPageModel extends BaseModel implements ShortVideoDetailPageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ShortVideoDetailPageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base teardown runs first, then the Gson and Application references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Same PraiseParam type as collectNews; only the NewsService method differs.
     */
    @Override
    public Observable<DBaseResult> likeHateNews(PraiseParam praiseParams) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(praiseParams);
    }

    @Override
    public Observable<DBaseResult> collectNews(PraiseParam praiseParams) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).collectNews(praiseParams);
    }

    /**
     * The contract calls this shareSuccess, but the request made is NewsService.forwardNews with
     * the ForwardParam unchanged.
     */
    @Override
    public Observable<DBaseResult> shareSuccess(ForwardParam forwardParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(forwardParam);
    }

    /**
     * The only call in this model that uses CommentService instead of NewsService.
     */
    @Override
    public Observable<DBaseResult> addComment(AddCommentParam addCommentParams) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(addCommentParams);
    }
}
