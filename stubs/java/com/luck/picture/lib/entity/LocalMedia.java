package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** Stand-in for the PictureSelector library: one chosen image or video file. */
public class LocalMedia implements Parcelable {

    private final String path;
    /** Video length in ms, 0 for images. */
    private final long duration;
    /** Mime type, e.g. "image/jpeg" or "video/mp4". */
    private final String pictureType;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        pictureType = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** The compressed (or cropped) copy, empty when none was made. */
    public String getCompressPath() {
        return compressPath == null ? "" : compressPath;
    }

    /** Sets the compressed copy; the media counts as compressed when it is not empty. */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = !TextUtils.isEmpty(compressPath);
    }

    public boolean isCompressed() {
        return compressed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeString(pictureType);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
