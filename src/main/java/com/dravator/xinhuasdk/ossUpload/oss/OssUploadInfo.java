/*
 * Describes one upload: the local file path, the network URL filled in after a successful put, and
 * a task id. It can travel between components in a Parcel. getUploadLocalUrl and getUploadNetUrl
 * hand localPath and netUrl to the generic upload code, so the uploader reads the same field
 * whichever getter it uses.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.xinhuasdk.ossUpload.upload.UploadInfo;

public class OssUploadInfo extends UploadInfo implements Parcelable {

    /**
     * 本地文件的路径
     */
    private String localPath;

    /**
     * 上传成功之后的网络文件路径
     */
    private String netUrl;

    private String taskId;

    public OssUploadInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: localPath, then netUrl, then taskId.
     */
    protected OssUploadInfo(Parcel in) {
        localPath = in.readString();
        netUrl = in.readString();
        taskId = in.readString();
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor.
     */
    public static final Creator<OssUploadInfo> CREATOR = new Creator<OssUploadInfo>() {
        @Override
        public OssUploadInfo createFromParcel(Parcel in) {
            return new OssUploadInfo(in);
        }

        @Override
        public OssUploadInfo[] newArray(int size) {
            return new OssUploadInfo[size];
        }
    };

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    /**
     * Returns the same field as getLocalPath; the uploader derives bucket and key from this value.
     */
    @Override
    public String getUploadLocalUrl() {
        return localPath;
    }

    @Override
    public String getUploadNetUrl() {
        return netUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(netUrl);
        dest.writeString(taskId);
    }
}
