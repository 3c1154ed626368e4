/*
 * Holds one uploaded item as a flat record. It keeps the title and content, the numeric ids it is
 * filed under, an image file and the submitting user's name, id, phone and head image. It also
 * keeps status codes, creation and update times, a comment count, share and detail links and a
 * comment type. Each accessor reads or writes its field directly, with no validation or derived
 * values.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class DepUploadData {

    private long Id  ;
    private String Title ;
    private String DepContent ;
    /**
     * DepId, FieldId and ClassId are bare numeric ids with no titles alongside them, unlike
     * DepDetailContent.
     */
    private long DepId  ;
    private long FieldId  ;
    private long ClassId  ;
    private String ImageFile ;
    private String UserName ;
    private long UserId  ;
    private String UserPhone ;
    /**
     * IsReply, States, DepType and CommentType are long codes that this class never interprets; an
     * unset one reads as 0.
     */
    private long IsReply  ;
    private long States  ;
    /**
     * Both times are raw strings; no parsing happens here, so any text set passes through
     * unchanged.
     */
    private String CreateTime ;
    private String UpdateTime ;
    private long DepType  ;
    private String UserHead ;
    /**
     * CommentNum reads as 0 until set, like every long field in the class.
     */
    private long CommentNum  ;
    /**
     * ShareUrl and DetailUrl are plain strings left null until their setters run.
     */
    private String ShareUrl ;
    private String DetailUrl ;
    private long CommentType  ;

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

    public String getDepContent() {
        return DepContent;
    }

    public void setDepContent(String depContent) {
        DepContent = depContent;
    }

    public long getDepId() {
        return DepId;
    }

    public void setDepId(long depId) {
        DepId = depId;
    }

    public long getFieldId() {
        return FieldId;
    }

    public void setFieldId(long fieldId) {
        FieldId = fieldId;
    }

    public long getClassId() {
        return ClassId;
    }

    public void setClassId(long classId) {
        ClassId = classId;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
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

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public long getIsReply() {
        return IsReply;
    }

    public void setIsReply(long isReply) {
        IsReply = isReply;
    }

    public long getStates() {
        return States;
    }

    public void setStates(long states) {
        States = states;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public long getDepType() {
        return DepType;
    }

    public void setDepType(long depType) {
        DepType = depType;
    }

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String userHead) {
        UserHead = userHead;
    }

    public long getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(long commentNum) {
        CommentNum = commentNum;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    public long getCommentType() {
        return CommentType;
    }

    public void setCommentType(long commentType) {
        CommentType = commentType;
    }
}
