/*
 * Holds the full detail of one submitted item. That covers its text, the numeric ids it is filed
 * under with two of their titles, the submitting user's name, id, phone and head image, and status
 * codes. It also holds timestamps, share and detail links and an optional nested reply. It only
 * stores values: every accessor reads or writes one field directly, with no checks or conversion.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class DepDetailContent {

    private long Id  ;
    private String Title ;
    private String DepContent ;
    /**
     * DepId, FieldId and ClassId are numeric ids. DepTitle and FieldTitle sit beside the first two
     * as text, which DepUploadData does not carry.
     */
    private long DepId  ;
    private String DepTitle ;
    private long FieldId  ;
    private String FieldTitle ;
    private long ClassId  ;
    private String ImageFile ;
    private String UserName ;
    private long UserId  ;
    private String UserPhone ;
    /**
     * IsReply, States and DepType are plain long codes that this class never interprets, so their
     * meaning lives with whoever sets and reads them; an unset one reads as 0.
     */
    private long IsReply  ;
    private long States  ;
    /**
     * Creation and update times are kept as raw strings, not parsed dates, so ordering or
     * formatting them is left to the caller.
     */
    private String CreateTime ;
    private String UpdateTime ;
    private long DepType  ;
    private String UserHead ;
    /**
     * Comments and SharUrl stand where DepUploadData has CommentNum and ShareUrl. The names
     * differ, so code copying between the two classes has to map these fields by hand.
     */
    private long Comments  ;
    private String SharUrl ;
    private String DetailUrl;
    /**
     * The nested reply is a DepReplyResult and is null until setReplyData is called, so readers
     * must check it before touching reply fields.
     */
    private DepReplyResult ReplyData ;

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

    public String getDepTitle() {
        return DepTitle;
    }

    public void setDepTitle(String depTitle) {
        DepTitle = depTitle;
    }

    public long getFieldId() {
        return FieldId;
    }

    public void setFieldId(long fieldId) {
        FieldId = fieldId;
    }

    public String getFieldTitle() {
        return FieldTitle;
    }

    public void setFieldTitle(String fieldTitle) {
        FieldTitle = fieldTitle;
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

    public long getComments() {
        return Comments;
    }

    public void setComments(long comments) {
        Comments = comments;
    }

    public String getSharUrl() {
        return SharUrl;
    }

    public void setSharUrl(String sharUrl) {
        SharUrl = sharUrl;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    public DepReplyResult getReplyData() {
        return ReplyData;
    }

    public void setReplyData(DepReplyResult replyData) {
        ReplyData = replyData;
    }

}
