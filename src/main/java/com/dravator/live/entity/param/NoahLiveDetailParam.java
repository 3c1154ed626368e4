/*
 * Holds a live id, upNum and an identity type. Each field is written only through its setter, and
 * nothing in the class reads it back.
 */
package com.dravator.live.entity.param;

/**
 * Body of the live detail request.
 */
public class NoahLiveDetailParam {

    private long id;
    private int upNum;
    private String identityType;

    public void setId(long id) {
        this.id = id;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }
}
