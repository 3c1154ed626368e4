/*
 * Declares one Retrofit POST that sends a UserScoreParam body with the fixed
 * InterceptorDoubleFilter: true header and returns UserScoreData wrapped in DBaseResult as an
 * RxJava Observable.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.main.param.UserScoreParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ScoreService {

    /**
     * 获取用户积分
     * @param param
     * @return
     */
    @POST("Service/ScoreSvr.svc/EncryptUserScoreRank")
    @Headers({"InterceptorDoubleFilter:true"})
    Observable<DBaseResult<UserScoreData>> getUserScore(@Body UserScoreParam param);

}
