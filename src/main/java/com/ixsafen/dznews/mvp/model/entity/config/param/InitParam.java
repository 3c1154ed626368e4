/*
 * Collects device and app facts into string fields for an initialization request, once, when the
 * object is constructed. The constructor pulls each value from the context, the build info and
 * helper utilities. The getters and setters then only read or replace those strings, so every
 * value is a snapshot taken at construction and is not refreshed later. All values, numeric ones
 * included, are kept as strings.
 */
package com.ixsafen.dznews.mvp.model.entity.config.param;

import android.content.Context;
import android.os.Build;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.ImeiUtil;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.tools.PackageUtil;

public class InitParam {


    /**
     * projectId and appId start at these fixed strings and the constructor does not touch them, so
     * only setProjectId and setAppId change them.
     */
    private String projectId = "2";  //项目ID
    private String appId = "329";      //应用ID

    private String clientLable;
    private String clientBundleID;
    private String clientType;

    private String appVersion;
    private String clientMarket;
    private String clientOS;    //手机操作系统版本：根据操作系统的名称和版本来Android6.0.1
    private String clientModel;
    private String clientNet;
    private String clientToken;
    private String clientDev;
    private String clientPrison;    //是否破解，越狱
    private String clientWidth;
    private String clientHeight;
    private String getuiClientId;
    /**
     * These empty-string defaults do not survive construction, because the only constructor
     * overwrites all four from the location info.
     */
    private String clientStartLongitude = "";//客户端启动经度
    private String clientStartLatitude = "";//客户端启动纬度
    private String clientStartProvince = "";//客户端启动省份
    private String clientStartAddress = "";//客户端启动地址

    public InitParam(Context context) {
        clientLable = ImeiUtil.getIMEI(context);
        clientBundleID = PackageUtil.getPackageName(context);
        // clientType, clientMarket and clientDev are set to fixed strings here rather than read
        // from the device.
        clientType = "2";
        appVersion = PackageUtil.getVersionName(context);
        clientMarket = "337";
        clientOS = Build.VERSION.RELEASE;
        clientModel = Build.MODEL;
        // The network type name is stored lowercased, so a helper returning "WIFI" yields "wifi".
        clientNet = DeviceUtils.getCurrentNetType(context).toLowerCase();
        clientToken = DUtils.getClientToken(context);
        clientDev = "0";
        // Root detection is encoded as "1" for a rooted device and "0" otherwise.
        clientPrison = DeviceUtils.isDeviceRooted() ? "1" : "0";
        // String concatenation turns the integer screen size into text, so a width of 1080 becomes
        // "1080".
        clientWidth = "" + DeviceUtils.getScreenWidth(context);
        clientHeight = "" + DeviceUtils.getScreenHeight(context);

        // getuiClientId is filled from the same client-token helper as clientToken, so both start
        // with the same value; they can diverge only through their setters.
        getuiClientId = DUtils.getClientToken(context);
        // getLocationInfo is called once for each of the four fields. Longitude and latitude
        // become text by concatenation, so 117.12 becomes "117.12", while province and address are
        // stored exactly as returned.
        clientStartLongitude = "" + DUtils.getLocationInfo(context).getLongitude();//客户端启动经度
        clientStartLatitude = "" + DUtils.getLocationInfo(context).getLatitude();//客户端启动纬度
        clientStartProvince = DUtils.getLocationInfo(context).getProvince();//客户端启动省份
        clientStartAddress = DUtils.getLocationInfo(context).getAddrStr();//客户端启动地址

    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientLable() {
        return clientLable;
    }

    public void setClientLable(String clientLable) {
        this.clientLable = clientLable;
    }

    public String getClientBundleID() {
        return clientBundleID;
    }

    public void setClientBundleID(String clientBundleID) {
        this.clientBundleID = clientBundleID;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientMarket() {
        return clientMarket;
    }

    public void setClientMarket(String clientMarket) {
        this.clientMarket = clientMarket;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getClientModel() {
        return clientModel;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public String getClientNet() {
        return clientNet;
    }

    public void setClientNet(String clientNet) {
        this.clientNet = clientNet;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getClientDev() {
        return clientDev;
    }

    public void setClientDev(String clientDev) {
        this.clientDev = clientDev;
    }

    public String getClientPrison() {
        return clientPrison;
    }

    public void setClientPrison(String clientPrison) {
        this.clientPrison = clientPrison;
    }

    public String getClientWidth() {
        return clientWidth;
    }

    public void setClientWidth(String clientWidth) {
        this.clientWidth = clientWidth;
    }

    public String getClientHeight() {
        return clientHeight;
    }

    public void setClientHeight(String clientHeight) {
        this.clientHeight = clientHeight;
    }

    public String getClientStartLongitude() {
        return clientStartLongitude;
    }

    public void setClientStartLongitude(String clientStartLongitude) {
        this.clientStartLongitude = clientStartLongitude;
    }

    public String getClientStartLatitude() {
        return clientStartLatitude;
    }

    public void setClientStartLatitude(String clientStartLatitude) {
        this.clientStartLatitude = clientStartLatitude;
    }

    public String getClientStartProvince() {
        return clientStartProvince;
    }

    public void setClientStartProvince(String clientStartProvince) {
        this.clientStartProvince = clientStartProvince;
    }

    public String getClientStartAddress() {
        return clientStartAddress;
    }

    public void setClientStartAddress(String clientStartAddress) {
        this.clientStartAddress = clientStartAddress;
    }

    public String getGetuiClientId() {
        return getuiClientId;
    }

    public void setGetuiClientId(String getuiClientId) {
        this.getuiClientId = getuiClientId;
    }
}
