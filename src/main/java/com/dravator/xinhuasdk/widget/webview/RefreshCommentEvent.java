package com.dravator.xinhuasdk.widget.webview;

/**
 * 功能描述：刷新评论事件<br>
 */
public class RefreshCommentEvent {
}
