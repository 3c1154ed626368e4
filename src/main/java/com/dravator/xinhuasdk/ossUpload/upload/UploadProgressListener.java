package com.dravator.xinhuasdk.ossUpload.upload;

/**
 * 文件上传进度监听器
 * <p>
 */

public interface UploadProgressListener {
    /**
     * 上传进度通知
     *
     * @param progress 表示进度的整数0到100
     */
    void onUploadProgressChange(int progress);
}
