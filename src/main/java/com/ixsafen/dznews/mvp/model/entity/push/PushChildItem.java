/*
 * Holds one push record: numeric object and push ids, an object type, and content, url and time as
 * strings. It implements Serializable so it can pass through Java serialization. It declares no
 * serialVersionUID, so the runtime computes one from the class shape.
 */
package com.ixsafen.dznews.mvp.model.entity.push;

import java.io.Serializable;

public class PushChildItem implements Serializable {

    private int ObjId;
    private int ObjType;
    private String PushContent;
    private int PushId;
    private String PushUrl;
    /**
     * PushTime is kept as text; nothing here parses it or checks its format.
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
