/*
 * Uploads one local file to Alibaba Cloud OSS as a resumable upload and reports state and progress
 * to listeners. The constructor merges the per-task config with the global one. Each upload() call
 * then builds a fresh OSS client from that config and derives endpoint, bucket and object key from
 * the file path through the config's value creators. It then starts an asynchronous resumable task
 * whose checkpoints live in the app's files folder. The running task is kept in a field so pause()
 * can cancel it while its checkpoint stays for a later upload() to continue, and one instance
 * keeps only its latest task.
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
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.dravator.xinhuasdk.ossUpload.upload.UploadProgressListener;
import com.dravator.xinhuasdk.ossUpload.upload.UploadStateListener;
import com.dravator.xinhuasdk.ossUpload.upload.Uploader;

import java.io.File;

public class OssResumeUploader implements Uploader<OssUploadInfo> {

    /**
     * context used to build the oss client
     */
    protected Context mContext;

    /**
     * directory holding the records for resumable uploads
     */
    protected String recordDirectoryPath;

    /**
     * oss client
     */
    protected OSS oss;

    /**
     * the config of all task
     */
    protected OssConfig mOverallOssConfig;

    /**
     * the config of current task
     */
    protected OssConfig thisTimeOssConfig;

    /**
     * callback for the upload state (prepare, running, success, error)
     */
    private UploadStateListener uploadStateListener;

    /**
     * callback for the upload progress
     */
    private UploadProgressListener uploadProgressListener;

    /**
     * current transfer object
     */
    protected OSSAsyncTask mResumableTask;

    /**
     * Endpoint chosen by the last initOssClient call that actually built a client; upload() copies
     * it into a final local before starting the task, so each task's callbacks see the endpoint of
     * their own call even if another upload reassigns this field.
     */
    private String mUsedEndPoint;

    /**
     * Passes no per-task config, so handleOssConfig makes the global config the one used for every
     * upload of this instance.
     */
    public OssResumeUploader(Context mContext) {
        this(mContext, null);
    }

    public OssResumeUploader(Context mContext,OssConfig thisTimeOssConfig) {
        this.mContext = mContext;
        this.handleOssConfig(thisTimeOssConfig);
    }

    /**
     * Merges the two configs field by field: each empty string or null creator in the task config
     * is taken from the global config. The values are written into the passed config object
     * itself, so the caller sees them afterwards. When no task config is given, both fields point
     * at the same global object. With neither config set, thisTimeOssConfig stays null and
     * initOssClient builds no client.
     */
    protected void handleOssConfig(OssConfig thisTimeOssConfig) {
        this.thisTimeOssConfig = thisTimeOssConfig;
        this.mOverallOssConfig = OssConfigGlobalSetting.getGlobalOssConfig();

        // when no config is given for this task, use the global config
        if (this.thisTimeOssConfig == null) {
            this.thisTimeOssConfig = this.mOverallOssConfig;
        }

        // fill the missing values of this task's config from the global config
        if (this.thisTimeOssConfig != null) {
            if (this.mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssAccessId())) {
                this.thisTimeOssConfig.setOssAccessId(this.mOverallOssConfig.getOssAccessId());
            }

            if (this.mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssAccessKey())) {
                this.thisTimeOssConfig.setOssAccessKey(this.mOverallOssConfig.getOssAccessKey());
            }

            if (this.mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssEndEndPoint())) {
                this.thisTimeOssConfig.setOssEndEndPoint(this.mOverallOssConfig.getOssEndEndPoint());
            }

            if (this.mOverallOssConfig != null && this.thisTimeOssConfig.getOssEndPointValueCreator() == null) {
                this.thisTimeOssConfig.setOssEndPointValueCreator(this.mOverallOssConfig.getOssEndPointValueCreator());
            }

            if (this.mOverallOssConfig != null && this.thisTimeOssConfig.getOssBucketNameValueCreator() == null) {
                this.thisTimeOssConfig.setOssBucketNameValueCreator(this.mOverallOssConfig.getOssBucketNameValueCreator());
            }

            if (this.mOverallOssConfig != null && this.thisTimeOssConfig.getOssObjectKeyValueCreator() == null) {
                this.thisTimeOssConfig.setOssObjectKeyValueCreator(this.mOverallOssConfig.getOssObjectKeyValueCreator());
            }

            if (this.mOverallOssConfig != null && TextUtils.isEmpty(this.thisTimeOssConfig.getOssSTSAccessUrl())) {
                this.thisTimeOssConfig.setOssSTSAccessUrl(this.mOverallOssConfig.getOssSTSAccessUrl());
            }

            if (this.mOverallOssConfig != null && this.thisTimeOssConfig.getOssSTSAuthDecoder() == null) {
                this.thisTimeOssConfig.setOssSTSAuthDecoder(this.mOverallOssConfig.getOssSTSAuthDecoder());
            }

            if (this.mOverallOssConfig != null && this.thisTimeOssConfig.getOssSTSAuthRequest() == null) {
                this.thisTimeOssConfig.setOssSTSAuthRequest(this.mOverallOssConfig.getOssSTSAuthRequest());
            }
        }
    }

    /**
     * initialize the oss client
     * @param ossUploadInfo data information
     */
    protected void initOssClient(OssUploadInfo ossUploadInfo) {
        // A client is built only when an STS URL is set, or both access id and key are; otherwise
        // oss keeps its previous value, which is null before the first build, and upload() then
        // does nothing.
        if (this.mContext != null && this.thisTimeOssConfig != null) {
            if (!TextUtils.isEmpty(this.thisTimeOssConfig.getOssSTSAccessUrl()) ||
                    (!TextUtils.isEmpty(this.thisTimeOssConfig.getOssAccessId()) && !TextUtils.isEmpty(this.thisTimeOssConfig.getOssAccessKey()))) {

                String endPoint = null;
                // The endpoint creator is given the file's local path; an empty result from it, or
                // no creator or no local path at all, falls back to the endpoint set in the
                // config.
                if (ossUploadInfo != null
                        && !TextUtils.isEmpty(ossUploadInfo.getLocalPath()) &&
                        this.thisTimeOssConfig.getOssEndPointValueCreator() != null) {
                    endPoint = this.thisTimeOssConfig.getOssEndPointValueCreator().valueCreate(ossUploadInfo.getLocalPath());
                    if (TextUtils.isEmpty(endPoint)) {
                        endPoint = this.thisTimeOssConfig.getOssEndEndPoint();
                    }
                } else {
                    endPoint = this.thisTimeOssConfig.getOssEndEndPoint();
                }
                // Kept so onSuccess builds the net URL from the endpoint the client used. The
                // configured endpoint is left as set, so a later upload falls back to it.
                mUsedEndPoint = endPoint;
                // A new client is made on every call, so config values changed between uploads
                // take effect at the next upload.
                oss =
                        OssClientProvider.newOssProvider(this.mContext)
                                .ossAccessId(this.thisTimeOssConfig.getOssAccessId())
                                .ossAccessKey(this.thisTimeOssConfig.getOssAccessKey())
                                .ossEndPoint(endPoint)
                                .ossSTSAccessUrl(this.thisTimeOssConfig.getOssSTSAccessUrl())
                                .ossSTSAuthDecoder(this.thisTimeOssConfig.getOssSTSAuthDecoder())
                                .ossSTSAuthRequest(this.thisTimeOssConfig.getOssSTSAuthRequest())
                                .provide();
            }
        }
    }

    @Override
    public void upload(final OssUploadInfo uploadInfo) {
        // Client and endpoint are refreshed first, so the checks below see the client built for
        // this call.
        this.initOssClient(uploadInfo);
        final String usedEndPoint = mUsedEndPoint;
        // Without a client, upload info or local URL nothing happens and no listener is called.
        if (this.oss!=null && uploadInfo!=null
                && !TextUtils.isEmpty(uploadInfo.getUploadLocalUrl())) {

            String ossBucketName = null;
            if (this.thisTimeOssConfig != null && this.thisTimeOssConfig.getOssBucketNameValueCreator() != null) {
                ossBucketName = this.thisTimeOssConfig.getOssBucketNameValueCreator().valueCreate(uploadInfo.getUploadLocalUrl());
            }

            String ossObjectKey = null;
            if (this.thisTimeOssConfig != null && this.thisTimeOssConfig.getOssObjectKeyValueCreator() != null) {
                ossObjectKey = this.thisTimeOssConfig.getOssObjectKeyValueCreator().valueCreate(uploadInfo.getUploadLocalUrl());
            }

            // Both bucket name and object key must come from creators; if either creator is
            // missing or returns null, the upload is skipped without any listener call.
            if (ossBucketName != null && ossObjectKey != null) {

                // Set once per instance and reused by later uploads, so the checkpoint files stay
                // in one place. The app's own files folder needs no storage permission.
                if (TextUtils.isEmpty(recordDirectoryPath)) {
                    //record the save address
                    recordDirectoryPath =
                            mContext.getFilesDir().getAbsolutePath()
                                    + "/oss_record/";
                }
                File recordDir = new File(recordDirectoryPath);

                // To ensure the file directory exists, you need to create it

                if (!recordDir.exists()) {
                    recordDir.mkdirs();
                }

                // Start uploading
                ResumableUploadRequest request = new ResumableUploadRequest(ossBucketName, ossObjectKey,
                        // Record directory will save the unfinished upload to a checkpoint file in the folder for further breakpoint continuation
                        uploadInfo.getUploadLocalUrl(), recordDirectoryPath);

                // Keeps the already uploaded parts when the task is cancelled, so the checkpoint
                // in recordDirectoryPath lets a later upload continue after pause() instead of
                // starting over.
                request.setDeleteUploadOnCancelling(false);

                // Prepare is sent before the task starts and onUploadIng right after it is handed
                // to the SDK; success or error arrive later through the SDK callback.
                if (OssResumeUploader.this.uploadStateListener != null) {
                    OssResumeUploader.this.uploadStateListener.onUploadPrepare();
                }

                request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {

                    // Last percentage sent to the listener; a new callback object is made per
                    // request, so each upload starts counting from zero.
                    private int lastProgress = 0;

                    @Override
                    public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                        if (OssResumeUploader.this.uploadProgressListener != null) {
                            // Percentage truncated to an int, e.g. 3,500 of 10,000 bytes gives 35.
                            int progress = (int)((float)currentSize / totalSize * 100.0);
                            // Below 80 a value is sent only once it is at least 10 above the last
                            // sent one; from 80 on every change is sent. Trace: 5 skipped, 12
                            // sent, 21 skipped, 22 sent, 85 sent, 86 sent.
                            if (progress != this.lastProgress && (progress >= (this.lastProgress + 10) || progress >= 80)) {
                                this.lastProgress = progress;
                                OssResumeUploader.this.uploadProgressListener.onUploadProgressChange(this.lastProgress);
                            }
                        }
                    }

                });
                // The returned task replaces any earlier one in mResumableTask, so pause() reaches
                // only the latest upload.
                mResumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {

                        // The net URL is built only when a state listener is set; without one
                        // uploadInfo is left unchanged. Example: endpoint E, bucket b and key
                        // v/a.mp4 give E/b/v/a.mp4 on Android, where File.separator is a slash.
                        if (OssResumeUploader.this.uploadStateListener != null && request!=null) {
                            String netUrlWithoutPrefix =
                                    usedEndPoint
                                            + File.separator
                                    + request.getBucketName()
                                    + File.separator
                                    + request.getObjectKey();

                            uploadInfo.setNetUrl(netUrlWithoutPrefix);

                            OssResult ossResult = new OssResult();
                            ossResult.setTaskId(uploadInfo.getTaskId());
                            ossResult.setCompleteResultUrl(uploadInfo.getNetUrl());
                            ossResult.setLocalUrl(uploadInfo.getLocalPath());
                            // The result carries the merged task config's id and key and the
                            // endpoint captured for this call, not the current field value.
                            ossResult.setOssAccessId(OssResumeUploader.this.thisTimeOssConfig.getOssAccessId());
                            ossResult.setOssAccessKey(OssResumeUploader.this.thisTimeOssConfig.getOssAccessKey());
                            ossResult.setOssEndPoint(usedEndPoint);
                            ossResult.setOssBucketName(request.getBucketName());
                            ossResult.setOssObjectKey(request.getObjectKey());

                            OssResumeUploader.this.uploadStateListener.onUploadSuccess(ossResult);
                        }
                    }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                        // Failure reports the same fields as success, but the result URL is
                        // whatever uploadInfo held before, since this path never sets it; the
                        // client and service exceptions are not passed to the listener.
                        if (OssResumeUploader.this.uploadStateListener != null && request!=null) {
                            OssResult ossResult = new OssResult();
                            ossResult.setTaskId(uploadInfo.getTaskId());
                            ossResult.setCompleteResultUrl(uploadInfo.getNetUrl());
                            ossResult.setLocalUrl(uploadInfo.getLocalPath());
                            ossResult.setOssAccessId(OssResumeUploader.this.thisTimeOssConfig.getOssAccessId());
                            ossResult.setOssAccessKey(OssResumeUploader.this.thisTimeOssConfig.getOssAccessKey());
                            ossResult.setOssEndPoint(usedEndPoint);
                            ossResult.setOssBucketName(request.getBucketName());
                            ossResult.setOssObjectKey(request.getObjectKey());

                            OssResumeUploader.this.uploadStateListener.onUploadError(ossResult);
                        }
                    }
                });
                if (OssResumeUploader.this.uploadStateListener != null) {
                    OssResumeUploader.this.uploadStateListener.onUploadIng();
                }
            }
        }
    }

    @Override
    public void pause() {
        // Cancels only a task that is still running; because parts are kept on cancel, calling
        // upload() again with the same info resumes from the checkpoint. Before any upload this
        // does nothing.
        if (this.mResumableTask != null
                && !this.mResumableTask.isCanceled()
                && !this.mResumableTask.isCompleted())
            this.mResumableTask.cancel();
    }

    /**
     * The listener is read each time progress fires, so one set after upload() started still gets
     * later updates.
     */
    @Override
    public void setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
    }

    /**
     * Read at each state change, including the asynchronous success and error callbacks.
     */
    @Override
    public void setUploadStateListener(UploadStateListener uploadStateListener) {
        this.uploadStateListener = uploadStateListener;
    }
}
