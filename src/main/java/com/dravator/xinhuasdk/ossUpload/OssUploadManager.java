/*
 * Starts a background upload service and hands it a group of local file paths to upload to OSS. A
 * Builder collects credentials, endpoint, STS settings, value creators and flags, and the private
 * constructor copies them into one OssConfig and plain fields. executeUpload turns its input into
 * a list and calls bindService. bindService starts the service with the notification flag and
 * task-id list as extras, then binds with a new UploadConnection. When that connection arrives it
 * unbinds, keeps the binder for stopSelf, gives the service the config and runs the paths as one
 * task group.
 */
package com.dravator.xinhuasdk.ossUpload;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.KeyConfigValueCreator;
import com.dravator.xinhuasdk.ossUpload.oss.OssConfig;
import com.dravator.xinhuasdk.ossUpload.oss.OssSTSAuthDecoder;
import com.dravator.xinhuasdk.ossUpload.oss.OssSTSAuthRequest;
import com.dravator.xinhuasdk.ossUpload.service.DefaultTaskService;
import com.dravator.xinhuasdk.ossUpload.service.TaskService;
import com.dravator.xinhuasdk.ossUpload.task.TaskExtraInfo;

import java.util.ArrayList;
import java.util.List;

public class OssUploadManager {
    /**
     * Sent to the service under TASK_ID_LIST; the constructor replaces this with the builder's
     * list, which is an empty list unless taskIds was called.
     */
    public ArrayList<String> mTaskIds = new ArrayList<>();
    /**
     * Set when a connection delivers a TaskService.ServiceBinder and cleared on disconnect;
     * stopSelf does nothing while it is null.
     */
    private TaskService.ServiceBinder mServiceBinder = null;
    /**
     * Holds the connection from the latest bindService call; each call replaces it with a new one.
     */
    private UploadConnection mUploadConnection = null;
    /**
     * Must be an Activity by the time an upload runs, or bindService throws.
     */
    private Context context;
    /**
     * Service class that is both started and bound; falls back to DefaultTaskService when the
     * builder gives none.
     */
    private Class<?> serviceClass;
    /**
     * Built once per manager and handed to the service on every connection, so all uploads from
     * one manager use the same settings.
     */
    private OssConfig mOssConfig;
    private boolean resumable;
    private boolean enableNotification;
    private TaskExtraInfo taskExtraInfo;

    /**
     * With a null builder every field keeps its Java default, so serviceClass and mOssConfig stay
     * null.
     */
    private OssUploadManager(Builder builder) {
        if (builder != null) {
            context = builder.getContext();
            serviceClass = builder.getServiceClass();
            if (serviceClass == null) {
                serviceClass = DefaultTaskService.class;
            }
            // Builder values are read here once, so setter calls on the builder after builder() do
            // not reach this manager's config.
            mOssConfig = new OssConfig();
            mOssConfig.setOssAccessId(builder.getOssAccessId());
            mOssConfig.setOssAccessKey(builder.getOssAccessKey());
            mOssConfig.setOssEndEndPoint(builder.getOssEndPoint());
            mOssConfig.setOssEndPointValueCreator(builder.getOssEndPointValueCreator());
            mOssConfig.setOssBucketNameValueCreator(builder.getOssBucketNameValueCreator());
            mOssConfig.setOssObjectKeyValueCreator(builder.getOssObjectKeyValueCreator());
            mOssConfig.setOssSTSAccessUrl(builder.getOssSTSAccessUrl());
            mOssConfig.setOssSTSAuthDecoder(builder.getOssSTSAuthDecoder());
            mOssConfig.setOssSTSAuthRequest(builder.getOssSTSAuthRequest());
            // Holds the builder's list by reference rather than a copy.
            mTaskIds = builder.getTaskIds();
            resumable = builder.isResumable();
            enableNotification = builder.isEnableNotification();
            taskExtraInfo = builder.getTaskExtraInfo();
        }
    }

    /**
     * Starts a builder; call its setters, then builder() to get the manager.
     */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public TaskExtraInfo getTaskExtraInfo() {
        return taskExtraInfo;
    }

    /**
     * Affects only later executeUpload calls, because bindService copies the current value into
     * each new connection.
     */
    public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
        this.taskExtraInfo = taskExtraInfo;
    }

    /**
     * Null or empty lists are ignored; otherwise the whole list is passed to the service in one
     * executeTaskGroup call.
     */
    public void executeUpload(List<String> fileLocalUrls) {
        if (fileLocalUrls != null && !fileLocalUrls.isEmpty()) {
            bindService(fileLocalUrls);
        }

    }

    /**
     * Wraps a non-empty path p into the one-element list [p]; null or empty text is ignored.
     */
    public void executeUpload(String fileLocalUrl) {
        if (!TextUtils.isEmpty(fileLocalUrl)) {
            List<String> fileLocalUrls = new ArrayList<>();
            fileLocalUrls.add(fileLocalUrl);
            executeUpload(fileLocalUrls);
        }
    }

    /**
     * Asks the service to stop through the binder from the last connection; before any connection
     * this does nothing.
     */
    public void stopSelf() {
        if (mServiceBinder != null) {
            mServiceBinder.stopService();
        }
    }

    /**
     * 绑定服务，上传任务作为参数传递给服务
     */
    private void bindService(List<String> fileLocalUrls) {

        if (fileLocalUrls == null || fileLocalUrls.isEmpty()) {
            return;
        }

        // Requires an Activity; any other Context, or null, raises IllegalArgumentException before
        // the service is started.
        if (context == null || !(context instanceof Activity)) {
            throw new IllegalArgumentException("the context must be null or not is activity");
        }

        Activity activity;
        // When the activity is embedded in a parent (getParent is non-null), starting and binding
        // go through the parent instead.
        final Activity parentActivity = ((Activity) context).getParent();
        if (parentActivity == null) {
            // 没有父Activity
            activity = (Activity) context;
        } else {
            // 使用父Activity
            activity = parentActivity;
        }
        // Both startService and bindService below use this wrapper, and the connection keeps it so
        // it can unbind through the same context.
        ContextWrapper contextWrapper = new ContextWrapper(activity);


        // 先启动服务
        Intent intent = new Intent(contextWrapper, serviceClass);
        // Extras passed to the service on start: the notification flag and the task id list.
        Bundle bundle = new Bundle();
        bundle.putBoolean("ENABLE_NOTIFICATION", enableNotification);
        bundle.putStringArrayList("TASK_ID_LIST", mTaskIds);
        intent.putExtras(bundle);
        // Without this start, the unbind in onServiceConnected could let a service that is only
        // bound be destroyed during the upload.
        contextWrapper.startService(intent);

        // 绑定服务
        mUploadConnection = new UploadConnection(mOssConfig);
        // Lets the connection unbind through the exact wrapper it was bound with.
        mUploadConnection.bindContext = contextWrapper;
        mUploadConnection.setFileLocalUrls(fileLocalUrls);
        mUploadConnection.setTaskExtraInfo(taskExtraInfo);
        mUploadConnection.setResumable(resumable);
        Intent bindIntent = new Intent().setClass(contextWrapper, serviceClass);
        // BIND_AUTO_CREATE creates the service if needed; the upload itself begins only when
        // onServiceConnected runs, after this method has returned.
        contextWrapper.bindService(bindIntent, mUploadConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Fluent setters return this so calls can be chained; the getters are read once by the
     * OssUploadManager constructor, and every setting is optional.
     */
    public static class Builder {
        private Context context;
        private String ossAccessId;
        private String ossAccessKey;
        private String ossEndPoint;
        private KeyConfigValueCreator ossEndPointValueCreator;
        private KeyConfigValueCreator ossBucketNameValueCreator;
        private KeyConfigValueCreator ossObjectKeyValueCreator;
        private boolean resumable;
        private boolean enableNotification;
        private Class<?> serviceClass;
        private TaskExtraInfo taskExtraInfo;
        /**
         * Starts as an empty list, so the TASK_ID_LIST extra is non-null unless taskIds(null) is
         * passed.
         */
        private ArrayList<String> mTaskIds = new ArrayList<>();
        private String ossSTSAccessUrl;
        private OssSTSAuthDecoder ossSTSAuthDecoder;
        private OssSTSAuthRequest ossSTSAuthRequest;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getOssAccessId() {
            return ossAccessId;
        }

        public Builder ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public String getOssAccessKey() {
            return ossAccessKey;
        }

        public Builder ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public String getOssEndPoint() {
            return ossEndPoint;
        }

        public Builder ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public boolean isResumable() {
            return resumable;
        }

        public Builder resumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public KeyConfigValueCreator getOssEndPointValueCreator() {
            return ossEndPointValueCreator;
        }

        public Builder ossEndPointValueCreator(KeyConfigValueCreator ossEndPointValueCreator) {
            this.ossEndPointValueCreator = ossEndPointValueCreator;
            return this;
        }

        public KeyConfigValueCreator getOssBucketNameValueCreator() {
            return ossBucketNameValueCreator;
        }

        public Builder ossBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
            this.ossBucketNameValueCreator = ossBucketNameValueCreator;
            return this;
        }

        public KeyConfigValueCreator getOssObjectKeyValueCreator() {
            return ossObjectKeyValueCreator;
        }

        public Builder ossObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
            this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
            return this;
        }

        public boolean isEnableNotification() {
            return enableNotification;
        }

        public Builder enableNotification(boolean enableNotification) {
            this.enableNotification = enableNotification;
            return this;
        }

        public Class<?> getServiceClass() {
            return serviceClass;
        }

        public Builder serviceClass(Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public TaskExtraInfo getTaskExtraInfo() {
            return taskExtraInfo;
        }

        public Builder taskExtraInfo(TaskExtraInfo taskExtraInfo) {
            this.taskExtraInfo = taskExtraInfo;
            return this;
        }


        /**
         * The list is stored as given and later shared by reference with the manager.
         */
        public Builder taskIds(ArrayList<String> taskIds) {
            this.mTaskIds = taskIds;
            return this;
        }

        public ArrayList<String> getTaskIds() {
            return mTaskIds;
        }


        public Builder ossSTSAccessUrl(String ossSTSAccessUrl) {
            this.ossSTSAccessUrl = ossSTSAccessUrl;
            return this;
        }

        public String getOssSTSAccessUrl() {
            return ossSTSAccessUrl;
        }


        public Builder ossSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
            this.ossSTSAuthDecoder = ossSTSAuthDecoder;
            return this;
        }

        public OssSTSAuthDecoder getOssSTSAuthDecoder() {
            return ossSTSAuthDecoder;
        }


        public OssSTSAuthRequest getOssSTSAuthRequest() {
            return ossSTSAuthRequest;
        }

        public Builder ossSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
            this.ossSTSAuthRequest = ossSTSAuthRequest;
            return this;
        }

        /**
         * Each call creates a new manager from the settings current at that moment.
         */
        public OssUploadManager builder() {
            return new OssUploadManager(this);
        }
    }

    /**
     * Inner class so it can set the manager's mServiceBinder; one instance per bindService call
     * carries that call's paths, extra info and resumable flag.
     */
    private class UploadConnection implements ServiceConnection {
        private List<String> fileLocalUrls;
        private TaskExtraInfo taskExtraInfo;
        private boolean resumable;
        private OssConfig uploadOssConfig;
        private Context bindContext;

        public UploadConnection(OssConfig uploadOssConfig) {
            this.uploadOssConfig = uploadOssConfig;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service was started first, so it keeps running once this connection is released.
            if (bindContext != null) {
                bindContext.unbindService(this);
            }

            // Only a TaskService.ServiceBinder is used; any other binder is ignored and
            // mServiceBinder keeps its previous value.
            if (binder instanceof TaskService.ServiceBinder) {
                mServiceBinder = (TaskService.ServiceBinder) binder;
                TaskService taskService = mServiceBinder.getService();
                // Without a service instance the paths are not uploaded, though mServiceBinder is
                // already set so stopSelf still reaches the service.
                if (taskService == null) {
                    return;
                }

                // Set before executeTaskGroup, so the group starts after the service holds this
                // manager's OSS settings.
                taskService.setOssConfig(uploadOssConfig);
                taskService.executeTaskGroup(taskExtraInfo, resumable, fileLocalUrls);

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the binder so stopSelf becomes a no-op afterwards.
            mServiceBinder = null;
        }

        public List<String> getFileLocalUrls() {
            return fileLocalUrls;
        }

        public void setFileLocalUrls(List<String> fileLocalUrls) {
            this.fileLocalUrls = fileLocalUrls;
        }

        public TaskExtraInfo getTaskExtraInfo() {
            return taskExtraInfo;
        }

        public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
            this.taskExtraInfo = taskExtraInfo;
        }

        public boolean isResumable() {
            return resumable;
        }

        public void setResumable(boolean resumable) {
            this.resumable = resumable;
        }
    }

}
