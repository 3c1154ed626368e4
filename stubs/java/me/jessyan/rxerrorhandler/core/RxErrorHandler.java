package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Stand-in for the RxErrorHandler library: the shared error sink that every
 * {@link me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber} reports to. Built with
 * {@code RxErrorHandler.builder().with(context).responseErrorListener(listener).build()}.
 */
public class RxErrorHandler {

    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Hands the error to the listener the handler was built with.
     */
    public void handleError(Throwable t) {
        if (mListener != null) {
            mListener.handleResponseError(mContext, t);
        }
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler(context, listener);
        }
    }
}
