package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * A toast or alert asked for by the page; type containing "long" shows a long toast.
 */
public class JsonAlertOrToastInfo {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
