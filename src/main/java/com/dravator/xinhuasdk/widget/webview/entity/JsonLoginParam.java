package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * The signed-in user sent to webJSBridge.loginSuccess.
 */
public class JsonLoginParam {
    private String userId;
    private String userName;
    private String token;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
