/*
 * Declares the Retrofit calls for account work: verification codes, login, registration, password
 * and mobile changes, avatar upload and update, user info, logout, feedback, subscriptions, the
 * user's comments, replies and push lists, collecting and renaming. Most writes post a parameter
 * object as the body with the fixed InterceptorDoubleFilter: true header; getUserInfo carries
 * InterceptorSingleFilter instead, and loginOut posts its DBaseCommParam with no header. Reads
 * take a string map that Retrofit turns into query parameters, throwing IllegalArgumentException
 * on a null key or value. Each method returns a cold RxJava Observable, so nothing is sent until
 * subscription.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SubscribeRange;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * verifyCaptcha is a GET with a query map yet carries the same header as the encrypted POSTs, so
 * its parameters travel in the URL rather than in a body. uploadUserHead is the only multipart
 * call: the caller builds the MultipartBody.Part holding the file, the act=UserHead query is fixed
 * in the path, and it returns a string payload; updateUserAvatar is a separate POST taking an
 * UpdateUserHeadParam. login and register both yield LoginData, while raw DBaseResult methods
 * expose only base result fields. All paths lack a leading slash, so they are appended to the base
 * URL's path.
 */
public interface UserService {

    /**
     * 获取验证码
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptRequireCaptcha")
    Observable<DBaseResult<String>> getVerifyCode(@Body VerificationCodeParam param);

    /**
     * 验证码验证
     *
     * @param map
     * @return
     */
    @GET("Service/UserBizSvr.svc/EncryptVerifyCaptcha")
    @Headers("InterceptorDoubleFilter:true")
    Observable<DBaseResult> verifyCaptcha(@QueryMap Map<String, String> map);

    /**
     * 更新用户头像
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptUpdateUserHead")
    Observable<DBaseResult> updateUserAvatar(@Body UpdateUserHeadParam param);

    /**
     * 上传用户头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("App/Upload/SaveFile.ashx?act=UserHead")
    Observable<DBaseResult<String>> uploadUserHead(@Part MultipartBody.Part file);

    /**
     * @param param 登录参数
     * @return
     */
    @POST("Service/UserBizSvr.svc/EncryptLogin")
    @Headers({"InterceptorDoubleFilter:true"})
    Observable<DBaseResult<LoginData>> login(@Body PhoneLoginParam param);


    /**
     * 修改用户手机号码
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptUpdateUserMobile")
    Observable<DBaseResult> updateMobile(@Body UpdateMobileParam param);

    /**
     * 用户注册
     *
     * @param param
     * @return
     */

    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptRegister")
    Observable<DBaseResult<LoginData>> register(@Body RegisterParam param);

    /**
     * 修改用户密码
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptUpdateUserPassword")
    Observable<DBaseResult> updatePassword(@Body UpdatePasswordParam param);

    /**
     * 重置用户密码
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptResetUserPassword")
    Observable<DBaseResult> resetPwd(@Body ResetPwdParam param);

    /**
     * 获取用户信息
     *
     * @param commParam
     * @return
     */
    @Headers({"InterceptorSingleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptLoginUserData")
    Observable<DBaseResult<DUser>> getUserInfo(@Body DBaseCommParam commParam);

    /**
     * 退出登录
     *
     * @param commParam
     * @return
     */
    @POST("Service/UserSvr.svc/Logout")
    Observable<DBaseResult> loginOut(@Body DBaseCommParam commParam);

    /**
     * 用户反馈
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptUserFeedBack")
    Observable<DBaseResult> userFeedBack(@Body FeedBackParam param);
    /**
     * 获取订阅标签
     *
     * @param map
     * @return
     */
    @GET("Service/SubscriptionSvr.svc/GetSubscribeRange")
    Observable<DBaseResult<SubscribeRange>> getSubscribeRange(@QueryMap Map<String, String> map);

    /**
     * 根据订阅标签ID获取相应的订阅信息
     *
     * @param map
     * @return
     */
    @GET("Service/SubscriptionSvr.svc/GetSubscriptionsByRangeId")
    Observable<DBaseResult<List<CarouselNews>>> getSubscriptionsByRangeId(@QueryMap Map<String, String> map);

    /**
     * 提交订阅信息的ID以及对应的订阅标签信息的ID给服务器
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptSubscribe")
    Observable<DBaseResult> subscribe(@Body SubscriptionParam param);

    /**
     * 搜索订阅信息
     *
     * @param map
     * @return
     */
    @GET("Service/SubscriptionSvr.svc/GetSubscribeSearch")
    Observable<DBaseResult<List<CarouselNews>>> getSubscribeSearch(@QueryMap Map<String, String> map);

    /**
     * 我的评论
     *
     * @param param
     * @return
     */
    @GET("Service/UserSvr.svc/GetUserComment")
    Observable<DBaseResult<ArrayList<CommentItemData>>> getMineCommentList(@QueryMap Map<String, String> param);

    /**
     * 用户回复通知列表
     *
     * @param param
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentReplyListByUserId")
    Observable<DBaseResult<ArrayList<ReplyItemData>>> getReplyList(@QueryMap Map<String, String> param);

    /**
     * 用户推送列表
     *
     * @param param
     * @return
     */
    @GET("Service/MainSvr.svc/GetPushList")
    Observable<DBaseResult<ArrayList<PushListItemData>>> getPushList(@QueryMap Map<String, String> param);

    /**
     * 收藏操作
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptCollection")
    Observable<DBaseResult> collection(@Body CollectionParam param);

    /**
     * 更新用户名称
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptUpdateUserName")
    Observable<DBaseResult> updateUserName(@Body UpdateUserNameParam param);
}
