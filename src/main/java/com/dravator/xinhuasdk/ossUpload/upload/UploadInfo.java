package com.dravator.xinhuasdk.ossUpload.upload;

/**
 * 上传实体信息类
 * <p>
 */

public abstract class UploadInfo {
    //任务ID
    public abstract String getTaskId();
    //获取本地uri
    public abstract String getUploadLocalUrl();
    //获取上传网络URL
    public abstract String getUploadNetUrl();
}
