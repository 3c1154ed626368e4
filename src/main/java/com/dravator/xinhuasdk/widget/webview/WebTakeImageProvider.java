package com.dravator.xinhuasdk.widget.webview;

import android.support.v4.content.FileProvider;

/**
 * 功能：WebView 调用 Camera 拍照使用的 FileProvider <br />
 */
public class WebTakeImageProvider extends FileProvider {
}
