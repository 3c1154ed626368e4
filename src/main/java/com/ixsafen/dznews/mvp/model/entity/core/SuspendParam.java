/*
 * Parcelable record for a floating entry whose fields are written and read in one fixed order, and
 * which getSimpleNews can turn into a SimpleNews. ContentId and Template have no getters or
 * setters, so within this class they are set only by the Parcel constructor.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

/*
 * 悬浮的实体类
 * */
public class SuspendParam implements Parcelable {

    private int Id;
    private String Title;
    private String ImgUrl;
    private String LinkUrl;
    private String Remark;
    private int IsClose;
    private long IsShare;

    private long ContentId;
    private String Template;


    /**
     * Builds a new SimpleNews on each call, taking its id from ContentId rather than Id; Remark,
     * IsClose and Id itself are not copied. For ContentId 42 and Id 7, the result has id 42.
     */
    public SimpleNews getSimpleNews() {
        SimpleNews simpleNews = new SimpleNews();
        simpleNews.setTemplate(Template);
        simpleNews.setId(ContentId);
        simpleNews.setLinkUrl(LinkUrl);
        simpleNews.setImgUrl(ImgUrl);
        simpleNews.setTitle(Title);
        simpleNews.setIsShare(IsShare);
        return simpleNews;
    }

    /**
     * Reads the nine fields in exactly the order writeToParcel writes them: an int, four Strings,
     * an int, two longs, then a String.
     */
    protected SuspendParam(Parcel in) {
        Id = in.readInt();
        Title = in.readString();
        ImgUrl = in.readString();
        LinkUrl = in.readString();
        Remark = in.readString();
        IsClose = in.readInt();
        IsShare = in.readLong();
        ContentId = in.readLong();
        Template = in.readString();

    }

    public static final Creator<SuspendParam> CREATOR = new Creator<SuspendParam>() {
        @Override
        public SuspendParam createFromParcel(Parcel in) {
            return new SuspendParam(in);
        }

        @Override
        public SuspendParam[] newArray(int size) {
            return new SuspendParam[size];
        }
    };

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be appended here and in the constructor at the same
     * position, or every later field is read from the wrong bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(Id);
        parcel.writeString(Title);
        parcel.writeString(ImgUrl);
        parcel.writeString(LinkUrl);
        parcel.writeString(Remark);
        parcel.writeInt(IsClose);
        parcel.writeLong(IsShare);
        parcel.writeLong(ContentId);
        parcel.writeString(Template);
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsClose() {
        return IsClose;
    }

    public void setIsClose(int isClose) {
        IsClose = isClose;
    }

    public long getIsShare() {
        return IsShare;
    }

    public void setIsShare(long isShare) {
        IsShare = isShare;
    }
}
