/*
 * Declares the Retrofit calls for live listings, a single live's detail, its report list, and
 * posting comments and likes. Every call is a POST whose full address is passed at call time
 * through @Url, with the parameter object sent as the request body. Each call returns an
 * Observable that emits the server's wrapped response.
 */
package com.dravator.live.model.api;

import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.entity.param.NoahLiveDetailParam;
import com.dravator.live.entity.param.NoahLiveListParam;
import com.dravator.live.entity.param.NoahLiveReportCommentParam;
import com.dravator.live.entity.param.NoahLiveReportLikeParam;
import com.dravator.live.entity.param.NoahLiveReportListParam;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NoahLiveService {

    @POST
    Observable<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>> getLiveList(@Url String url, @Body NoahLiveListParam body);

    @POST
    Observable<NoahLiveBaseResponse<NoahLiveEntity>> getLiveDetail(@Url String url, @Body NoahLiveDetailParam body);

    @POST
    Observable<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>> getById(@Url String url, @Body NoahLiveReportListParam body);

    /**
     * The response type is left raw, so callers read only its success flag and error message, not
     * typed data.
     */
    @POST
    Observable<NoahLiveBaseResponse> addComment(@Url String url, @Body NoahLiveReportCommentParam body);

    @POST
    Observable<NoahLiveBaseResponse> addLike(@Url String url, @Body NoahLiveReportLikeParam body);
}
