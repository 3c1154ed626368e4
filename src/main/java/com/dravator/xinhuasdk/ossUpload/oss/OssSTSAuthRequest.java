package com.dravator.xinhuasdk.ossUpload.oss;

import java.util.HashMap;

/**
 * the request for the access oss sts authorization server request
 */
public interface OssSTSAuthRequest {

    /**
     * Compared exactly, so only this value makes the provider add queryMap as url parameters.
     */
    String GET = "GET";

    /**
     * POST requests need a non-null body(), which is sent as JSON.
     */
    String POST = "POST";

    /**
     * 定义请求使用GET还是POST请求，默认GET请求
     * @return 请求方式
     */
    String method();

    /**
     * 定义使用POST请求时,请求需要携带的请求体,若method为GET,需返回null
     * @return 请求体数据
     */
    Object body();

    /**
     * 定义使用GET请求时,请求需要携带的查询参数,若method为POST或者无查询参数,需返回null
     * @return 查询参数表数据
     */
    HashMap<String, String> queryMap();

    /**
     * 定义请求包含的请求头信息
     * @return 请求头表数据
     */
    HashMap<String, String> headers();
}
