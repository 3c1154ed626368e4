/*
 * Callbacks a task fires on progress, pause, failure and success; onTaskStateChange receives the
 * old and new state constants.
 */
package com.dravator.xinhuasdk.ossUpload.task;

import java.io.Serializable;

/**
 * 任务监听器
 * <p>
 */

public interface TaskListener extends Serializable {

    void onTaskStateChange(Task task, int curState, int targetState);

    void onTaskProgress(Task task);

    void onTaskPause(Task task);

    void onTaskError(Task task);

    void onTaskSuccess(Task task);
}
