/*
 * Splits a URL at "?" to get either the part before it or the query string after it, and
 * getParamsMap turns that query string into a map of keys to values.
 */
package com.ixsafen.dznews.mvp.tools;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Description: <URL解析>
 */
public class UrlAnalysisUtil {

    /**
     * 获取基路由
     */
    public static String getBaseUrl(String url) {

        // Null or empty input gives null; for "a/b?x=1" the split gives ["a/b", "x=1"] and "a/b"
        // is returned, while a URL with no "?" comes back whole.
        if (!TextUtils.isEmpty(url)) {
            String arr[] = url.split("[?]");
            if (arr.length > 0) {
                return arr[0];
            }
        }
        return null;
    }


    /**
     * 获取参数字符串
     */
    private static String getParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            String arr[] = url.split("[?]");
            // Only the text between the first and second "?" is returned, so "a?x=1?y=2" gives
            // "x=1".
            if (arr.length > 1 && arr[0] != null) {
                return arr[1];
            }
        }
        return null;
    }

    /**
     * 将参数解析为键值对，没有值的参数对应空字符串
     */
    public static HashMap<String, String> getParamsMap(String url) {
        HashMap<String, String> map = new HashMap<>();
        String params = getParams(url);
        if (!TextUtils.isEmpty(params)) {
            String arr[] = params.split("[&]");
            if (arr.length > 0) {
                for (String item : arr) {
                    // A limit of 2 keeps later "=" signs in the value, so "k=a=b" maps k to "a=b"
                    // and "k" alone maps to ""; empty pieces from "&&" are skipped, and a repeated
                    // key keeps its last value.
                    String itemArr[] = item.split("[=]", 2);
                    if (itemArr.length > 1)
                        map.put(itemArr[0], itemArr[1]);
                    else if(itemArr.length > 0 && !TextUtils.isEmpty(itemArr[0]))
                        map.put(itemArr[0], "");
                }
            }
        }
        return map;
    }

}
