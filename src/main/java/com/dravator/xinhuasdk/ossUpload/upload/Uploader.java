package com.dravator.xinhuasdk.ossUpload.upload;

/**
 * 文件上传（包括暂停）接口
 * <p>
 */

public interface Uploader<T extends UploadInfo> {
    /**
     * 上传指定的文件路径文件，包括本地路径上传
     *
     * @param uploadInfo
     */
    void upload(T uploadInfo);

    /**
     * 暂停上传
     */
    void pause();

    /**
     * 设置文件传输进度监听器
     *
     * @param listener 监听器
     */
    void setUploadProgressListener(UploadProgressListener listener);

    /**
     * 设置上传结果接收器
     *
     * @param listener 接收器
     */
    void setUploadStateListener(UploadStateListener listener);
}
