/*
 * Serializable entry naming one available login method by an id and an integer type code, with
 * constants for the known codes.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

/**登陆方式bean类：登录方式（是否存在微博登录，QQ，微信，系统）
 */
public class LoginConfig implements Serializable {

    /**
     *
     * Id:2,           //ID
     * LoginType:4,    //登陆类型
     */

    //登陆类型  0：系统 1：微信 2：QQ 4：新浪
    public static final int LOGIN_NORMAL = 0;
    /**
     * This class only stores LoginType and never checks it against these constants, so an unknown
     * code passes through unchanged.
     */
    public static final int LOGIN_WEIXIN = 1;
    public static final int LOGIN_QQ     = 2;
    public static final int LOGIN_SINA   = 4;

    private int Id;
    private int LoginType;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }
}
