/*
 * Holds one item the user uploaded, such as a topic or an opinion, with its text, media, review
 * state, reviewer reply, author and detail links. It serves that item to a multi-type list adapter
 * through getItemType. The com.chad.library adapter calls getItemType to pick a row layout, and
 * here the choice depends only on DisplayMode, while isRelied reads the review state. All other
 * members store and return values as given, lists by reference.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 我上传的实体类
 *
 */
public class UploadContentItemData implements MultiItemEntity{
    private long Id;
    private String Title;
    private String UploadContent;
    /**
     * ImgUrl, ImgUrls and VodUrl are plain strings kept apart from ContentImage and VideoData,
     * which carry size and URL data per image; nothing here keeps the two forms consistent.
     */
    private String ImgUrl;
    private List<String> ImgUrls;
    private String VodUrl;
    private String Template;
    private String DisplayMode;

    /**
     * CommentType is an int here, while TopicOpinionCommentData stores its CommentType as a long.
     */
    private int CommentType;
    private long VerifyState;//话题/观点的审核状态：0未审核，1通过，2驳回
    /**
     * The reviewer fields from ReplyUser through ReplyTime describe the review reply and are
     * independent of the uploader fields UserId, UserName and UserAvatar below.
     */
    private long ReplyUser;//审核人Id
    private String ReplyContent;
    private String ReplyUserName;
    private String ReplyUserAvatar;
    /**
     * ReplyState is stored uninterpreted; VerifyState is the only field that any method in this
     * class reads.
     */
    private long ReplyState;
    private String ReplyTime;

    private long UserId;
    private String UserName;
    private String UserAvatar;
    private String UploadTime;
    private List<UploadContentItemPhotoData> ContentImage;//话题/观点的内容(图片)

    private String DetailUrl;
    private String DetailShareUrl;
    /**
     * Comments is a long count, unlike the string counters of TopicOpinionDetailData.
     */
    private long Comments;
    /**
     * UploadType, UploadTypeValue and FileType are stored as given, and nothing here checks that
     * UploadTypeValue matches UploadType.
     */
    private int UploadType;
    private String UploadTypeValue;
    /**
     * VideoData reuses the photo type, whose VideoUrl and ImgUrl fields can both be filled for a
     * video item.
     */
    private UploadContentItemPhotoData VideoData;

    private int FileType;

    public int getUploadType() {
        return UploadType;
    }

    public void setUploadType(int m_uploadType) {
        this.UploadType = m_uploadType;
    }

    public String getUploadTypeValue() {
        return UploadTypeValue;
    }

    public void setUploadTypeValue(String m_uploadTypeValue) {
        this.UploadTypeValue = m_uploadTypeValue;
    }

    public UploadContentItemPhotoData getVideoData() {
        return VideoData;
    }

    public void setVideoData(UploadContentItemPhotoData m_videoData) {
        this.VideoData = m_videoData;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int m_fileType) {
        this.FileType = m_fileType;
    }

    public int getCommentType() {
        return CommentType;
    }

    public void setCommentType(int m_commentType) {
        this.CommentType = m_commentType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long m_id) {
        this.Id = m_id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String m_title) {
        this.Title = m_title;
    }

    public String getUploadContent() {
        return UploadContent;
    }

    public void setUploadContent(String m_uploadContent) {
        this.UploadContent = m_uploadContent;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String m_imgUrl) {
        this.ImgUrl = m_imgUrl;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> m_imgurls) {
        this.ImgUrls = m_imgurls;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String m_vodUrl) {
        this.VodUrl = m_vodUrl;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String m_template) {
        this.Template = m_template;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String m_displayMode) {
        this.DisplayMode = m_displayMode;
    }

    public long getVerifyState() {
        return VerifyState;
    }
    /**
     * True only when VerifyState is 2, the rejected state per the field comment; 0, 1 and any
     * other value give false.
     */
    public boolean isRelied(){
        if(VerifyState == 2)
            return true;
        else
            return false;
    }
    //话题/观点的审核状态：0未审核，1通过，2驳回
    public void setVerifyState(long m_verifyState) {
        this.VerifyState = m_verifyState;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String m_replyContent) {
        this.ReplyContent = m_replyContent;
    }

    public long getReplyUser() {
        return ReplyUser;
    }

    public void setReplyUser(long m_replyUser) {
        this.ReplyUser = m_replyUser;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String m_replyUserName) {
        this.ReplyUserName = m_replyUserName;
    }

    public String getReplyUserAvatar() {
        return ReplyUserAvatar;
    }

    public void setReplyUserAvatar(String m_replyUserAvatar) {
        this.ReplyUserAvatar = m_replyUserAvatar;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String m_replyTime) {
        this.ReplyTime = m_replyTime;
    }

    public long getReplyState() {
        return ReplyState;
    }

    public void setReplyState(long m_replyState) {
        this.ReplyState = m_replyState;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long m_userId) {
        this.UserId = m_userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String m_userName) {
        this.UserName = m_userName;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public void setUserAvatar(String m_userAvatar) {
        this.UserAvatar = m_userAvatar;
    }

    public String getUploadTime() {
        return UploadTime;
    }

    public void setUploadTime(String m_uploadtime) {
        this.UploadTime = m_uploadtime;
    }

    public List<UploadContentItemPhotoData> getContentImage() {
        return ContentImage;
    }

    public void setContentImage(List<UploadContentItemPhotoData> m_contentImage) {
        this.ContentImage = m_contentImage;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String m_detailUrl) {
        this.DetailUrl = m_detailUrl;
    }

    public String getDetailShareUrl() {
        return DetailShareUrl;
    }

    public void setDetailShareUrl(String m_detailShareUrl) {
        this.DetailShareUrl = m_detailShareUrl;
    }

    public long getComments() {
        return Comments;
    }

    public void setComments(long m_comments) {
        this.Comments = m_comments;
    }

    /**
     * The adapter calls this for each row: a DisplayMode equal to DNWS003 gives view type 3, and
     * any other non-null mode gives 2. DisplayMode must be set before the list is shown, because a
     * null DisplayMode makes the equals call throw NullPointerException.
     */
    @Override
    public int getItemType() {
        if(DisplayMode.equals("DNWS003"))
            return 3;
        else
            return 2;
    }
}
