/*
 * Supplies the network calls behind a comment bar: loading the user, posting a comment, reporting
 * a share, liking or disliking news, undoing that, and two kinds of collecting. Each method asks
 * the repository manager for a Retrofit service interface and returns that service's Observable
 * unchanged, so threading, subscription and error handling stay with the caller. The methods share
 * no state besides the repository manager.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.CommentBarContract;
import com.ixsafen.dznews.mvp.model.api.CommentService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;

import io.reactivex.Observable;

public class CommentBarModel extends BaseModel implements CommentBarContract.Model {

    private Application mApplication;


    public CommentBarModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference once the model is destroyed, so the field is null from
        // then on.
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult> addComment(AddCommentParam param) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(param);
    }

    /**
     * Reports a share through NewsService.forwardNews; the method name differs from the endpoint,
     * but it is the same request that SettingModel.forwardNews sends.
     */
    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }

    @Override
    public Observable<DBaseResult> likeHateNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(param);
    }

    /**
     * Takes the same PraiseParam type as likeHateNews, so undoing a like or dislike needs the same
     * kind of param.
     */
    @Override
    public Observable<DBaseResult> cancelLikeHateNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).cancelLikeHateNews(param);
    }


    /**
     * Goes to UserService with a CollectionParam, while collectNews below goes to NewsService with
     * a PraiseParam; they are separate endpoints.
     */
    @Override
    public Observable<DBaseResult> collection(CollectionParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).collection(param);
    }

    @Override
    public Observable<DBaseResult> collectNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).collectNews(param);
    }

}
