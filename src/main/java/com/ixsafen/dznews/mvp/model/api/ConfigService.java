/*
 * Declares the Retrofit calls used at start-up and for configuration: app initialisation, user
 * switches, login platform settings, the splash image, the version check, footer navigation and a
 * speech-synthesis token. Reads are GET calls that take a string map as query parameters, and
 * Retrofit throws IllegalArgumentException if that map holds a null key or value. initApp posts an
 * InitParam body with the fixed InterceptorDoubleFilter: true header, while getNLSToken sends no
 * parameters and carries InterceptorSingleFilter: true instead.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.CheckUpdateData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.VoiceToken;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths differ in their leading slash: initApp and getNLSToken start with /, so Retrofit resolves
 * them from the host root and drops any path on the base URL, while the others are appended to the
 * base URL's path; the two kinds only reach the same prefix when the base URL has no path. Each
 * call returns a cold Observable, so its request is sent on subscription.
 */
public interface ConfigService {

    /**
     * 初始化app
     *
     * @param param
     * @return
     */
    @POST("/Service/MainBizSvr.svc/Encryptinit")
    @Headers({"InterceptorDoubleFilter:true"})
    Observable<DBaseResult<AppInitData>> initApp(@Body InitParam param);

    /**
     * 获取用户开关
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetUserConfigs")
    Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(@QueryMap Map<String, String> map);

    /**
     * 获取登陆平台配置
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetLoginConfigs")
    Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(@QueryMap Map<String, String> map);

    /**
     * 获取开机图片
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/getSplash")
    Observable<DBaseResult<SplashPicture>> getSplash(@QueryMap Map<String, String> map);

    /**
     * 获取版本信息
     *
     * @param map
     * @return
     */
    @GET("Service/MainSvr.svc/GetVersion")
    Observable<DBaseResult<CheckUpdateData>> checkversion(@QueryMap Map<String, String> map);

    /**
     * 获取底部导航数据
     * @param map
     * @return
     */
    @GET("Service/IndexBizSvr.svc/GetFooter")
    Observable<DBaseResult<FooterData>> getFooterData(@QueryMap Map<String, String> map);
    /**
     * 请求获取语音合成token
     *
     * @return
     */
    @GET("/Service/MainBizSvr.svc/GetNLSToken")
    @Headers({"InterceptorSingleFilter:true"})
    Observable<DBaseResult<VoiceToken>> getNLSToken();
}
