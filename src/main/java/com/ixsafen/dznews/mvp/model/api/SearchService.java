/*
 * Declares two Retrofit GET calls, one for hot search words returned as a list of strings and one
 * that runs a search returning SimpleNews items; both take their query parameters from a string
 * map, which must hold no null key or value.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchService {


    /**
     * 获取搜索热词
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetHotWords")
    Observable<DBaseResult<ArrayList<String>>> getHotwords(@QueryMap Map<String, String> map);

    /**
     * 搜索
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentSearch")
    Observable<DBaseResult<ArrayList<SimpleNews>>> doSearch(@QueryMap Map<String, String> map);
}
