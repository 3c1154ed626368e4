/*
 * Carries one picture's URL and title and implements Parcelable so it can be written to an Android
 * Parcel and rebuilt from one. The protected constructor reads the two strings back in exactly the
 * order writeToParcel writes them: url, then title.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonPicInfo implements Parcelable {

    /**
     *  图片
     */
    private String imgUrl;
    /**
     * 图片标题
     */
    private String imgTitle;

    /**
     * Leaves both fields null; writeString accepts null and readString returns it as null.
     */
    public JsonPicInfo() {

    }

    /**
     * The reads must match the write order, or the title would land in imgUrl.
     */
    protected JsonPicInfo(Parcel in) {
        this.imgUrl = in.readString();
        this.imgTitle = in.readString();

    }

    public static final Creator<JsonPicInfo> CREATOR = new Creator<JsonPicInfo>() {
        @Override
        public JsonPicInfo createFromParcel(Parcel in) {
            return new JsonPicInfo(in);
        }

        @Override
        public JsonPicInfo[] newArray(int size) {
            return new JsonPicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.imgTitle);
    }

    public String getUrl() {
        return imgUrl;
    }

    public void setUrl(String url) {
        this.imgUrl = url;
    }

    public String getTitle() {
        return imgTitle;
    }

    public void setTitle(String title) {
        this.imgTitle = title;
    }
}
