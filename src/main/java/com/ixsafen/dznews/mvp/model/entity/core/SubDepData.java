/*
 * Parcelable record of an id, a title, an image file and a Modilar string. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, a long followed by three Strings,
 * or fields are read back shifted.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

public class SubDepData implements Parcelable {
    private long Id;
    private String Title;
    private String ImageFile;
    private String Modilar;

    /**
     * This is the only constructor and it is protected, so outside this package and its subclasses
     * new instances come from CREATOR reading a Parcel.
     */
    protected SubDepData(Parcel in) {
        Id = in.readLong();
        Title = in.readString();
        ImageFile = in.readString();
        Modilar = in.readString();
    }

    public static final Creator<SubDepData> CREATOR = new Creator<SubDepData>() {
        @Override
        public SubDepData createFromParcel(Parcel in) {
            return new SubDepData(in);
        }

        @Override
        public SubDepData[] newArray(int size) {
            return new SubDepData[size];
        }
    };

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
    }

    public String getModilar() {
        return Modilar;
    }

    public void setModilar(String modilar) {
        Modilar = modilar;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here mirrors the constructor: Id, Title, ImageFile, Modilar; changing one side
        // without the other misreads every field that follows.
        dest.writeLong(Id);
        dest.writeString(Title);
        dest.writeString(ImageFile);
        dest.writeString(Modilar);
    }


}
