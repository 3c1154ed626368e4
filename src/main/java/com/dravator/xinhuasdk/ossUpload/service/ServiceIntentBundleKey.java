/*
 * String keys for passing upload-task data: current and old state, local file path, each and all
 * progress, task ids, upload results and a notification switch. Each key's text equals its
 * constant's name.
 */
package com.dravator.xinhuasdk.ossUpload.service;

public class ServiceIntentBundleKey {
    public static final String TASK_UPLOAD_CURRENT_STATE = "TASK_UPLOAD_CURRENT_STATE";//当前状态
    public static final String TASK_UPLOAD_OLD_STATE = "TASK_UPLOAD_OLD_STATE";
    public static final String TASK_UPLOAD_LOCAL_URL = "TASK_UPLOAD_LOCAL_URL";//本地文件路径
    public static final String TASK_UPLOAD_EACH_PROGRESS = "TASK_UPLOAD_EACH_PROGRESS";//任务进度
    public static final String TASK_UPLOAD_ALL_PROGRESS = "TASK_UPLOAD_ALL_PROGRESS";//所有任务进度
    public static final String TASK_ID = "TASK_ID";
    /**
     * Senders and readers must use the same constant, since a renamed value no longer matches
     * entries written under the old text.
     */
    public static final String TASK_ID_LIST = "TASK_ID_LIST";
    public static final String TASK_UPLOAD_OSS_RET = "TASK_UPLOAD_OSS_RET";//任务执行结果
    public static final String TASK_UPLOAD_OSS_RET_LIST = "TASK_UPLOAD_OSS_RET_LIST";

    public static final String ENABLE_NOTIFICATION = "ENABLE_NOTIFICATION";

}
