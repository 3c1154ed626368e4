package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * Size and position, in pixels, of a native widget laid over a web page (an AbsoluteLayout child
 * of the web view).
 */
public class WebWidgetEntity {

    private int w;
    private int h;
    private int x;
    private int y;

    public WebWidgetEntity() {
    }

    /**
     * The page reports width, height, x and y in this order (see JavaScriptInterface
     * nativePlayVideo).
     */
    public WebWidgetEntity(int w, int h, int x, int y) {
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
