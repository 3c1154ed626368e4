package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for the RxErrorHandler library: reports an error that a subscriber did not handle
 * itself (for example by a toast).
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
