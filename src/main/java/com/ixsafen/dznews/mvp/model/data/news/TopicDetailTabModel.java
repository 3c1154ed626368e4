/*
 * Holds the repository manager, Gson and Application for the topic detail tab but declares no
 * request methods of its own. It hands the repository manager to BaseModel and releases the other
 * two references in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.news.TopicDetailTabContract;

import javax.inject.Inject;

@FragmentScope
public class TopicDetailTabModel extends BaseModel implements TopicDetailTabContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TopicDetailTabModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
}
