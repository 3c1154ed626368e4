package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * The value of the confirm-dialog button pressed, sent to webJSBridge.confirm.
 */
public class JsonConfirmParam {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
