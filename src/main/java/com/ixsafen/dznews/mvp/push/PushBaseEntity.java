/*
 * Top-level push payload that PushService parses with Gson, which matches JSON keys to these
 * capitalised field names by default; ObjType picks a score-change event or a detail fetch by Id
 * and Title.
 */
package com.ixsafen.dznews.mvp.push;

public class PushBaseEntity {
    private int ObjType;
    private String Title;
    private String Content;
    private String Id;

    public int getObjType() {
        return ObjType;
    }

    public void setObjType(int objType) {
        ObjType = objType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
