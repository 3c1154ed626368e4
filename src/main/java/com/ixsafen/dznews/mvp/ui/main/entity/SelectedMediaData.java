/*
 * Pairs an int type (TYPE_ADD or TYPE_MEDIA) with a LocalMedia from the picture selector, and
 * makes the pair Parcelable so it can be put into a Bundle or Intent. The parcel constructor reads
 * the fields in the order writeToParcel writes them: first the type int, then the media.
 * getPhotoPath and getVideoPath pick a file path from the wrapped media and return null when no
 * media is set.
 */
package com.ixsafen.dznews.mvp.ui.main.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

public class SelectedMediaData implements Parcelable
{

    /**
     * Nothing checks that this is TYPE_ADD or TYPE_MEDIA. The no-argument constructor leaves it at
     * 0.
     */
    private int mMediaType;

    private LocalMedia mMediaData;

    public static final int TYPE_ADD = 1;

    public static final int TYPE_MEDIA = 2;

    public SelectedMediaData()
    {
    }

    public SelectedMediaData(int mediaType, LocalMedia mediaData)
    {
        this.mMediaType = mediaType;
        this.mMediaData = mediaData;
    }

    /**
     * Reads in the same order writeToParcel writes; changing the order on only one side would
     * misread the parcel. LocalMedia's class loader lets the nested parcelable be resolved.
     */
    protected SelectedMediaData(Parcel in)
    {
        mMediaType = in.readInt();
        mMediaData = in.readParcelable(LocalMedia.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mMediaType);
        dest.writeParcelable(this.mMediaData, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel and Bundle reads go through createFromParcel into the protected parcel constructor.
     */
    public static final Creator<SelectedMediaData> CREATOR = new Creator<SelectedMediaData>()
    {
        @Override
        public SelectedMediaData createFromParcel(Parcel in)
        {
            return new SelectedMediaData(in);
        }

        @Override
        public SelectedMediaData[] newArray(int size)
        {
            return new SelectedMediaData[size];
        }
    };

    public int getMediaType()
    {
        return mMediaType;
    }

    public void setMediaType(int mediaType)
    {
        this.mMediaType = mediaType;
    }

    public LocalMedia getMediaData()
    {
        return mMediaData;
    }

    public void setMediaData(LocalMedia mediaData)
    {
        this.mMediaData = mediaData;
    }

    /**
     * GIFs, and media with an empty compress path, return the original path; anything else returns
     * the compressed path. For example, a JPEG with a compress path gives that path, while a GIF
     * gives its original path even when a compress path exists.
     */
    public String getPhotoPath()
    {
        String photoPath = null;
        LocalMedia media = getMediaData();
        if (media == null) return photoPath;
        if (PictureMimeType.isGif(media.getPictureType()) || TextUtils.isEmpty(media.getCompressPath()))
        {
            photoPath = media.getPath();
        } else
        {
            photoPath = media.getCompressPath();
        }
        return photoPath;
    }

    /**
     * Always returns the original path and never a compressed one. Returns null when no media is
     * set.
     */
    public String getVideoPath()
    {
        String videoPath = null;
        LocalMedia media = getMediaData();
        if (media == null) return videoPath;
        return media.getPath();
    }

}
