/*
 * Holds one opinion under a topic, with its text, images, video, counters, author and comment
 * list, and lets Android pass it between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order and with matching read and write
 * types, because a Parcel carries no field names. CREATOR rebuilds instances through that
 * constructor. Only twenty fields travel in a parcel, so ImgDataList, VideoData and CommentList
 * are null on the receiving side.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicOpinionDetailData implements Parcelable {
    private long Id;
    private String Title;
    private String ContentTitle;
    private long ContentId;
    private String ArgumentContent;
    private List<String> ImgList;
    /**
     * ImgDataList and VideoData reuse UploadContentItemPhotoData, which carries size and URL data,
     * alongside the plain URL fields ImgList, VideoUrl and VideoImgUrl; this class does not keep
     * the two forms in step.
     */
    private List<UploadContentItemPhotoData> ImgDataList;
    private UploadContentItemPhotoData VideoData;
    private String VideoImgUrl;
    private String VideoUrl;
    /**
     * Shares, Reads, Likes and Comments are strings, so they are parcelled with writeString and
     * need parsing before any arithmetic.
     */
    private String Shares;
    private String Reads;
    private String Likes;
    private String Comments;
    private String IssueTime;
    private String UserName;
    private long UserId;
    private String UserAvatar;
    private long AppId;
    private long ProjectId;
    private String ShareUrl;
    private String LinkUrl;

    private List<TopicOpinionCommentData> CommentList;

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

    public String getContentTitle() {
        return ContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        ContentTitle = contentTitle;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getArgumentContent() {
        return ArgumentContent;
    }

    public void setArgumentContent(String argumentContent) {
        ArgumentContent = argumentContent;
    }

    public List<String> getImgList() {
        return ImgList;
    }

    public void setImgList(List<String> imgList) {
        ImgList = imgList;
    }

    public List<UploadContentItemPhotoData> getImgDataList() {
        return ImgDataList;
    }

    public void setImgDataList(List<UploadContentItemPhotoData> imgDataList) {
        ImgDataList = imgDataList;
    }

    public String getVideoImgUrl() {
        return VideoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        VideoImgUrl = videoImgUrl;
    }

    public String getShares() {
        return Shares;
    }

    public void setShares(String shares) {
        Shares = shares;
    }

    public String getReads() {
        return Reads;
    }

    public void setReads(String reads) {
        Reads = reads;
    }

    public String getLikes() {
        return Likes;
    }

    public void setLikes(String likes) {
        Likes = likes;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String issueTime) {
        IssueTime = issueTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        UserAvatar = userAvatar;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        ProjectId = projectId;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public List<TopicOpinionCommentData> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<TopicOpinionCommentData> commentList) {
        CommentList = commentList;
    }

    public UploadContentItemPhotoData getVideoData() {
        return VideoData;
    }

    public void setVideoData(UploadContentItemPhotoData videoData) {
        VideoData = videoData;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    /**
     * Reads the fields in the exact sequence writeToParcel writes them: long, string, string,
     * long, string, string list, then the strings and longs below. A value read out of turn takes
     * the bytes of a neighbouring field, so a new field must be added at the same position in both
     * methods.
     */
    protected TopicOpinionDetailData(Parcel in) {
        Id = in.readLong();
        Title = in.readString();
        ContentTitle = in.readString();
        ContentId = in.readLong();
        ArgumentContent = in.readString();
        // createStringArrayList returns null when a null list was written, so a null ImgList comes
        // back as null rather than as an empty list.
        ImgList = in.createStringArrayList();
        // VideoUrl is read before VideoImgUrl, which matches the write order rather than the order
        // in which the fields are declared.
        VideoUrl = in.readString();
        VideoImgUrl = in.readString();
        Shares = in.readString();
        Reads = in.readString();
        Likes = in.readString();
        Comments = in.readString();
        IssueTime = in.readString();
        UserName = in.readString();
        UserId = in.readLong();
        UserAvatar = in.readString();
        AppId = in.readLong();
        ProjectId = in.readLong();
        ShareUrl = in.readString();
        LinkUrl = in.readString();
    }

    /**
     * Writes each field in the order the Parcel constructor reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeString(Title);
        dest.writeString(ContentTitle);
        dest.writeLong(ContentId);
        dest.writeString(ArgumentContent);
        dest.writeStringList(ImgList);
        dest.writeString(VideoUrl);
        dest.writeString(VideoImgUrl);
        dest.writeString(Shares);
        dest.writeString(Reads);
        dest.writeString(Likes);
        dest.writeString(Comments);
        dest.writeString(IssueTime);
        dest.writeString(UserName);
        dest.writeLong(UserId);
        dest.writeString(UserAvatar);
        dest.writeLong(AppId);
        dest.writeLong(ProjectId);
        dest.writeString(ShareUrl);
        dest.writeString(LinkUrl);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild parcelled objects, so
     * its name and modifiers are required; newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<TopicOpinionDetailData> CREATOR = new Parcelable.Creator<TopicOpinionDetailData>() {
        @Override
        public TopicOpinionDetailData createFromParcel(Parcel in) {
            return new TopicOpinionDetailData(in);
        }

        @Override
        public TopicOpinionDetailData[] newArray(int size) {
            return new TopicOpinionDetailData[size];
        }
    };
}
