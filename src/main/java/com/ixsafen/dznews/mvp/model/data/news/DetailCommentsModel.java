/*
 * Serves a news item's comment screen with data from two sources. Remote calls go through Retrofit
 * services obtained from the repository manager: the comment list, user info, posting a comment,
 * and liking or cancelling a like. Local calls go through DBDataManager for the stored like
 * records of comments. Every method returns an RxJava Observable. The remote methods hand back the
 * service's observable unchanged, while the database methods run their work at call time and wrap
 * the result. The database methods need the Application stored at construction, so they must be
 * called before onDestroy clears it.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.api.CommentService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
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

import javax.inject.Inject;

/**
 * Scoped to a fragment by the framework's FragmentScope, so one instance serves a fragment's
 * presenter for that scope.
 */
@FragmentScope
public class DetailCommentsModel extends BaseModel implements DetailCommentsContract.Model
{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DetailCommentsModel(IRepositoryManager repositoryManager, Gson gson, Application application)
    {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops the Gson and Application references after the base cleanup, so a model kept past the
     * screen's life does not hold the Application.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * The parameter object is turned into a map by ClassToMap.objectToMap before it reaches the
     * service, while getUserInfo and addComment pass their parameter objects through as they are.
     */
    @Override
    public Observable<DBaseResult<ArrayList<CommentItemData>>> getDetailComments(CommentListParam param)
    {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getDetailComments(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param)
    {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult> addComment(AddCommentParam param)
    {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(param);
    }

    /**
     * The database query runs on the calling thread when this method is invoked, not when the
     * Observable is subscribed. Choose the calling thread with that in mind.
     */
    @Override
    public Observable<List<CommentLoveDB>> getLoveList(long id)
    {
        // A blank CommentLoveDB carrying only the news id is used as the query template for the
        // lookup.
        CommentLoveDB temp = new CommentLoveDB();
        temp.setNewsId(id);
        List<CommentLoveDB> reList = DBDataManager.getInstance(mApplication).getCommentLoveDbList(temp);
        // A null result is replaced by an empty list so the Observable always emits a usable list.
        // RxJava 2 does not allow a null item.
        if (reList == null)
        {
            reList = new ArrayList<>();
        }
        // fromArray receives the single list as its one vararg element, so the Observable emits
        // the whole list once and completes, rather than emitting each record.
        return Observable.fromArray(reList);
    }

    /**
     * The save runs right away and Observable.just only wraps its integer result. Subscribers get
     * that one value, and the write has already happened even if nobody subscribes.
     */
    @Override
    public Observable<Integer> saveLove(CommentLoveDB commentLoveDB)
    {
        return Observable.just(DBDataManager.getInstance(mApplication).saveCommentLiveDb(commentLoveDB));
    }

    /**
     * A true like calls likeHateNews and a false like calls cancelLikeHateNews with the same
     * PraiseParam, so one call site can toggle a like.
     */
    @Override
    public Observable<DBaseResult> sendLove(PraiseParam param, boolean like)
    {
        return like ? mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(param) : mRepositoryManager.obtainRetrofitService(NewsService.class).cancelLikeHateNews(param);
    }
}
