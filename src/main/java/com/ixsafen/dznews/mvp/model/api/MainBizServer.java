/*
 * Declares a single Retrofit GET that fetches an OSS STS token as a string payload, with the
 * InterceptorSingleFilter: true header and its path held in a public constant.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface MainBizServer {

    String OSS_STS_ADDRESS="Service/MainBizSvr.svc/GetStsToken";
    /**
     * 请求获取OSS STS授权
     * @return
     */
    @GET(OSS_STS_ADDRESS)
    @Headers({"InterceptorSingleFilter:true"})
    Observable<DBaseResult<String>> getOssSTSToken();
}
