/*
 * Carries one service or news item: its display, media, link, sharing and subscription values,
 * child items of the same type in ModilarSub, and a list of SimpleNews. It travels either by Java
 * serialization or as a Parcelable. The parcel constructor reads fields back in exactly the
 * sequence writeToParcel writes them, including the two nested lists. Identity rests on Id alone,
 * because equals and hashCode ignore every other field. Int flags such as CanUpload and IsDefault
 * are turned into booleans by comparing them with 1.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务新闻实体
 */

public class CarouselNews implements Serializable, Parcelable {
    /**
     * Written to the parcel before every other field and read back first, so an item keeps its
     * list position across a parcel round trip.
     */
    private int position;

    private String DisplayMode;
    private String Template;
    private int CanComment;
    private int Fixed;
    private long Id;
    private String ImgUrl;
    private String ImgUrlAction;
    private String VodUrl;
    private String SoundUrl;
    private int IsDefault;
    private String LinkUrl;
    private String Meno;
    private String Title;
    private long UpdateTimeStamp;
    private String ActionColor;
    private String CompanyName;
    private String CompanyIcon;
    /**
     * Starts at 2 for an instance built with the no-arg constructor; a parcel read replaces it
     * with whatever value was written.
     */
    private int IsMine = 2;
    private long ContentType;
    private long IsShare;
    private long Sorts;
    private long SubModilars;
    private String BackGroundUrl;
    private String ShareUrl;
    private String IssueTime;
    private String IssueTimeText;
    private long IsIndex;
    private String Source;
    //服务结果标签
    private String Tags;
    private String TagsColor;
    //订阅用 服务最后的资讯文章标题
    private String LastContentTitle;
    private String LastContentImg;
    //订阅用 服务订阅数量
    private String SubscribeNum;
    private int IsSubscription;
    //订阅用 我的订阅排序位置
    private int SubscribePos;

    private int CanUpload;
    /**
     * The four values are distinct powers of two (1, 2, 4, 8), so each one occupies its own bit
     * and several can share one int; this class does not read them itself.
     */
    public static final int UNEDIABLE_UNSORT = 1;  //不用管理
    public static final int UNEDIABLE_SORT = 2;    //不可删除，但可以排序
    public static final int EDIABLE_SORT_DOWN = 4;  //可删除，可以排序，不能向上排序
    public static final int EDIABLE_SORT_UP = 8;  //可删除，可以排序，不能向下排序
    /**
     * Starts as an empty list, so a new item has no children rather than null. After a parcel read
     * it holds what createTypedArrayList returns, which is null if a null list was written.
     */
    private List<CarouselNews> ModilarSub = new ArrayList<>();

    /**
     * Has no initializer, so it stays null until it is set or read from a parcel.
     */
    private List<SimpleNews> newsList;
    /**
     * These two flags start false and each travels through the parcel as a single byte, written
     * last.
     */
    private boolean isSubscribed = false;
    private boolean isEdited = false;

    public CarouselNews() {

    }

    /**
     * Parcel values are positional, so this sequence must match writeToParcel step for step.
     * Moving or adding a field on only one side shifts every later read. For example, ModilarSub
     * sits between IssueTimeText and IsIndex on both sides.
     */
    protected CarouselNews(Parcel in) {
        position = in.readInt();
        DisplayMode = in.readString();
        Template = in.readString();
        CanComment = in.readInt();
        Fixed = in.readInt();
        Id = in.readLong();
        ImgUrl = in.readString();
        ImgUrlAction = in.readString();
        VodUrl = in.readString();
        SoundUrl = in.readString();
        IsDefault = in.readInt();
        LinkUrl = in.readString();
        Meno = in.readString();
        Title = in.readString();
        UpdateTimeStamp = in.readLong();
        ActionColor = in.readString();
        CompanyName = in.readString();
        CompanyIcon = in.readString();
        IsMine = in.readInt();
        ContentType = in.readLong();
        IsShare = in.readLong();
        Sorts = in.readLong();
        SubModilars = in.readLong();
        BackGroundUrl = in.readString();
        ShareUrl = in.readString();
        IssueTime = in.readString();
        IssueTimeText = in.readString();
        // Children are rebuilt recursively through this class's own CREATOR, so a nested child can
        // hold its own ModilarSub to any depth.
        ModilarSub = in.createTypedArrayList(CarouselNews.CREATOR);
        IsIndex = in.readLong();
        Source = in.readString();
        Tags = in.readString();
        TagsColor = in.readString();
        LastContentTitle = in.readString();
        LastContentImg = in.readString();
        SubscribeNum = in.readString();
        IsSubscription = in.readInt();
        SubscribePos = in.readInt();
        newsList = in.createTypedArrayList(SimpleNews.CREATOR);
        CanUpload = in.readInt();
        // Any nonzero byte reads as true, while writeToParcel only writes 0 or 1.
        isSubscribed = in.readByte() != 0;
        isEdited = in.readByte() != 0;
    }

    /**
     * Parcel uses createFromParcel to rebuild one item and newArray to size an array; newArray
     * returns an array of nulls of the requested length.
     */
    public static final Creator<CarouselNews> CREATOR = new Creator<CarouselNews>() {
        @Override
        public CarouselNews createFromParcel(Parcel in) {
            return new CarouselNews(in);
        }

        @Override
        public CarouselNews[] newArray(int size) {
            return new CarouselNews[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read in the parcel constructor at the same position, so the
     * two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(DisplayMode);
        dest.writeString(Template);
        dest.writeInt(CanComment);
        dest.writeInt(Fixed);
        dest.writeLong(Id);
        dest.writeString(ImgUrl);
        dest.writeString(ImgUrlAction);
        dest.writeString(VodUrl);
        dest.writeString(SoundUrl);
        dest.writeInt(IsDefault);
        dest.writeString(LinkUrl);
        dest.writeString(Meno);
        dest.writeString(Title);
        dest.writeLong(UpdateTimeStamp);
        dest.writeString(ActionColor);
        dest.writeString(CompanyName);
        dest.writeString(CompanyIcon);
        dest.writeInt(IsMine);
        dest.writeLong(ContentType);
        dest.writeLong(IsShare);
        dest.writeLong(Sorts);
        dest.writeLong(SubModilars);
        dest.writeString(BackGroundUrl);
        dest.writeString(ShareUrl);
        dest.writeString(IssueTime);
        dest.writeString(IssueTimeText);
        // writeTypedList writes the size, or a null marker, and then each child through its own
        // writeToParcel, so nested children recurse.
        dest.writeTypedList(ModilarSub);
        dest.writeLong(IsIndex);
        dest.writeString(Source);
        dest.writeString(Tags);
        dest.writeString(TagsColor);
        dest.writeString(LastContentTitle);
        dest.writeString(LastContentImg);
        dest.writeString(SubscribeNum);
        dest.writeInt(IsSubscription);
        dest.writeInt(SubscribePos);
        dest.writeTypedList(newsList);
        dest.writeInt(CanUpload);
        // Each boolean is stored as byte 1 or 0, which the parcel constructor turns back into a
        // boolean with != 0.
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeByte((byte) (isEdited ? 1 : 0));
    }

    /**
     * True only when CanUpload is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean canUpload() {
        return CanUpload == 1;
    }

    public void setCanUpload(int canUpload) {
        CanUpload = canUpload;
    }

    public List<SimpleNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<SimpleNews> newsList) {
        this.newsList = newsList;
    }

    public String getLastContentTitle() {
        return LastContentTitle;
    }

    public void setLastContentTitle(String lastContentTitle) {
        LastContentTitle = lastContentTitle;
    }

    public String getLastContentImg() {
        return LastContentImg;
    }

    public void setLastContentImg(String lastContentImg) {
        LastContentImg = lastContentImg;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String issueTime) {
        IssueTime = issueTime;
    }

    public String getIssueTimeText() {
        return IssueTimeText;
    }

    public void setIssueTimeText(String issueTimeText) {
        IssueTimeText = issueTimeText;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public int getCanComment() {
        return CanComment;
    }

    public void setCanComment(int canComment) {
        CanComment = canComment;
    }

    public int getFixed() {
        return Fixed;
    }

    public void setFixed(int fixed) {
        Fixed = fixed;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String vodUrl) {
        VodUrl = vodUrl;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        SoundUrl = soundUrl;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public long getUpdateTimeStamp() {
        return UpdateTimeStamp;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        UpdateTimeStamp = updateTimeStamp;
    }

    public String getActionColor() {
        return ActionColor;
    }

    public void setActionColor(String actionColor) {
        ActionColor = actionColor;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyIcon() {
        return CompanyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        CompanyIcon = companyIcon;
    }

    public int getIsMine() {
        return IsMine;
    }

    public void setIsMine(int isMine) {
        IsMine = isMine;
    }

    public String getImgUrlAction() {
        return ImgUrlAction;
    }

    public void setImgUrlAction(String imgUrlAction) {
        ImgUrlAction = imgUrlAction;
    }

    public long getContentType() {
        return ContentType;
    }

    public void setContentType(long contentType) {
        ContentType = contentType;
    }

    public long getIsShare() {
        return IsShare;
    }

    public void setIsShare(long isShare) {
        IsShare = isShare;
    }

    public long getSorts() {
        return Sorts;
    }

    public void setSorts(long sorts) {
        Sorts = sorts;
    }

    public long getSubModilars() {
        return SubModilars;
    }

    public void setSubModilars(long subModilars) {
        SubModilars = subModilars;
    }

    public String getBackGroundUrl() {
        return BackGroundUrl;
    }

    public void setBackGroundUrl(String backGroundUrl) {
        BackGroundUrl = backGroundUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getSubscribeNum() {
        return SubscribeNum;
    }

    public void setSubscribeNum(String subscribeNum) {
        SubscribeNum = subscribeNum;
    }

    public int getIsSubscription() {
        return IsSubscription;
    }

    public void setIsSubscription(int isSubscription) {
        IsSubscription = isSubscription;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this item's
     * children directly.
     */
    public List<CarouselNews> getModilarSub() {
        return ModilarSub;
    }

    /**
     * Stores the caller's list itself, not a copy, and a null argument replaces the initial empty
     * list with null.
     */
    public void setModilarSub(List<CarouselNews> modilarSub) {
        ModilarSub = modilarSub;
    }

    public long getIsIndex() {
        return IsIndex;
    }

    public void setIsIndex(long isIndex) {
        IsIndex = isIndex;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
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

    public int getSubscribePos() {
        return SubscribePos;
    }

    public void setSubscribePos(int subscribePos) {
        SubscribePos = subscribePos;
    }

    /**
     * 是否是固定置顶的服务
     */
    public boolean isFixed() {
        // Reads IsDefault, not the Fixed field, so an item with IsDefault 1 and Fixed 0 still
        // returns true.
        return IsDefault == 1;
    }


    public boolean isSubscribed() {
        return isSubscribed;
    }

    /**
     * Only changes the local flag; IsSubscription, the int filled from data, is a separate field
     * and is left as it is.
     */
    public void setSubscribed(boolean isSub) {
        isSubscribed = isSub;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean isEdit) {
        isEdited = isEdit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Casts Id to int, which keeps only the low 32 bits, so Ids 1 and 4294967297 both hash to 1.
     * This stays consistent with equals, which also looks only at Id.
     */
    @Override
    public int hashCode() {
        return (int) Id;
    }

    /**
     * A null or non-CarouselNews argument fails instanceof and gives false. For two CarouselNews
     * only Id is compared, so items with different titles but the same Id are equal and count once
     * in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof CarouselNews) {
            if (((CarouselNews) o).getId() == Id)
                return true;
        }

        return false;
    }
}
