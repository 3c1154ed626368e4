/*
 * Builds the requests for one live session's detail, its report list, liking a report and
 * commenting on it. Each method fills a parameter object, forms the URL from the configured host
 * plus a fixed path, and hands both to NoahLiveService obtained from the repository manager. The
 * returned Observable is what the caller subscribes to; with Retrofit's RxJava adapter, the
 * request is sent on subscription rather than when these methods return.
 */
package com.dravator.live.model;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.entity.param.NoahLiveDetailParam;
import com.dravator.live.entity.param.NoahLiveReportCommentParam;
import com.dravator.live.entity.param.NoahLiveReportLikeParam;
import com.dravator.live.entity.param.NoahLiveReportListParam;
import com.dravator.live.model.api.NoahLiveService;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class NoahLiveDetailModel extends BaseModel implements NoahLiveDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NoahLiveDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // The base class keeps repositoryManager as mRepositoryManager, which every request method
        // below uses.
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The held references are dropped on destroy, so this model must not be used to build
        // requests afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NoahLiveBaseResponse<NoahLiveEntity>> getLiveDetail(long liveid, int upNum) {
        NoahLiveDetailParam noahLiveDetailParam = new NoahLiveDetailParam();
        // The host is read from NoahLiveConfigure on every call, so a changed host applies to the
        // next request.
        String noahLiveGetLiveDetailUrl = NoahLiveConfigure.getLiveAddressIp() + "/h5/live/getInfo.json";
        noahLiveDetailParam.setId(liveid);
        noahLiveDetailParam.setUpNum(upNum);
        // upNum is passed through unchanged, and identityType is always sent as "app".
        noahLiveDetailParam.setIdentityType("app");

        return mRepositoryManager
                .obtainRetrofitService(NoahLiveService.class)
                .getLiveDetail(noahLiveGetLiveDetailUrl, noahLiveDetailParam);
    }

    @Override
    public Observable<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>> getReportList(long liveid, int page) {
        NoahLiveReportListParam noahLiveReportListParam = new NoahLiveReportListParam();
        String noahLiveGetReportListUrl = NoahLiveConfigure.getLiveAddressIp() + "/h5/report/getById.json";
        // The live id is sent as the parameter's id, and the page number is passed through without
        // adjustment.
        noahLiveReportListParam.setId(liveid);
        noahLiveReportListParam.setPage(page);
        return mRepositoryManager
                .obtainRetrofitService(NoahLiveService.class)
                .getById(noahLiveGetReportListUrl, noahLiveReportListParam);
    }

    @Override
    public Observable<NoahLiveBaseResponse> addLike(long reportId, String reviewer, String uerid) {
        NoahLiveReportLikeParam noahLiveReportLikeParam = new NoahLiveReportLikeParam();
        String noahLiveReportLikeUrl = NoahLiveConfigure.getLiveAddressIp() + "/h5/comment/addLike.json";
        // The company id comes from the shared configuration, not from the caller. The uerid
        // argument becomes the userId field, and userType is always "app".
        noahLiveReportLikeParam.setCompanyId(NoahLiveConfigure.getCompanyId());
        noahLiveReportLikeParam.setReportId(reportId);
        noahLiveReportLikeParam.setReviewer(reviewer);
        noahLiveReportLikeParam.setUserId(uerid);
        noahLiveReportLikeParam.setUserType("app");

        return mRepositoryManager
                .obtainRetrofitService(NoahLiveService.class)
                .addLike(noahLiveReportLikeUrl, noahLiveReportLikeParam);
    }

    @Override
    public Observable<NoahLiveBaseResponse> addComment(long liveId, long reportId, String content, String reviewer, String userId) {
        NoahLiveReportCommentParam noahLiveReportCommentParam = new NoahLiveReportCommentParam();
        String noahLiveReportAddCommentUrl = NoahLiveConfigure.getLiveAddressIp() + "/h5/comment/addComment.json";
        noahLiveReportCommentParam.setCompanyId(NoahLiveConfigure.getCompanyId());
        // A comment carries both the live id and the report id, plus the same fixed company id and
        // "app" user type as addLike.
        noahLiveReportCommentParam.setLiveId(liveId);
        noahLiveReportCommentParam.setReportId(reportId);
        noahLiveReportCommentParam.setContent(content);
        noahLiveReportCommentParam.setReviewer(reviewer);
        noahLiveReportCommentParam.setUserId(userId);
        noahLiveReportCommentParam.setUserType("app");

        return mRepositoryManager
                .obtainRetrofitService(NoahLiveService.class)
                .addComment(noahLiveReportAddCommentUrl, noahLiveReportCommentParam);
    }
}
