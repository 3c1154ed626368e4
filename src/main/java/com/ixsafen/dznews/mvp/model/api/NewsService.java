/*
 * Declares the Retrofit calls for news content: index and channel pages, article, video, live and
 * topic details, special-topic info, voice-reading lists, comments, uploads and department
 * submissions, plus the collect, like/dislike, cancel and forward actions. Reads are GET calls
 * whose parameters come from a string map turned into query parameters, or from a single named
 * @Query value; writes are POST calls whose parameter object is serialized as the body by the
 * converter set on the Retrofit instance. Every method returns a cold RxJava Observable, so the
 * request is sent only on subscription, and again for each further subscription.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.VoiceData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.VoiceParams;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewsService {

    /**
     * 获取首页频道头条数据
     *
     * @param map
     * @return
     */
    @GET("Service/IndexSvr.svc/GetIndexPage")
    Observable<DBaseResult<IndexPageData>> getIndexPage(@QueryMap Map<String, String> map);

    /**
     * 根据文章Id或导航Id取新闻列表数据
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentList")
    Observable<DBaseResult<NewsListData>> getContentNewsList(@QueryMap Map<String, String> map);

    /**
     * 获取模件列表信息
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetModilarList")
    Observable<DBaseResult<ModilarListData>> getModilarListData(@QueryMap Map<String, String> map);

    /**
     * 获取直播详情数据
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentDetailByPlaybill")
    Observable<DBaseResult<LiveDetailEntity>> getLiveDetail(@QueryMap Map<String, String> map);

    /**
     * 获取新闻文章列表
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentListBase")
    Observable<DBaseResult<NewsListData>> getContentNewsListBase(@QueryMap Map<String, String> map);

    /**
     * 获取文章详情数据
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentDetail")
    Observable<DBaseResult<SimpleNews>> getNewsDetail(@QueryMap Map<String, String> map);

    /**
     * 获取视频详情数据
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentDetailByVideo")
    Observable<DBaseResult<VideoDetailEntity>> getVideoDetail(@QueryMap Map<String, String> map);


    /**
     * 获取专题信息
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentTheme")
    Observable<DBaseResult<ThemeInfoData>> getThemeTetailInfo(@QueryMap Map<String, String> map);


    /**
     * 获取专题更多相关信息
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetThemeByContent")
    Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(@QueryMap Map<String, String> map);

    /**
     * 根据数据类型获取模件列表
     *
     * @param datatype
     * @return
     */
    @GET("Service/MainSvr.svc/GetModelsByDatatype")
    Observable<DBaseResult<List<DepQuizTypeData>>> getModelsByDatatype(@Query("dataType") String datatype);

    /**
     * 获取语音朗读文章列表
     *
     * @return
     */
    @POST("Service/ContentSvr.svc/GetVoiceReadingContentList")
    Observable<DBaseResult<List<VoiceData>>> getVoiceReadingContentList(@Body VoiceParams data);

    /**
     * 上传稿件
     *
     * @return
     */
    @Headers("InterceptorDoubleFilter:true")
    @POST("Service/UserBizSvr.svc/EncryptUploadByBase")
    Observable<DBaseResult> uploadContent(@Body UploadContentParam uploadContentParam);

    /**
     * 获取投稿数据
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetUploadContent")
    Observable<DBaseResult<UploadContentItemData>> getUploadContent(@QueryMap Map<String, String> map);

    /**
     * 获取我的投稿列表
     *
     * @param map
     * @return
     */
    @GET("Service/ContentSvr.svc/GetUploadContentList")
    Observable<DBaseResult<List<UploadContentItemData>>> getUploadContentList(@QueryMap Map<String, String> map);

    /**
     * 获取收藏列表
     *
     * @param map
     * @return
     */
    @GET("Service/ContentBizSvr.svc/GetContentsByCollection")
    Observable<DBaseResult<List<SimpleNews>>> getCollectionList(@QueryMap Map<String, String> map);

    /**
     * 获取机构投稿列表
     *
     * @param map
     * @return
     */
    @GET("Service/DepartmentSvr.svc/GetUploadContentList")
    Observable<DBaseResult<List<DepUploadData>>> getDepUploadContentList(@QueryMap Map<String, String> map);

    /**
     * 获取稿件详情
     *
     * @param id
     * @return
     */
    @GET("Service/DepartmentSvr.svc/GetDepUploadDetail")
    Observable<DBaseResult<DepDetailContent>> getWZNewsDetail(@Query("id") String id);

    /**
     * 获取信源分类
     *
     * @param depID
     * @return
     */
    @GET("Service/DepartmentSvr.svc/GetModelsById")
    Observable<DBaseResult<List<SubDepData>>> getDepModelsById(@Query("depID") long depID);

    /**
     * 根据信源获取模件数据
     *
     * @param appID
     * @return
     */
    @GET("Service/DepartmentSvr.svc/GetDepModilarData")
    Observable<DBaseResult<List<DepModilarData>>> getDepModilarData(@Query("appId") String appID);

    /**
     * 收集发布信息并反馈给服务器
     *
     * @param param
     * @return
     */
    @POST("Service/DepartmentSvr.svc/SaveDepUpload")
    Observable<DBaseResult> saveDepUpload(@Body DepUploadParam param);


    /**
     * 话题详情
     *
     * @param param
     * @return
     */
    @GET("Service/ContentBizSvr.svc/GetContentForumDetail")
    Observable<DBaseResult<TopicCardDetailData>> getTopicDetail(@QueryMap Map<String, String> param);


    /**
     * 话题观点详情
     * @param param
     * @return
     */
    @GET("Service/ContentBizSvr.svc/GetArgumentDetail")
    Observable<DBaseResult<TopicOpinionDetailData>> getTopicOpinionDetail(@QueryMap Map<String, String> param);

    /**
     * 获取详情评论
     *
     * @param param
     * @return
     */
    @GET("Service/ContentSvr.svc/GetContentComment")
    Observable<DBaseResult<ArrayList<CommentItemData>>> getDetailComments(@QueryMap Map<String, String> param);

    /**
     * 收藏
     *
     * @param param
     * @return
     */
    @POST("Service/UserSvr.svc/Collection")
    Observable<DBaseResult> collectNews(@Body PraiseParam param);

    /**
     * 取消赞、踩文章
     *
     * @param param
     * @return
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptPraiseCancal")
    Observable<DBaseResult> cancelLikeHateNews(@Body PraiseParam param);

    /**
     * 赞、踩文章
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptPraise")
    Observable<DBaseResult> likeHateNews(@Body PraiseParam param);

    /**
     * 转发文章
     */
    @Headers({"InterceptorDoubleFilter:true"})
    @POST("Service/UserBizSvr.svc/EncryptShare")
    Observable<DBaseResult> forwardNews(@Body ForwardParam param);



}
