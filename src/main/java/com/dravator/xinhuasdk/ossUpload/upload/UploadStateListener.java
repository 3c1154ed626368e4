package com.dravator.xinhuasdk.ossUpload.upload;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

/**
 * 上传状态监听器
 * <p>
 */

public interface UploadStateListener {
    /**
     * 上传开始准备
     */
    void onUploadPrepare();

    /**
     * 上传开始
     */
    void onUploadIng();

    /**
     * 上传成功
     *
     * @param ossResult
     */
    void onUploadSuccess(OssResult ossResult);

    /**
     * 上传出错
     *
     * @param ossResult
     */
    void onUploadError(OssResult ossResult);
}
