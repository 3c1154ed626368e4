/*
 * Plain bean of text, id and user fields for one DepUpload submission, read and written only
 * through its getters and setters. It does not extend DBaseCommParam, so it carries none of that
 * base's Context-derived values, and the caller must fill in AppId, AppKey and ProjectId itself.
 * The long ids start at 0 and the strings start as null until they are set.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

/**
 * 政务问政参数
 */

public class DepUploadParam {

    /**
     * 标题
     */
    private String Title;
    /**
     * 投诉内容
     */
    private String DepContent;
    /**
     * 部门ID
     */
    private long DepId;
    /**
     * 栏目ID
     */
    private long FieldId;
    /**
     * 登记类型ID
     */
    private String ClassId;

    /**
     * 图片文件
     */
    private String ImageFile;

    /**
     * 用户名
     */
    private String UserName;

    /**
     * 用户ID
     */
    private long UserId;
    /**
     * 用户手机号码
     */
    private String UserPhone;

    /**
     * 秘钥
     */
    private String AppId;

    /**
     * Set and read only through setAppKey and getAppKey; like every String field here, it stays
     * null until set.
     */
    private String AppKey;

    /**
     * Held as a String, unlike the long DepId, FieldId and UserId; it is null until setProjectId
     * runs.
     */
    private String ProjectId;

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

    public String getClassId() {
        return ClassId;
    }

    /**
     * ClassId is a String even though the other ids here are long, so callers must pass it as
     * text.
     */
    public void setClassId(String classId) {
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

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }
}
