/*
 * Fetches a comment list through UserService.getMineCommentList, passing the caller's string map
 * through as the query and returning the Observable of CommentItemData lists.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger builds this through CommentListModel_Factory, which supplies all three arguments from
     * providers.
     */
    @Inject
    public CommentListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // After this runs, Gson and Application are both null, so the model keeps no reference to
        // them past destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The map's keys and values are whatever the caller put in; no paging values or defaults are
     * added here.
     */
    @Override
    public Observable<DBaseResult<ArrayList<CommentItemData>>> getMineCommentList(Map<String,String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getMineCommentList(map);
    }
}
