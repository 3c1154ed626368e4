/*
 * Turns JSON text into Java objects with Gson, logging the exception message through Timber and
 * returning null or an empty list instead of throwing. The generic overloads build a
 * ParameterizedType with type() so that Gson can fill in type arguments, as SecretUtils.decode
 * does for DBaseResult<String>. getList parses each array element on its own with the given class,
 * and getlistMap reuses getList with HashMap as that class.
 */
package com.ixsafen.dznews.mvp.tools.encryption;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GsonTools {

    // 将json字符串转成JavaBean类
    public static <T> T getObject(String json, Class<T> clazz) {
        T t = null;
        try {
            t = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            Timber.e( "exception msg:" + e.getMessage());
        }
        return t;
    }

    // 将json字符串转成JavaBean类

    public static <T> T getObject(String json, Class<T> clazz, Class clazz1) {
        try {
            // clazz1 becomes the single type argument of clazz, so (DBaseResult.class,
            // String.class) reads the JSON as DBaseResult<String>; a call with exactly two classes
            // picks this overload over the varargs one.
            return new Gson().fromJson(json, type(clazz, clazz1));
        } catch (Exception e) {
            Timber.e( "exception msg:" + e.getMessage());
        }
        return null;
    }

    public static <T> T getObject(String json, Class<T> clazz,
                                  Class... clazzes) {
        try {
            // Each class in clazzes becomes one type argument of clazz, in the order given.
            return new Gson().fromJson(json, type(clazz, clazzes));
        } catch (Exception e) {
            Timber.e( "exception msg:" + e.getMessage());
        }
        return null;
    }

    //将json格式转换成list集合

    public static <T> List<T> getList(String json, Class<T> clazz) {
        List<T> list =  new ArrayList<>();
        // Null, empty or "[]" input skips parsing; if an element fails, the exception ends the
        // loop and the elements parsed before it are still returned.
        if(!TextUtils.isEmpty(json)&&!json.trim().equals("[]")) {
            try {
                JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                for (final JsonElement elem : array) {
                    list.add(new Gson().fromJson(elem, clazz));
                }
            } catch (Exception e) {
                Timber.e( "exception msg:" + e.getMessage());
            }
        }
        return list;
    }

    // 将json字符串转成List<Map<String,Object>>类
    public static List<? extends Map<String, Object>> getlistMap(String json) {
        Map<String, Object> map = new HashMap<>();
        // The map instance only supplies HashMap's class, so each element becomes a raw HashMap
        // filled with Gson's default value types.
        return getList(json, map.getClass());
    }

    /**
     * Builds a ParameterizedType by hand with no owner type; getActualTypeArguments hands back the
     * args array itself.
     */
    public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
