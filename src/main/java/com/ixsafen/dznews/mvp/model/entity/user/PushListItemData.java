/*
 * Has the same six fields and accessors as PushChildItem but does not implement Serializable, so
 * it cannot go through Java serialization as it stands. Ids and type are ints; content, url and
 * time are strings.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

/**
 * @description 推送列表
 */

public class PushListItemData {
    private int ObjId;
    private int ObjType;
    private String PushContent;
    private int PushId;
    private String PushUrl;
    /**
     * PushTime is stored as text and is never parsed here.
     */
    private String PushTime;

    public int getObjId() {
        return ObjId;
    }

    public void setObjId(int objId) {
        ObjId = objId;
    }

    public int getObjType() {
        return ObjType;
    }

    public void setObjType(int objType) {
        ObjType = objType;
    }

    public String getPushContent() {
        return PushContent;
    }

    public void setPushContent(String pushContent) {
        PushContent = pushContent;
    }

    public int getPushId() {
        return PushId;
    }

    public void setPushId(int pushId) {
        PushId = pushId;
    }

    public String getPushUrl() {
        return PushUrl;
    }

    public void setPushUrl(String pushUrl) {
        PushUrl = pushUrl;
    }

    public String getPushTime() {
        return PushTime;
    }

    public void setPushTime(String pushTime) {
        PushTime = pushTime;
    }
}
