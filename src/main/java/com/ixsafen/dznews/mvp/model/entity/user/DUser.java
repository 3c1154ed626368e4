/*
 * Holds a user's id, avatar, user name, account, mobile and update time. It implements
 * Serializable, and every field is a primitive or a String, so the whole object can be written
 * with Java serialization.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

import java.io.Serializable;

public class DUser implements Serializable {

    private long Id;
    private String Avatar;
    private String Username;
    private String Account;
    private String Mobile;
    /**
     * UpdateTime is a long with no unit fixed in this class; it reads 0 until setUpdateTime is
     * called.
     */
    private long UpdateTime;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        this.Avatar = avatar;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        this.Account = account;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.UpdateTime = updateTime;
    }
}
