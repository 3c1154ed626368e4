/*
 * Holds a login result's token and user id, plus isFromH5, a flag that starts false and changes
 * only through setFromH5.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

/**
 * @description 登录返回信息
 */

public class LoginData {
    private String Token;
    private long UserId;
    private boolean isFromH5;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

    public boolean isFromH5() {
        return isFromH5;
    }

    public void setFromH5(boolean fromH5) {
        isFromH5 = fromH5;
    }
}
