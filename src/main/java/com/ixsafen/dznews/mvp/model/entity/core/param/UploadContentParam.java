/*
 * Collects the values for one upload on top of the DBaseCommParam base: the target modilarId, a
 * title, the content string, a single image URL, a list of images, one video entry and the source
 * contentId. Values are filled in through getter and setter pairs, and fileType and uploadType are
 * plain ints with no constants defined in this class. Numeric fields start at 0 and object fields
 * start as null.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;

import java.util.List;

public class UploadContentParam extends DBaseCommParam {

    public UploadContentParam(Context context) {
        super(context);
    }

    /**
     * 不同模块的id
     */
    private long modilarId;
    /**
     * 内容 图片、视频，文字的URL地址
     */
    private String uploadContent;

    /**
     * 标题
     */
    private String title;

    /**
     * 图片
     */
    private String imgUrl;

    /**
     * 多张图片
     */
    public List<UploadContentPhotoParam> imgUrlList;

    /**
     * 视频
     */
    private UploadContentPhotoParam vodUrl;

    /**
     * 原始新闻ID
     */
    private long contentId;

    /**
     * 哪种新闻类型，图片，视频
     */
    private int fileType;

    /**
     * 上传方式（图片、视频、文字）
     */
    private int uploadType;

    /**
     * 第三方app的ID
     */
    private long id;

    public long getModilarId() {
        return modilarId;
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadContent() {
        return uploadContent;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object;
     * imgUrlList is also public and can be assigned directly.
     */
    public List<UploadContentPhotoParam> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<UploadContentPhotoParam> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    /**
     * Defaults to 0 until setFileType runs, and the same holds for uploadType.
     */
    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * The video entry uses the same UploadContentPhotoParam type as the elements of the image
     * list.
     */
    public UploadContentPhotoParam getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(UploadContentPhotoParam vodUrl) {
        this.vodUrl = vodUrl;
    }

}
