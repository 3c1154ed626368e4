package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * The read-aloud state ("paused", "playing" or "stop") sent to webJSBridge.readNewsStatus.
 */
public class JsonReadNewsStatusParam {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
