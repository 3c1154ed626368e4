/*
 * A pausable and resumable task contract. Callers start the task with execute, can read or set its
 * state and progress, attach a listener and extra information, and read its result and URLs. State
 * values are the five int constants declared at the end, with READY as the start and COMPLETE,
 * FAIL or PAUSE as the possible outcomes.
 */
package com.dravator.xinhuasdk.ossUpload.task;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

/**
 * 任务接口
 * <p>
 */

public interface Task {
    /**
     * 开始任务
     */
    void execute();

    /**
     * 暂停任务
     */
    void pause();

    /**
     * 恢复任务
     */
    void resume();

    /**
     * 获取当前任务状态
     *
     * @return
     */
    int getCurrentTaskState();

    /**
     * 获取当前任务进度
     *
     * @return
     */
    int getTaskProgressPercentage();

    /**
     * 设置任务状态
     */
    void setCurrentTaskState(int taskState);

    void setTaskProgressPercentage(int taskProgress);

    /**
     * 获取任务执行结果
     */
    OssResult getTaskResult();

    void setTaskListener(TaskListener taskListener);

    void setTaskExtraInfo(TaskExtraInfo taskExtraInfo);

    TaskExtraInfo getTaskExtraInfo();

    String getTaskUrl();

    void setTaskUrl(String taskUrl);

    String getTaskResultUrl();

    String getTaskId();

    void setTaskId(String taskId);

    /**
     * In UploadTask, pause and resume do nothing unless this flag is true.
     */
    void setResumable(boolean resumable);

    boolean isResumable();

    //任务初始状态
    int TASK_STATE_READY = 0;
    //任务执行状态
    int TASK_STATE_RUNNING = 1;
    //任务完成状态
    int TASK_STATE_COMPLETE = 2;
    //任务失败状态
    int TASK_STATE_FAIL = 3;
    //任务暂停状态
    int TASK_STATE_PAUSE = 4;
}
