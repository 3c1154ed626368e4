package com.dravator.live.entity;

/**
 * The signed-in user as the live server knows it. The nick is shown as liker and reviewer, and the
 * account is sent as the user id of likes and comments.
 */
public class NoahLiveUser {

    private String userId;
    private String userNick;
    private String account;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
