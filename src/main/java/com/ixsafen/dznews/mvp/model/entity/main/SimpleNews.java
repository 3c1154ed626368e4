/*
 * Holds one news item and lets it pass between Android components as a Parcelable and feed a
 * multi-type list adapter through MultiItemEntity. The Parcel constructor and writeToParcel form a
 * pair that must read and write the same fields in the same order, including a nested ContentTheme
 * list of further SimpleNews and an optional VideoAdvertData. getItemType turns the DisplayMode
 * string into the integer view type the adapter switches on, and getType does the same for
 * Template. Identity rests on Id alone through equals and hashCode, while getCarouselNews copies a
 * subset of fields into a new CarouselNews.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixsafen.dznews.mvp.model.entity.core.VideoAdvertData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:文章
 */

public class SimpleNews implements Parcelable,Serializable,MultiItemEntity {

    /**
     * Icon, groupName and IconColor are public yet also have accessors. All three are parcelled:
     * IconColor before Icon, and groupName after haveRead.
     */
    public String Icon;
    public String groupName;
    public String IconColor;

    /**
     * Read by getItemType to pick the view type; a null value is treated there as an empty string.
     */
    private String DisplayMode;
    /**
     * Read by getType to derive a numeric type, and copied as is into a CarouselNews.
     */
    private String Template;

    private int CanComment;
    private long Comments;
    private long ContentType;
    private long Hates;
    /**
     * The only field equals and hashCode look at, so two items with the same Id count as one item
     * in hash-based collections even if every other field differs.
     */
    private long Id;
    /**
     * Becomes the id of the CarouselNews built by getCarouselNews, in place of Id.
     */
    private long ModliarId;
    private int ImgCount;
    private String ImgUrl;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with what
     * createStringArrayList returns, which is null when a null list was written.
     */
    private List<String> ImgUrls= new ArrayList<>();
    private String IssueTime;
    private String Timeaxis;
    private long Likes;
    private long Collections;
    private String LinkUrl;
    private String Meno;
    private long Reads;
    private String ShareUrl;
    private String SoundUrl;
    private String Source;
    private String Tags;
    private String TagsColor;
    private long ThemeId;
    private String Title;
    private String VodUrl;
    private String DetailUrl;
    private long IsShare;
    /**
     * Interpreted by IsInLing, where only the value 2 yields false.
     */
    private long IsInLink;

    /**
     * Nested items of this same type, parcelled recursively through CREATOR.
     */
    private List<SimpleNews> ContentTheme;

    private VideoAdvertData VideoAdvert;

    private int IsVoiceReading;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean haveRead;
    /**
     * The last value written to and read from a Parcel.
     */
    private int position;
    /**
     * Never written to the Parcel, so an item rebuilt from a Parcel always has itemData null.
     */
    private Object itemData;


    /**
     * Leaves every field at its default except ImgUrls, which starts as an empty list.
     */
    public SimpleNews() {
    }


    /**
     * Rebuilds an item from a Parcel filled by writeToParcel. A Parcel carries no field names, so
     * each read must match the type and position of the matching write; reading a long where an
     * int was written would shift every later value. A new field must be added at the same place
     * in both methods.
     */
    protected SimpleNews(Parcel in) {
        DisplayMode = in.readString();
        Template = in.readString();
        CanComment = in.readInt();
        Comments = in.readLong();
        ContentType = in.readLong();
        Hates = in.readLong();
        Id = in.readLong();
        ModliarId = in.readLong();
        ImgCount = in.readInt();
        ImgUrl = in.readString();
        ImgUrls = in.createStringArrayList();
        IssueTime = in.readString();
        Timeaxis = in.readString();
        Likes = in.readLong();
        Collections = in.readLong();
        LinkUrl = in.readString();
        Meno = in.readString();
        Reads = in.readLong();
        ShareUrl = in.readString();
        SoundUrl = in.readString();
        Source = in.readString();
        Tags = in.readString();
        TagsColor = in.readString();
        ThemeId = in.readLong();
        Title = in.readString();
        VodUrl = in.readString();
        DetailUrl = in.readString();
        IsShare = in.readLong();
        IsInLink = in.readLong();
        IconColor = in.readString();
        Icon = in.readString();
        // Each nested item is built by this same constructor through CREATOR; a list written as
        // null comes back as null.
        ContentTheme= in.createTypedArrayList(CREATOR);
        // Uses VideoAdvertData's class loader so the nested Parcelable's class can be resolved
        // while unparcelling.
        VideoAdvert = in.readParcelable(VideoAdvertData.class.getClassLoader());
        IsVoiceReading=in.readInt();
        // Any nonzero byte means true, mirroring the 1 or 0 written by writeToParcel.
        haveRead = in.readByte() != 0;
        groupName=in.readString();
        position=in.readInt();

    }

    /**
     * Required by the Parcelable contract, which locates it by name to rebuild single items and
     * arrays; the Parcel constructor also passes it to createTypedArrayList for ContentTheme.
     */
    public static final Creator<SimpleNews> CREATOR = new Creator<SimpleNews>() {
        @Override
        public SimpleNews createFromParcel(Parcel in) {
            return new SimpleNews(in);
        }

        @Override
        public SimpleNews[] newArray(int size) {
            return new SimpleNews[size];
        }
    };

    public long getModliarId() {
        return ModliarId;
    }

    public void setModliarId(long modliarId) {
        ModliarId = modliarId;
    }

    public long getCollections() {
        return Collections;
    }

    public void setCollections(long collections) {
        Collections = collections;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String DisplayMode) {
        this.DisplayMode = DisplayMode;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String Template) {
        this.Template = Template;
    }



    public int getCanComment() {
        return CanComment;
    }

    public void setCanComment(int CanComment) {
        this.CanComment = CanComment;
    }

    public long getComments() {
        return Comments;
    }

    public void setComments(long Comments) {
        this.Comments = Comments;
    }

    public long getContentType() {
        return ContentType;
    }

    public void setContentType(long ContentType) {
        this.ContentType = ContentType;
    }

    public long getHates() {
        return Hates;
    }

    public void setHates(long Hates) {
        this.Hates = Hates;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getImgCount() {
        return ImgCount;
    }

    public void setImgCount(int ImgCount) {
        this.ImgCount = ImgCount;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        ImgUrls = imgUrls;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String IssueTime) {
        this.IssueTime = IssueTime;
    }

    public String getTimeaxis() {
        return Timeaxis;
    }

    public void setTimeaxis(String timeaxis) {
        Timeaxis = timeaxis;
    }

    public long getLikes() {
        return Likes;
    }

    public void setLikes(long Likes) {
        this.Likes = Likes;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String Meno) {
        this.Meno = Meno;
    }

    public long getReads() {
        return Reads;
    }

    public void setReads(long Reads) {
        this.Reads = Reads;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String SoundUrl) {
        this.SoundUrl = SoundUrl;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public long getThemeId() {
        return ThemeId;
    }

    public void setThemeId(long ThemeId) {
        this.ThemeId = ThemeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String VodUrl) {
        this.VodUrl = VodUrl;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String DetailUrl) {
        this.DetailUrl = DetailUrl;
    }

    public String getTagsColor() {
        return TagsColor;
    }

    public void setTagsColor(String tagsColor) {
        TagsColor = tagsColor;
    }

    public long getIsShare() {
        return IsShare;
    }

    public void setIsShare(long IsShare) {
        this.IsShare = IsShare;
    }

    public long getIsInLink() {
        return IsInLink;
    }

    public void setIsInLink(long isInLink) {
        IsInLink = isInLink;
    }

    public String getIconColor() {
        return IconColor;
    }

    public void setIconColor(String IconColor) {
        this.IconColor = IconColor;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public boolean getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<SimpleNews> getContentTheme() {
        return ContentTheme;
    }

    public void setContentTheme(List<SimpleNews> ContentTheme) {
        this.ContentTheme = ContentTheme;
    }

    public VideoAdvertData getVideoAdvertData() {
        return VideoAdvert;
    }

    public void setVideoAdvertData(VideoAdvertData videoAdvertData) {
        VideoAdvert = videoAdvertData;
    }

    public int getIsVoiceReading() { return IsVoiceReading; }

    public void setIsVoiceReading(int isVoiceReading) { IsVoiceReading=isVoiceReading; }

    /**
     * Narrows the long Id to int, keeping its low 32 bits, which keeps it consistent with equals:
     * items with equal Id always hash alike. For example Id 42 hashes to 42, and Id 4294967338
     * (2^32 + 42) also hashes to 42.
     */
    @Override
    public int hashCode() {
        return (int) getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof SimpleNews) {
            SimpleNews simpleNews = (SimpleNews) obj;
            return simpleNews.getId() == getId();
        }
        return false;
    }


    /**
     * The order of writes here defines the Parcel layout that the Parcel constructor reads back.
     * flags is passed through to the nested VideoAdvertData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayMode);
        dest.writeString(Template);
        dest.writeInt(CanComment);
        dest.writeLong(Comments);
        dest.writeLong(ContentType);
        dest.writeLong(Hates);
        dest.writeLong(Id);
        dest.writeLong(ModliarId);
        dest.writeInt(ImgCount);
        dest.writeString(ImgUrl);
        dest.writeStringList(ImgUrls);
        dest.writeString(IssueTime);
        dest.writeString(Timeaxis);
        dest.writeLong(Likes);
        dest.writeLong(Collections);
        dest.writeString(LinkUrl);
        dest.writeString(Meno);
        dest.writeLong(Reads);
        dest.writeString(ShareUrl);
        dest.writeString(SoundUrl);
        dest.writeString(Source);
        dest.writeString(Tags);
        dest.writeString(TagsColor);
        dest.writeLong(ThemeId);
        dest.writeString(Title);
        dest.writeString(VodUrl);
        dest.writeString(DetailUrl);
        dest.writeLong(IsShare);
        dest.writeLong(IsInLink);
        dest.writeString(IconColor);
        dest.writeString(Icon);
        // writeTypedList writes each nested item through its own writeToParcel, or a -1 count when
        // ContentTheme is null, which createTypedArrayList reads back as null.
        dest.writeTypedList(ContentTheme);
        dest.writeParcelable(VideoAdvert, flags);
        dest.writeInt(IsVoiceReading);
        dest.writeByte((byte) (haveRead ? 1 : 0));
        dest.writeString(groupName);
        dest.writeInt(position);
    }
    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps DisplayMode to the view type the multi-item adapter switches on. The results do not
     * follow the code suffixes in order: DNWS016 gives 15, DNWS017 gives 18, DNWS501 gives 16 and
     * DNWS020 gives 35. No case returns 28 or 34.
     */
    @Override
    public int getItemType() {

        // Switching on a null String would throw, hence the empty-string substitute; that empty
        // string, like any unlisted code such as DNWS015, falls to default.
        switch (DisplayMode == null ? "" : DisplayMode){
            case "DNWS001":
                return 1;
            case "DNWS002":
                return 2;
            case "DNWS003":
                return 3;
            case "DNWS004":
                return 4;
            case "DNWS005":
                return 5;
            case "DNWS006":
                return 6;
            case "DNWS007":
                return 7;
            case "DNWS008":
                return 8;
            case "DNWS009":
                return 9;
            case "DNWS010":
                return 10;
            case "DNWS011":
                return 11;
            case "DNWS012":
                return 12;
            case "DNWS013":
                return 13;
            case "DNWS014":
                return 14;
            case "DNWS016":
                return 15;
            case "DNWS017":
                return 18;
            case "DNWS018":
                return 19;
            case "DNWS019":
                return 20;
            case "DNWS020":
                return 35;
            case "DNWS021":
                return 36;
            case "DNWS401":
                return 22;
            case "DNWS402":
                return 21;
            case "DNWS501":
                return 16;
            case "DNWS502":
                return 17;
            case "DNWS301":
                return 23;
            case "special_block_recommend":
                return 24;
            case "special_block_title": //块标题
                return 25;

            // All three load-more modes share view type 26.
            case "special_topic_load_more":
            case "special_block_load_more":
            case "special_block_load_more_open":
                return 26;

            case "special_weChat_time": //块内微信时间轴
                return 27;
            case "special_recommend":
                return 29;
            case "special_rolling"://滚动新闻  带图
                return 30;
            case "red_not_divide_rolling": //滚动新闻 纯文字 红色
                return 31;
            case "blue_not_divide_rolling": //滚动新闻 纯文字 蓝色
                return 32;
            case "image_in_top_rolling": //顶部轮播图
                return 33;

            // Unknown and missing modes get 1, the same value as DNWS001, so they cannot be told
            // apart by view type.
            default:
                return 1;
        }
    }

    /**
     * Maps Template to a numeric type: TUPL101 gives 32, TUPL003 and TUPL006 both give 4, and
     * every other template gives 0.
     */
    public long getType() {
        switch (Template) {
            case "TUPL101":
                return 32L;
            case "TUPL003":
            case "TUPL006":
                return 4L;
            default:
                return 0L;
        }
    }

    /**
     * Reads IsInLink as a flag after narrowing it to int: 1 gives true, 2 gives false, and every
     * other value, including the default 0, falls through to true.
     */
    public boolean IsInLing() {
        switch ((int) IsInLink) {
            case 1:
                return true;
            case 2:
                return false;
        }
        return true;
    }

    /**
     * Builds a new CarouselNews from this item, carrying its display, link, share, comment, media,
     * tag and position fields and ContentTheme as its news list. Likes, Reads, Comments, Hates,
     * Collections, ImgUrls, ImgCount, Timeaxis, DetailUrl and Icon are not carried over.
     */
    public CarouselNews getCarouselNews() {
        CarouselNews carouselNews = new CarouselNews();
        carouselNews.setDisplayMode(getDisplayMode());
        carouselNews.setTemplate(getTemplate());
        carouselNews.setId(getModliarId());
        carouselNews.setLinkUrl(getLinkUrl());
        carouselNews.setImgUrl(getImgUrl());
        carouselNews.setTitle(getTitle());
        carouselNews.setIsShare(getIsShare());
        carouselNews.setShareUrl(getShareUrl());
        carouselNews.setCanComment(getCanComment());
        carouselNews.setContentType(getContentType());
        carouselNews.setIssueTime(getIssueTime());
        carouselNews.setMeno(getMeno());
        carouselNews.setSoundUrl(getSoundUrl());
        carouselNews.setSource(getSource());
        carouselNews.setTags(getTags());
        carouselNews.setTagsColor(getTagsColor());
        carouselNews.setVodUrl(getVodUrl());
        carouselNews.setNewsList(getContentTheme());
        carouselNews.setPosition(getPosition());
        return carouselNews;
    }

}
