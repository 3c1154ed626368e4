/*
 * Carries the outcome of one OSS upload between components: the task id, the local file path, the
 * resulting URL, and the access id, key, endpoint, bucket and object key used. It implements
 * Parcelable, so UploadTaskReceiver can read it from broadcast extras with getParcelable and
 * getParcelableArrayList, which rebuild instances through CREATOR.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class OssResult implements Parcelable {
    private String taskId;
    private String localUrl;
    private String completeResultUrl;
    private String ossAccessId;
    private String ossAccessKey;
    private String ossEndPoint;
    private String ossBucketName;
    private String ossObjectKey;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getCompleteResultUrl() {
        return completeResultUrl;
    }

    public void setCompleteResultUrl(String completeResultUrl) {
        this.completeResultUrl = completeResultUrl;
    }

    public String getOssAccessId() {
        return ossAccessId;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public String getOssEndPoint() {
        return ossEndPoint;
    }

    public void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public String getOssObjectKey() {
        return ossObjectKey;
    }

    public void setOssObjectKey(String ossObjectKey) {
        this.ossObjectKey = ossObjectKey;
    }

    /**
     * Android uses this field to rebuild single instances and arrays when unparcelling, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<OssResult> CREATOR = new Creator<OssResult>() {
        @Override
        public OssResult createFromParcel(Parcel source) {
            return new OssResult(source);
        }

        @Override
        public OssResult[] newArray(int size) {
            return new OssResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.localUrl);
        dest.writeString(this.completeResultUrl);
        dest.writeString(this.ossAccessId);
        dest.writeString(this.ossAccessKey);
        dest.writeString(this.ossEndPoint);
        dest.writeString(this.ossBucketName);
        dest.writeString(this.ossObjectKey);
    }

    /**
     * Public no-argument constructor for building a result field by field through the setters.
     */
    public OssResult() {
    }

    protected OssResult(Parcel in) {
        this.taskId = in.readString();
        this.localUrl = in.readString();
        this.completeResultUrl = in.readString();
        this.ossAccessId = in.readString();
        this.ossAccessKey = in.readString();
        this.ossEndPoint = in.readString();
        this.ossBucketName = in.readString();
        this.ossObjectKey = in.readString();
    }

    @Override
    public String toString() {
        return "OssResult{" +
                "taskId='" + taskId + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", completeResultUrl='" + completeResultUrl + '\'' +
                ", ossAccessId='" + ossAccessId + '\'' +
                ", ossAccessKey='" + ossAccessKey + '\'' +
                ", ossEndPoint='" + ossEndPoint + '\'' +
                ", ossBucketName='" + ossBucketName + '\'' +
                ", ossObjectKey='" + ossObjectKey + '\'' +
                '}';
    }
}
