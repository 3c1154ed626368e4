/*
 * Turns an object into a string-to-string map by serializing it to JSON with Gson and parsing that
 * JSON back as Map<String, String>.
 */
package com.ixsafen.dznews.app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ClassToMap {

    public static Map<String, String> objectToMap(Object bean) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(bean); // 将对象序列化为json字符串
        return gson.fromJson(jsonString, new TypeToken<Map<String, String>>() {}.getType());
    }
}
