/*
 * Requests one page of live entries for the configured company. It fills a list parameter with the
 * company id and page, joins the configured host with the list path, and returns the Observable
 * from NoahLiveService for the presenter to subscribe to. On destroy, the held Gson and
 * Application references are cleared.
 */
package com.dravator.live.model;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.entity.param.NoahLiveListParam;
import com.dravator.live.model.api.NoahLiveService;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@FragmentScope
public class NoahLiveListModel extends BaseModel implements NoahLiveListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NoahLiveListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>> getNoahSenseLiveList(int page) {
        NoahLiveListParam noahLiveListParam = new NoahLiveListParam();
        String noahLiveListUrl = NoahLiveConfigure.getLiveAddressIp() + "/h5/live/getListByCompany.json";
        // The company id always comes from NoahLiveConfigure, so the list is limited to that
        // configured company.
        noahLiveListParam.setCompanyId(NoahLiveConfigure.getCompanyId());
        noahLiveListParam.setPage(page);
        return mRepositoryManager
                .obtainRetrofitService(NoahLiveService.class)
                .getLiveList(noahLiveListUrl, noahLiveListParam);
    }
}
