/*
 * Represents an upload of one local file to OSS on top of the generic UploadTask. provideUploader
 * chooses OssResumeUploader when isResumable() is true and OssSimpleUploader otherwise, and builds
 * both from the stored context and config. provideUploadInfo pairs the file path with the task's
 * id.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;

import com.dravator.xinhuasdk.ossUpload.task.UploadTask;
import com.dravator.xinhuasdk.ossUpload.upload.Uploader;

public class OssFileUploadTask extends UploadTask<OssUploadInfo>{
    private String fileLocalUrl;
    private Context mContext;
    private OssConfig ossConfig;

    public OssFileUploadTask(Context context,OssConfig ossConfig,String fileLocalUrl) {
        this.fileLocalUrl = fileLocalUrl;
        mContext = context;
        this.ossConfig = ossConfig;
    }

    @Override
    protected Uploader provideUploader() {
        if(isResumable()){
            return new OssResumeUploader(mContext,ossConfig);
        }else{
            return new OssSimpleUploader(mContext,ossConfig);
        }
    }

    @Override
    protected OssUploadInfo provideUploadInfo() {
        OssUploadInfo ossUploadInfo = new OssUploadInfo();
        ossUploadInfo.setLocalPath(fileLocalUrl);
        ossUploadInfo.setTaskId(getTaskId());
        return ossUploadInfo;
    }
}
