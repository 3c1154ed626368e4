/*
 * Declares the Retrofit calls for core app data: push messages, channel navigation, hot headlines,
 * modular navigation, picture galleries, the list, search and detail of local apps, local app
 * initialisation and department lists. All are GET calls except initLocalApp, which posts an
 * InitParam body with the fixed InterceptorDoubleFilter: true header and gets AppInitData back,
 * the same types ConfigService.initApp uses on a different path.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getPushInfo is the one method whose result is not wrapped in DBaseResult: the response body
 * converts straight to PushItem, so code that unwraps DBaseResult cannot be reused for it.
 * Query-map methods need a map with no null key or value, since Retrofit throws
 * IllegalArgumentException on either; getDepData instead takes a single appId, which Retrofit
 * leaves out of the URL when it is null. Paths here have no leading slash, so they are appended to
 * the base URL's path.
 */
public interface CoreService {

    /**
     * 获取推送信息
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetPushMessage")
    Observable<PushItem> getPushInfo(@QueryMap Map<String,String> map);

    /**
     * 获取导航栏
     *
     * @param map
     * @return
     */
    @GET("Service/IndexSvr.svc/GetNavigation")
    Observable<DBaseResult<NavigationData>> getNavigatorData(@QueryMap Map<String, String> map);

    /**
     * 按热度获取频道头条列表
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentByIsHot")
    Observable<DBaseResult<List<SimpleNews>>> getContentByIsHot(@QueryMap Map<String, String> map);
    /**
     * 获取模件导航栏
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetModilarNavigation")
    Observable<DBaseResult<List<CarouselNews>>> getModilarNavigatorData(@QueryMap Map<String, String> map);

    /**
     * 请求图集数据
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentAtlas")
    Observable<DBaseResult<PictureDetailData>> getPictureDetail(@QueryMap Map<String, String> map);

    /**
     * 获取本地app列表
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetLocal")
    Observable<DBaseResult<List<LocalAppParent>>> getLocalApps(@QueryMap Map<String, String> map);

    /**
     * 初始化本地app
     *
     * @param param
     * @return
     */
    @POST("Service/MainBizSvr.svc/EncryptLocalInit")
    @Headers({"InterceptorDoubleFilter:true"})
    Observable<DBaseResult<AppInitData>> initLocalApp(@Body InitParam param);

    /**
     * 获取单个本地app信息
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetLocalAuto")
    Observable<DBaseResult<LocalItem>> getLocalAppItem(@QueryMap Map<String, String> map);

    /**
     * 搜索本地app
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetLocalSearch")
    Observable<DBaseResult<List<LocalItem>>> searchLocalApp(@QueryMap Map<String, String> map);

    /**
     * 请求机构数据
     * @param appId
     * @return
     */
    @GET("Service/DepartmentSvr.svc/GetDepList")
    Observable<DBaseResult<List<DepData>>> getDepData(@Query("appId") String appId);
}
