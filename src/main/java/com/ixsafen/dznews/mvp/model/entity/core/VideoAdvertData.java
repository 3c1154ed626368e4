/*
 * Carries one video advert record and lets it cross Android component boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel move all fourteen fields in one fixed order, and
 * CREATOR hands each incoming parcel to that constructor. getSimpleNews copies most of the fields
 * into a new SimpleNews, so the advert can be used wherever a SimpleNews is expected.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

public class VideoAdvertData implements Parcelable{
    private long Id;
    private String Title;
    private String LinkUrl;
    private int Position;
    private String Remark;
    private int IsClose;
    private int IsShare;
    private String Display;
    private String Tags;
    private String TagsColor;
    private String ImgUrl;
    private String VideoUrl;
    private String Template;
    private long ContentId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A read out of step would
     * pick up bytes meant for a different field, so a field added here must be added at the same
     * position there.
     */
    protected VideoAdvertData(Parcel in) {
        Id = in.readLong();
        Title = in.readString();
        LinkUrl = in.readString();
        Position = in.readInt();
        Remark = in.readString();
        IsClose = in.readInt();
        IsShare = in.readInt();
        Display = in.readString();
        Tags = in.readString();
        TagsColor = in.readString();
        ImgUrl = in.readString();
        VideoUrl = in.readString();
        Template = in.readString();
        ContentId = in.readLong();
    }

    /**
     * Required by the Parcelable contract; newArray returns an array of the requested size filled
     * with nulls.
     */
    public static final Creator<VideoAdvertData> CREATOR = new Creator<VideoAdvertData>() {
        @Override
        public VideoAdvertData createFromParcel(Parcel in) {
            return new VideoAdvertData(in);
        }

        @Override
        public VideoAdvertData[] newArray(int size) {
            return new VideoAdvertData[size];
        }
    };

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the layout the Parcel constructor reads back, so keep the two lists in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeString(Title);
        dest.writeString(LinkUrl);
        dest.writeInt(Position);
        dest.writeString(Remark);
        dest.writeInt(IsClose);
        dest.writeInt(IsShare);
        dest.writeString(Display);
        dest.writeString(Tags);
        dest.writeString(TagsColor);
        dest.writeString(ImgUrl);
        dest.writeString(VideoUrl);
        dest.writeString(Template);
        dest.writeLong(ContentId);
    }

    /**
     * Builds a fresh SimpleNews on each call. The news id comes from ContentId, not Id, so a
     * record with Id 5 and ContentId 900 gives a news item with id 900. Id and IsClose are not
     * copied, and Remark, Display and VideoUrl go to setMeno, setDisplayMode and setVodUrl.
     */
    public SimpleNews getSimpleNews() {
        SimpleNews news = new SimpleNews();
        news.setId(getContentId());
        news.setTitle(getTitle());
        news.setLinkUrl(getLinkUrl());
        news.setPosition(getPosition());
        news.setMeno(getRemark());
        news.setIsShare(getIsShare());
        news.setDisplayMode(getDisplay());
        news.setTags(getTags());
        news.setTagsColor(getTagsColor());
        news.setImgUrl(getImgUrl());
        news.setVodUrl(getVideoUrl());
        news.setTemplate(getTemplate());
        return news;
    }


    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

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

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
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

    public int getIsShare() {
        return IsShare;
    }

    public void setIsShare(int isShare) {
        IsShare = isShare;
    }

    public String getDisplay() {
        return Display;
    }

    public void setDisplay(String display) {
        Display = display;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public String getTagsColor() {
        return TagsColor;
    }

    public void setTagsColor(String tagsColor) {
        TagsColor = tagsColor;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
