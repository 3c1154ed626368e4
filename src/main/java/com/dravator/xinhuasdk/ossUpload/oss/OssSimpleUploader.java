/*
 * Uploads one local file to Alibaba OSS with a single asynchronous put. The constructor merges an
 * optional per-uploader OssConfig with the global one. Each upload call then builds a client from
 * the merged config, picks the endpoint and asks the configured creators for the bucket name and
 * object key before starting the put. The prepare and in-progress notices go to whatever state
 * listener is set when upload runs. Progress and result notices go to whatever listeners are set
 * when the SDK calls back.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dravator.xinhuasdk.ossUpload.upload.UploadProgressListener;
import com.dravator.xinhuasdk.ossUpload.upload.UploadStateListener;
import com.dravator.xinhuasdk.ossUpload.upload.Uploader;

import java.io.File;

public class OssSimpleUploader implements Uploader<OssUploadInfo> {

    protected Context mContext;

    /**
     * Global config, read once in handleOssConfig; it supplies any value the per-uploader config
     * leaves empty.
     */
    protected OssConfig mOverallOssConfig;

    /**
     * Effective config used for the client, the creators and the results; it is the global object
     * itself when the constructor got null.
     */
    protected OssConfig thisTimeOssConfig;

    private UploadProgressListener uploadProgressListener;

    private UploadStateListener uploadStateListener;

    /**
     * Client built by initOssClient; it is not cleared, so it stays set across uploads.
     */
    protected OSS oss;

    /**
     * Handle of the most recently started put; this class only assigns it.
     */
    protected OSSAsyncTask mOssSimpleTask;

    private String mUsedEndPoint;

    public OssSimpleUploader(Context context) {
        this(context, null);
    }

    public OssSimpleUploader(Context context, OssConfig ossConfig) {
        mContext = context;
        handleOssConfig(ossConfig);
    }

    /**
     * Returns with no effective config when both the passed and the global config are null, and
     * initOssClient then builds nothing. Otherwise it fills gaps field by field from the global
     * config, writing into the passed object itself.
     */
    protected void handleOssConfig(OssConfig thisTimeOssConfig) {
        this.thisTimeOssConfig = thisTimeOssConfig;
        mOverallOssConfig = OssConfigGlobalSetting.getGlobalOssConfig();
        if (this.thisTimeOssConfig == null) {
            this.thisTimeOssConfig = mOverallOssConfig;
        }
        if (this.thisTimeOssConfig == null) {
            return;
        }
        // A string counts as missing when null or empty, a creator or STS helper when null, so a
        // value set per uploader always wins over the global one.
        if (mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssAccessId())) {
            this.thisTimeOssConfig.setOssAccessId(mOverallOssConfig.getOssAccessId());
        }
        if (mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssAccessKey())) {
            this.thisTimeOssConfig.setOssAccessKey(mOverallOssConfig.getOssAccessKey());
        }
        if (mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssEndEndPoint())) {
            this.thisTimeOssConfig.setOssEndEndPoint(mOverallOssConfig.getOssEndEndPoint());
        }
        if (mOverallOssConfig != null && this.thisTimeOssConfig.getOssEndPointValueCreator() == null) {
            this.thisTimeOssConfig.setOssEndPointValueCreator(mOverallOssConfig.getOssEndPointValueCreator());
        }
        if (mOverallOssConfig != null && this.thisTimeOssConfig.getOssBucketNameValueCreator() == null) {
            this.thisTimeOssConfig.setOssBucketNameValueCreator(mOverallOssConfig.getOssBucketNameValueCreator());
        }
        if (mOverallOssConfig != null && this.thisTimeOssConfig.getOssObjectKeyValueCreator() == null) {
            this.thisTimeOssConfig.setOssObjectKeyValueCreator(mOverallOssConfig.getOssObjectKeyValueCreator());
        }
        if (mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssSTSAccessUrl())) {
            this.thisTimeOssConfig.setOssSTSAccessUrl(mOverallOssConfig.getOssSTSAccessUrl());
        }
        if (mOverallOssConfig != null && this.thisTimeOssConfig.getOssSTSAuthDecoder() == null) {
            this.thisTimeOssConfig.setOssSTSAuthDecoder(mOverallOssConfig.getOssSTSAuthDecoder());
        }
        if (mOverallOssConfig != null && this.thisTimeOssConfig.getOssSTSAuthRequest() == null) {
            this.thisTimeOssConfig.setOssSTSAuthRequest(mOverallOssConfig.getOssSTSAuthRequest());
        }
    }

    /**
     * Builds a client only when an STS access URL is set, or both access id and key are. If
     * neither is set, oss and mUsedEndPoint keep whatever an earlier call left in them.
     */
    protected void initOssClient(OssUploadInfo uploadInfo) {
        if (mContext == null || thisTimeOssConfig == null) {
            return;
        }

        if (!TextUtils.isEmpty(thisTimeOssConfig.getOssSTSAccessUrl()) ||
                (!TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId()) && !TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey()))) {

            String endPoint;
            // The endpoint creator gets the local path and wins when it returns a non-empty value.
            // A null or empty result, a missing creator or a missing path uses the configured
            // endpoint.
            if(uploadInfo != null && !TextUtils.isEmpty(uploadInfo.getLocalPath()) && thisTimeOssConfig.getOssEndPointValueCreator() != null){
                endPoint = thisTimeOssConfig.getOssEndPointValueCreator().valueCreate(uploadInfo.getLocalPath());
                if (TextUtils.isEmpty(endPoint)) {
                    endPoint = thisTimeOssConfig.getOssEndEndPoint();
                }
            }else{
                endPoint = thisTimeOssConfig.getOssEndEndPoint();
            }
            // Kept so onSuccess builds the net URL from the endpoint the client used. The
            // configured endpoint is left as set, so a later upload falls back to it.
            mUsedEndPoint = endPoint;

            oss = OssClientProvider.newOssProvider(mContext)
                    .ossAccessId(thisTimeOssConfig.getOssAccessId())
                    .ossAccessKey(thisTimeOssConfig.getOssAccessKey())
                    .ossEndPoint(endPoint)
                    .ossSTSAccessUrl(thisTimeOssConfig.getOssSTSAccessUrl())
                    .ossSTSAuthDecoder(thisTimeOssConfig.getOssSTSAuthDecoder())
                    .ossSTSAuthRequest(thisTimeOssConfig.getOssSTSAuthRequest())
                    .provide();
        }
    }


    /**
     * Returns without any listener call when no client exists, the info is null, its local path is
     * empty, or either creator is missing or returns null.
     */
    @Override
    public void upload(OssUploadInfo uploadInfo) {
        initOssClient(uploadInfo);
        if (oss == null || uploadInfo == null || TextUtils.isEmpty(uploadInfo.getUploadLocalUrl())) {
            return;
        }
        // Copied into a final local so the callbacks report this call's endpoint, even if a later
        // upload reassigns mUsedEndPoint before they fire.
        final String usedEndPoint = mUsedEndPoint;

        String bucketName = null;
        String destObjectKey = null;
        if (thisTimeOssConfig != null && thisTimeOssConfig.getOssBucketNameValueCreator() != null) {
            bucketName = thisTimeOssConfig.getOssBucketNameValueCreator().valueCreate(uploadInfo.getUploadLocalUrl());
        }
        if (thisTimeOssConfig != null && thisTimeOssConfig.getOssObjectKeyValueCreator() != null) {
            destObjectKey = thisTimeOssConfig.getOssObjectKeyValueCreator().valueCreate(uploadInfo.getUploadLocalUrl());
        }

        if (bucketName == null || destObjectKey == null) {
            return;
        }

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, destObjectKey, uploadInfo.getUploadLocalUrl());
        // Sent before the request is handed to the client, so it always precedes the in-progress
        // notice.
        if (uploadStateListener != null) {
            uploadStateListener.onUploadPrepare();
        }
        // 异步设置上传进度回调。
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            private int lastProgress = 0;

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (uploadProgressListener != null) {
                    // For example, 512 of 2048 bytes gives 0.25 * 100 = 25. Only a rise past the
                    // last reported value is forwarded, so repeated or lower values are dropped.
                    int progress = (int) ((float) currentSize / totalSize * 100.0);
                    if (progress != lastProgress && progress > lastProgress) {
                        uploadProgressListener.onUploadProgressChange(progress);
                        lastProgress = progress;
                    }
                }
            }
        });
        // 异步上传时可以设置回调
        mOssSimpleTask = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Without a state listener the success path stops here, so uploadInfo never gets
                // its net URL.
                if (uploadStateListener == null || request == null) {
                    return;
                }
                // Joins endpoint E, bucket B and key K as E/B/K with the platform separator. The
                // same URL is returned in the result.
                String netUrl = usedEndPoint + File.separator
                        + request.getBucketName() + File.separator + request.getObjectKey();
                uploadInfo.setNetUrl(netUrl);

                OssResult ossResult = new OssResult();
                ossResult.setTaskId(uploadInfo.getTaskId());
                ossResult.setCompleteResultUrl(uploadInfo.getNetUrl());
                ossResult.setLocalUrl(uploadInfo.getLocalPath());
                ossResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                ossResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                ossResult.setOssEndPoint(usedEndPoint);
                ossResult.setOssBucketName(request.getBucketName());
                ossResult.setOssObjectKey(request.getObjectKey());
                uploadStateListener.onUploadSuccess(ossResult);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                if (uploadStateListener == null || request == null) {
                    return;
                }

                OssResult ossResult = new OssResult();
                ossResult.setTaskId(uploadInfo.getTaskId());
                // Nothing on the failure path sets netUrl, so this carries whatever the info
                // already held, possibly null.
                ossResult.setCompleteResultUrl(uploadInfo.getNetUrl());
                ossResult.setLocalUrl(uploadInfo.getLocalPath());
                ossResult.setOssAccessId(thisTimeOssConfig.getOssAccessId());
                ossResult.setOssAccessKey(thisTimeOssConfig.getOssAccessKey());
                ossResult.setOssEndPoint(usedEndPoint);
                ossResult.setOssBucketName(request.getBucketName());
                ossResult.setOssObjectKey(request.getObjectKey());
                uploadStateListener.onUploadError(ossResult);
            }
        });

        // Sent once asyncPutObject has returned the task handle.
        if (uploadStateListener != null) {
            uploadStateListener.onUploadIng();
        }
    }

    @Override
    public void setUploadProgressListener(UploadProgressListener uploadListener) {
        this.uploadProgressListener = uploadListener;
    }

    @Override
    public void setUploadStateListener(UploadStateListener uploadListener) {
        this.uploadStateListener = uploadListener;
    }

    @Override
    public void pause() {

    }

}
