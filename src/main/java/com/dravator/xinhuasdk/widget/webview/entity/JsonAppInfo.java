package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * What the app tells the page about itself, sent to webJSBridge.appInfo.
 */
public class JsonAppInfo {
    private String appName;
    private String appVersion;
    private String platform = "android";
    private String deviceId;
    private String userId;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
