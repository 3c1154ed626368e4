/*
 * Generic wrapper for a server reply: a payload of type T, a Status string and a Message, where
 * success means Status equals STATUS_FLAG_SUCCESS exactly.
 */
package com.ixsafen.dznews.mvp.model.entity.base;

/**后台返回结果bean类
 */
public class DBaseResult<T> {
    public static final String STATUS_FLAG_SUCCESS = "1";

    private T Data;
    public String Status;
    public String Message;

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * A null Status yields false instead of throwing, and so does any other string.
     */
    public boolean isSuccess() {
        return Status != null && Status.equals(STATUS_FLAG_SUCCESS);
    }

    @Override
    public String toString() {
        return "DBaseResult{" +
                "Data=" + Data +
                ", Status='" + Status + '\'' +
                ", Message='" + Message + '\'' +
                '}';
    }
}
