/*
 * Holds one reply record: the reply text and time, who replied and who created it, a status code,
 * creation and update timestamps, and app and project identifiers. Each accessor only reads or
 * writes its matching field.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class DepReplyResult {

    private long Id  ;
    /**
     * DepUploadId is a numeric link stored as given; nothing here checks it against any other
     * record.
     */
    private long DepUploadId  ;
    private String ReplyContent ;
    /**
     * ReplaUser and CreateUser are longs and ReplyUserName is a separate string; setting one does
     * not update the others.
     */
    private long ReplaUser  ;
    private String ReplyTime ;
    private String ReplyUserName ;
    private String CreateTime ;
    private long CreateUser  ;
    private String UpdateTime ;
    private long States  ;
    /**
     * appId, appKey and projectId use lowercase field names, unlike the rest, and their accessors
     * come first in the class. appKey is the only string of the three.
     */
    private long appId  ;
    private String appKey ;
    private long projectId  ;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getDepUploadId() {
        return DepUploadId;
    }

    public void setDepUploadId(long depUploadId) {
        DepUploadId = depUploadId;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public long getReplaUser() {
        return ReplaUser;
    }

    public void setReplaUser(long replaUser) {
        ReplaUser = replaUser;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        ReplyTime = replyTime;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        ReplyUserName = replyUserName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public long getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(long createUser) {
        CreateUser = createUser;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public long getStates() {
        return States;
    }

    public void setStates(long states) {
        States = states;
    }

}
