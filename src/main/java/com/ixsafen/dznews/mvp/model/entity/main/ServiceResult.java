/*
 * Holds one service entry with its display, media, link, sharing and subscription values, and
 * nests child entries of the same type in ModilarSub. It is both Serializable and Parcelable. The
 * parcel constructor reads fields in exactly the sequence writeToParcel writes them, and it
 * recurses into ModilarSub through CREATOR. Its subscription field is a String whose setter stores
 * nothing, so its value comes only from the parcel constructor or from deserialization. Since
 * equals and hashCode are not overridden, two instances are equal only when they are the same
 * object.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ServiceResult implements Serializable, Parcelable {

    private String DisplayMode;
    private String Template;
    private int CanComment;
    private int Fixed;
    private long Id;
    private String ImgUrl;
    private String VodUrl;
    private String SoundUrl;
    private int IsDefault;
    private String LinkUrl;
    /**
     * Parcelled as a long straight after LinkUrl; CarouselNews has no such field.
     */
    private long IsInLink;
    private String Meno;
    private String Title;
    private long UpdateTimeStamp;
    private String ActionColor;
    private String CompanyName;
    private String CompanyIcon;
    private String ImgUrlAction;
    private long ContentType;
    private long IsShare;
    private long Sorts;
    private long SubModilars;
    private String BackGroundUrl;
    private String ShareUrl;
    private String SubscribeNum;
    /**
     * A String here, where CarouselNews keeps its field of the same name as an int; it is
     * parcelled with writeString and readString.
     */
    private String IsSubscription;
    /**
     * Has no initializer, so it is null until it is set or read from a parcel.
     */
    private List<ServiceResult> ModilarSub;

    /**
     * The only declared constructor takes a Parcel, so code in other packages gets instances
     * through CREATOR or by deserialization. Reads must follow writeToParcel position by position,
     * because shifting one field misreads every field after it.
     */
    protected ServiceResult(Parcel in) {
        DisplayMode = in.readString();
        Template = in.readString();
        CanComment = in.readInt();
        Fixed = in.readInt();
        Id = in.readLong();
        ImgUrl = in.readString();
        VodUrl = in.readString();
        SoundUrl = in.readString();
        IsDefault = in.readInt();
        LinkUrl = in.readString();
        IsInLink = in.readLong();
        Meno = in.readString();
        Title = in.readString();
        UpdateTimeStamp = in.readLong();
        ActionColor = in.readString();
        CompanyName = in.readString();
        CompanyIcon = in.readString();
        // Read here, after CompanyIcon, while CarouselNews puts ImgUrlAction straight after
        // ImgUrl. With IsInLink also added, the two classes' parcel layouts differ, so neither
        // CREATOR can read the other's parcel.
        ImgUrlAction = in.readString();
        ContentType = in.readLong();
        IsShare = in.readLong();
        Sorts = in.readLong();
        SubModilars = in.readLong();
        BackGroundUrl = in.readString();
        ShareUrl = in.readString();
        SubscribeNum = in.readString();
        IsSubscription = in.readString();
        // Children are rebuilt recursively with this class's own CREATOR; the result is null if a
        // null list was written.
        ModilarSub = in.createTypedArrayList(ServiceResult.CREATOR);
    }

    /**
     * Parcel calls createFromParcel for each entry and newArray to size an array; newArray returns
     * an array of nulls.
     */
    public static final Creator<ServiceResult> CREATOR = new Creator<ServiceResult>() {
        @Override
        public ServiceResult createFromParcel(Parcel in) {
            return new ServiceResult(in);
        }

        @Override
        public ServiceResult[] newArray(int size) {
            return new ServiceResult[size];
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
     * Every write here is paired, in the same position, with a read in the parcel constructor, so
     * adding a field means editing both places at the same spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayMode);
        dest.writeString(Template);
        dest.writeInt(CanComment);
        dest.writeInt(Fixed);
        dest.writeLong(Id);
        dest.writeString(ImgUrl);
        dest.writeString(VodUrl);
        dest.writeString(SoundUrl);
        dest.writeInt(IsDefault);
        dest.writeString(LinkUrl);
        dest.writeLong(IsInLink);
        dest.writeString(Meno);
        dest.writeString(Title);
        dest.writeLong(UpdateTimeStamp);
        dest.writeString(ActionColor);
        dest.writeString(CompanyName);
        dest.writeString(CompanyIcon);
        dest.writeString(ImgUrlAction);
        dest.writeLong(ContentType);
        dest.writeLong(IsShare);
        dest.writeLong(Sorts);
        dest.writeLong(SubModilars);
        dest.writeString(BackGroundUrl);
        dest.writeString(ShareUrl);
        dest.writeString(SubscribeNum);
        dest.writeString(IsSubscription);
        // Writes the size, or a null marker, and then each child through its own writeToParcel, so
        // nested entries recurse.
        dest.writeTypedList(ModilarSub);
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

    public long getIsInLink() {
        return IsInLink;
    }

    public void setIsInLink(long isInLink) {
        IsInLink = isInLink;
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

    /**
     * Despite the name, returns the IsSubscription field, as a String.
     */
    public String getIsSubscribe() {
        return IsSubscription;
    }

    /**
     * Ignores its argument and stores nothing, so after this call getIsSubscribe still returns the
     * earlier value.
     */
    public void setIsSubscribe(String isSubscribe) {
        // 不修改订阅状态
    }

    /**
     * May return null, since ModilarSub has no default list; callers should check before
     * iterating.
     */
    public List<ServiceResult> getModilarSub() {
        return ModilarSub;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getModilarSub.
     */
    public void setModilarSub(List<ServiceResult> modilarSub) {
        ModilarSub = modilarSub;
    }
}
