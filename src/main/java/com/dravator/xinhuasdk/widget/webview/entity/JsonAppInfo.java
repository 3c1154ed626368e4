package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * What the app tells the page about itself, sent to webJSBridge.appInfo. No screen of the app
 * answers the page's request yet, so nothing fills one in.
 */
public class JsonAppInfo {
}
