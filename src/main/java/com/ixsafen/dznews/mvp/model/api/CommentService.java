/*
 * Declares one Retrofit POST that sends an AddCommentParam as the request body with the fixed
 * InterceptorDoubleFilter: true header, and returns an untyped DBaseResult as an RxJava
 * Observable.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CommentService {

    /**
     * 提交评论
     * @return
     */
    @POST("Service/UserBizSvr.svc/EncryptComment")
    @Headers({"InterceptorDoubleFilter:true"})
    Observable<DBaseResult> addComment(@Body AddCommentParam commentParam);
}
