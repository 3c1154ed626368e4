package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * The signed-in user sent to webJSBridge.loginSuccess. No screen of the app reports a login to a
 * page yet, so nothing fills one in.
 */
public class JsonLoginParam {
}
