package com.dravator.live.entity.base;

/**
 * Envelope of every live-server reply: a success flag, an error message for failures and the data
 * of type T. Like and comment replies are read raw, with only the flag and the message.
 */
public class NoahLiveBaseResponse<T> {

    private boolean success;
    private String errMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
