/*
 * Records user events through SHWAnalytics.recordEvent, building for each call a fresh ArrayMap of
 * user, device and target fields. comeIn and leave send the target id and url, comment sends
 * targetUrl and the comment text but no ip, and share and like send targetUrl under the event
 * names "forward" and "praise" without a timestamp. Each map carries DUtils.getUserId(), the IMEI
 * from ImeiUtil, and empty strings for sex, profession, age and organization.
 */
package com.ixsafen.dznews.mvp.tools.statistic;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.shuwen.analytics.SHWAnalytics;
import com.dravator.xinhuasdk.utils.ImeiUtil;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.tools.NetWork;

public class StatisticBehaviourImpl implements IStatisticBehaviour {

    @Override
    public void comeIn(Context context,String targetId, String url) {
        // A new map is built on each call, so no event shares fields with another; ArrayMap keeps
        // keys unique, so putting a key again replaces its value.
        ArrayMap<String, String> mArrayMap = new ArrayMap<>();
        mArrayMap.put("userid", DUtils.getUserId());//用户在云平台注册的ID号
        mArrayMap.put("sex", "");//用户性别
        mArrayMap.put("profession", "");//用户职业：党员、学生、教师、记者、自由职业者
        mArrayMap.put("age", "");//用户年龄
        // NetWork.getIpAddress is called on each event except comment.
        mArrayMap.put("ip", NetWork.getIpAddress(context));//用户IP地址
        mArrayMap.put("targetID", targetId);//文章id
        mArrayMap.put("url", url);//接口的具体的URL链接
        mArrayMap.put("organization", "");//用户机构信息，结构如：A区a单位
        // The timestamp is milliseconds since the epoch at the time of the call, written as
        // decimal text.
        mArrayMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The IMEI is read again on each call rather than cached, and whatever ImeiUtil returns
        // goes in as deviceId.
        String imei = ImeiUtil.getIMEI(context);
        mArrayMap.put("deviceId", imei);
        SHWAnalytics.recordEvent("comeIn", mArrayMap);
    }

    @Override
    public void leave(Context context,String targetId, String url) {
        ArrayMap<String, String> mArrayMap = new ArrayMap<>();
        mArrayMap.put("userid", DUtils.getUserId());//用户在云平台注册的ID号
        mArrayMap.put("sex", "");//用户性别
        mArrayMap.put("profession", "");//用户职业：党员、学生、教师、记者、自由职业者
        mArrayMap.put("age", "");//用户年龄
        mArrayMap.put("ip", NetWork.getIpAddress(context));//用户IP地址
        mArrayMap.put("targetID", targetId);//文章id
        mArrayMap.put("url", url);//接口的具体的URL链接
        mArrayMap.put("organization", "");//用户机构信息，结构如：A区a单位
        mArrayMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String imei = ImeiUtil.getIMEI(context);
        mArrayMap.put("deviceId", imei);
        // Same fields as comeIn under the event name "leave", with its own fresh timestamp.
        SHWAnalytics.recordEvent("leave", mArrayMap);
    }

    @Override
    public void comment(Context context,String targetId, String targetUrl, String comment) {
        ArrayMap<String, String> mArrayMap = new ArrayMap<>();
        mArrayMap.put("userid", DUtils.getUserId());//用户在云平台注册的ID号
        mArrayMap.put("sex", "");//用户性别
        mArrayMap.put("profession", "");//用户职业：党员、学生、教师、记者、自由职业者
        mArrayMap.put("age", "");//用户年龄
        // Unlike comeIn and leave, this event has no ip and carries targetUrl and the comment in
        // place of url.
        mArrayMap.put("targetID", targetId);//文章id
        mArrayMap.put("targetUrl", targetUrl);//用户点赞目标实体的标识或URL
        mArrayMap.put("comment", comment);//用户评论内容
        mArrayMap.put("organization", "");//用户机构信息，结构如：A区a单位
        mArrayMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String imei = ImeiUtil.getIMEI(context);
        mArrayMap.put("deviceId", imei);
        SHWAnalytics.recordEvent("comment", mArrayMap);
    }


    @Override
    public void share(Context context,String targetId, String targetUrl) {
        ArrayMap<String, String> mArrayMap = new ArrayMap<>();
        String imei = ImeiUtil.getIMEI(context);
        mArrayMap.put("deviceId", imei);
        mArrayMap.put("userid", DUtils.getUserId());//用户在云平台注册的ID号
        mArrayMap.put("sex", "");//用户性别
        mArrayMap.put("profession", "");//用户职业：党员、学生、教师、记者、自由职业者
        mArrayMap.put("age", "");//用户年龄
        mArrayMap.put("ip", NetWork.getIpAddress(context));//用户IP地址
        mArrayMap.put("targetID", targetId);//文章id
        mArrayMap.put("targetUrl", targetUrl);//用户点赞目标实体的标识或URL
        mArrayMap.put("organization", "");//用户机构信息，结构如：A区a单位
        // Recorded under the name "forward", and unlike comeIn, leave and comment it carries no
        // timestamp field.
        SHWAnalytics.recordEvent("forward", mArrayMap);
    }

    @Override
    public void like(Context context,String targetId, String targetUrl) {
        ArrayMap<String, String> mArrayMap = new ArrayMap<>();
        String imei = ImeiUtil.getIMEI(context);
        mArrayMap.put("deviceId", imei);
        mArrayMap.put("userid", DUtils.getUserId());//用户在云平台注册的ID号
        mArrayMap.put("sex", "");//用户性别
        mArrayMap.put("profession", "");//用户职业：党员、学生、教师、记者、自由职业者
        mArrayMap.put("age", "");//用户年龄
        mArrayMap.put("ip", NetWork.getIpAddress(context));//用户IP地址
        mArrayMap.put("targetID", targetId);//文章id
        mArrayMap.put("targetUrl", targetUrl);//用户点赞目标实体的标识或URL
        mArrayMap.put("organization", "");//用户机构信息，结构如：A区a单位
        // Recorded under the name "praise" with the same fields as share, again without a
        // timestamp.
        SHWAnalytics.recordEvent("praise", mArrayMap);
    }
}
