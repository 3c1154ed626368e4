/*
 * A TaskService subclass whose nine shown callbacks for progress, success, pause, error and
 * completion, per task and per batch, all have empty bodies, so using it reacts to no upload
 * event.
 */
package com.dravator.xinhuasdk.ossUpload.service;

import com.dravator.xinhuasdk.ossUpload.task.Task;

import java.util.List;

public class DefaultTaskService extends TaskService {
    /**
     * Unlike the other overrides here, this one is public, so code outside the class can call it
     * too.
     */
    @Override
    public void eachTaskProgress(Task mTask) {

    }

    @Override
    protected void allTaskProgress(int mProgress) {

    }

    @Override
    protected void eachTaskSuccess(Task mTask) {

    }

    @Override
    protected void allCompleteTaskSuccess(List<Task> mTaskList) {

    }

    @Override
    protected void eachTaskPause(Task mTask) {

    }

    @Override
    protected void allCompleteTaskPause(List<Task> mTaskList) {

    }

    @Override
    protected void eachTaskError(Task e) {

    }

    @Override
    protected void allCompleteTaskError(List<Task> mTaskList) {

    }

    @Override
    protected void allCompleteTask(List<Task> taskList) {

    }
}
