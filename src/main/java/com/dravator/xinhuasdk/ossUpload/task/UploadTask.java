/*
 * Base upload task that turns an Uploader's callbacks into the Task state machine and TaskListener
 * events. Subclasses supply the uploader and the upload description; execute obtains them lazily,
 * installs progress and state listeners, then starts the upload. The uploader callbacks, pause and
 * resume all share the state field. Each transition follows the same pattern: onTaskStateChange is
 * called with the old and new values only when they differ, and then the new value is assigned.
 * pause relies on this ordering so that an error reported after stopping is treated as a pause.
 */
package com.dravator.xinhuasdk.ossUpload.task;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;
import com.dravator.xinhuasdk.ossUpload.upload.UploadInfo;
import com.dravator.xinhuasdk.ossUpload.upload.UploadStateListener;
import com.dravator.xinhuasdk.ossUpload.upload.Uploader;

/**
 * 上传任务实现类
 * <p>
 */

public abstract class UploadTask<T extends UploadInfo> implements Task {
    //任务uri
    protected String taskUrl;
    //上传结果地址
    protected String taskResultUrl;
    //任务id
    String taskId;
    //任务是否可以恢复
    private boolean resumable;

    //当前任务状态
    protected int mTaskState = TASK_STATE_READY;
    //当前任务进度
    protected int mTaskProgress = 0;
    //上传完成后的结果
    protected OssResult ossResult;
    //存存放任务状态变化监听器
    protected TaskListener taskListener;
    //存放其他与上传相关的信息，方便组件的使用者在回调函数中区分上传任务
    protected TaskExtraInfo mTaskExtraInfo;
    //上传器
    protected Uploader mUploader;
    //上传描述信息类
    protected T mUploadInfo;

    /**
     * May be called again after resume: the existing uploader and info are reused, and both
     * listeners are replaced before the upload starts.
     */
    @Override
    public void execute() {
        if (mUploader == null) {
            mUploader = provideUploader();
        }
        if (mUploadInfo == null) {
            mUploadInfo = provideUploadInfo();
        }
        // If a subclass provider returns null, execute ends silently with no state change or
        // listener call.
        if (mUploader == null || mUploadInfo == null) {
            return;
        }

        // Progress is stored as received, then the listener is told; the listener reads the value
        // back through getTaskProgressPercentage.
        mUploader.setUploadProgressListener(progress -> {
            setTaskProgressPercentage(progress);
            if (taskListener != null) {
                taskListener.onTaskProgress(UploadTask.this);
            }
        });

        mUploader.setUploadStateListener(new UploadStateListener() {
            @Override
            public void onUploadPrepare() {
                // This guard before each assignment stops repeated uploader callbacks from firing
                // duplicate state-change events; during the event the listener still sees the old
                // state through getCurrentTaskState.
                if (taskListener != null && mTaskState != TASK_STATE_READY) {
                    taskListener.onTaskStateChange(UploadTask.this, mTaskState, TASK_STATE_READY);
                }
                mTaskState = TASK_STATE_READY;
            }

            @Override
            public void onUploadIng() {
                if (taskListener != null && mTaskState != TASK_STATE_RUNNING) {
                    taskListener.onTaskStateChange(UploadTask.this, mTaskState, TASK_STATE_RUNNING);
                }
                mTaskState = TASK_STATE_RUNNING;
            }

            @Override
            public void onUploadSuccess(OssResult ossResult) {
                setOssResult(ossResult);
                if (taskListener != null && mTaskState != TASK_STATE_COMPLETE) {
                    taskListener.onTaskStateChange(UploadTask.this, mTaskState, TASK_STATE_COMPLETE);
                }
                mTaskState = TASK_STATE_COMPLETE;
                // Read from the field that setOssResult just filled, so the result URL is already
                // available when onTaskSuccess fires.
                taskResultUrl = UploadTask.this.ossResult.getCompleteResultUrl();
                if (taskListener != null) {
                    taskListener.onTaskSuccess(UploadTask.this);
                }
            }

            @Override
            public void onUploadError(OssResult ossResult) {
                setOssResult(ossResult);
                // pause sets PAUSE before stopping the uploader, so an error arriving afterwards
                // is reported as a pause. For example, pausing a RUNNING task fires
                // onTaskStateChange(task, 1, 4). A later error then skips the change event,
                // because the state is already 4, and fires only onTaskPause.
                if (mTaskState == TASK_STATE_PAUSE) {
                    onUploadPause(ossResult);
                } else {
                    if (taskListener != null && mTaskState != TASK_STATE_FAIL) {
                        taskListener.onTaskStateChange(UploadTask.this, mTaskState, TASK_STATE_FAIL);
                    }
                    mTaskState = TASK_STATE_FAIL;
                    if (taskListener != null) {
                        taskListener.onTaskError(UploadTask.this);
                    }
                }
            }

            private void onUploadPause(OssResult ossResult) {
                setOssResult(ossResult);
                if (taskListener != null && mTaskState != TASK_STATE_PAUSE) {
                    taskListener.onTaskStateChange(UploadTask.this, mTaskState, TASK_STATE_PAUSE);
                }
                mTaskState = TASK_STATE_PAUSE;
                if (taskListener != null) {
                    taskListener.onTaskPause(UploadTask.this);
                }
            }
        });

        mUploader.upload(mUploadInfo);

    }

    @Override
    public void pause() {
        // Without the resumable flag, pause changes neither the state nor the uploader; COMPLETE
        // and FAIL tasks are also left untouched.
        if (resumable) {
            if (mTaskState == TASK_STATE_COMPLETE || mTaskState == TASK_STATE_FAIL) {
                return;
            }
            if (taskListener != null && mTaskState != TASK_STATE_PAUSE) {
                taskListener.onTaskStateChange(this, mTaskState, TASK_STATE_PAUSE);
            }
            mTaskState = TASK_STATE_PAUSE;
            if (mUploader != null) {
                mUploader.pause();
            }
        }

    }

    @Override
    public void resume() {
        // Only a resumable task in PAUSE or FAIL can resume. It merely returns to READY and does
        // not restart the uploader, so a later execute call is needed to upload again.
        if (!resumable || (!(mTaskState == TASK_STATE_PAUSE || mTaskState == TASK_STATE_FAIL))) {
            return;
        }
        if (taskListener != null && mTaskState != TASK_STATE_READY) {
            taskListener.onTaskStateChange(UploadTask.this, mTaskState, TASK_STATE_READY);
        }
        mTaskState = TASK_STATE_READY;
    }

    @Override
    public int getCurrentTaskState() {
        return mTaskState;
    }

    @Override
    public int getTaskProgressPercentage() {
        return mTaskProgress;
    }

    @Override
    public void setTaskProgressPercentage(int taskProgress) {
        this.mTaskProgress = taskProgress;
    }

    @Override
    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    @Override
    public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
        this.mTaskExtraInfo = taskExtraInfo;
    }

    public TaskExtraInfo getTaskExtraInfo() {
        return mTaskExtraInfo;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public String getTaskResultUrl() {
        return taskResultUrl;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    @Override
    public boolean isResumable() {
        return resumable;
    }

    @Override
    public void setCurrentTaskState(int taskState) {
        // Assigns the state directly without notifying the listener, unlike the internal
        // transitions.
        mTaskState = taskState;
    }

    @Override
    public boolean equals(Object obj) {
        // Two tasks are equal when their ids match, with two null ids counting as a match, and
        // their task URLs are equal; any object that is not a Task falls back to identity.
        if (obj instanceof Task) {
            Task task = (Task) obj;
            return (taskId == null ? task.getTaskId() == null : taskId.equals(task.getTaskId()))
                    && taskUrl.equals(task.getTaskUrl());
        }
        return super.equals(obj);
    }

    /**
     * Called by execute only while mUploader is null; returning null makes execute do nothing.
     */
    protected abstract Uploader provideUploader();

    /**
     * Called by execute only while mUploadInfo is null; the result is passed to the uploader's
     * upload call.
     */
    protected abstract <T extends UploadInfo> T provideUploadInfo();

    @Override
    public OssResult getTaskResult() {
        return ossResult;
    }

    public void setOssResult(OssResult ossResult) {
        this.ossResult = ossResult;
    }
}
