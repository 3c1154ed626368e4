/*
 * Carries one record with its id, title, image, two counts and a list of SubDepData children, and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DepData implements Parcelable {

    private long Id;
    private String Title;
    private String ImageFile;
    private String Meno;
    private long ReplyNum;
    private long AddNum;
    /**
     * Initialized here so the list already exists when the Parcel constructor fills it with
     * readTypedList. The getter and setter expose it as subDepData, not under the field's own
     * name.
     */
    private List<SubDepData> SubDepData_2 = new ArrayList<>();


    /**
     * Reads in exactly the order writeToParcel writes: Id, Title, ImageFile, Meno, ReplyNum,
     * AddNum, then the typed list. Adding or moving a field on one side only misreads every value
     * after it.
     */
    protected DepData(Parcel in) {
        Id = in.readLong();
        Title = in.readString();
        ImageFile = in.readString();
        Meno = in.readString();
        ReplyNum = in.readLong();
        AddNum = in.readLong();
        in.readTypedList(SubDepData_2, SubDepData.CREATOR);
    }

    public static final Creator<DepData> CREATOR = new Creator<DepData>() {
        @Override
        public DepData createFromParcel(Parcel in) {
            return new DepData(in);
        }

        @Override
        public DepData[] newArray(int size) {
            return new DepData[size];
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

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public long getReplyNum() {
        return ReplyNum;
    }

    public void setReplyNum(long replyNum) {
        ReplyNum = replyNum;
    }

    public long getAddNum() {
        return AddNum;
    }

    public void setAddNum(long addNum) {
        AddNum = addNum;
    }

    public List<SubDepData> getSubDepData() {
        return SubDepData_2;
    }

    public void setSubDepData(List<SubDepData> subDepData) {
        SubDepData_2 = subDepData;
    }

    /**
     * Returns 0 because nothing written to the parcel needs special handling such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeLong(Id);
        parcel.writeString(Title);
        parcel.writeString(ImageFile);
        parcel.writeString(Meno);
        parcel.writeLong(ReplyNum);
        parcel.writeLong(AddNum);
        parcel.writeTypedList(SubDepData_2);

    }
}
