/*
 * Gives UploadTaskReceiver a concrete subclass in which every callback does nothing. It can be
 * registered as it is, or subclassed to override only the callbacks of interest.
 * UploadTaskReceiver.onReceive still unpacks each matching broadcast, and the resulting events are
 * simply dropped here.
 */
package com.dravator.xinhuasdk.ossUpload.broadcast;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

import java.util.List;

public class DefaultTaskReceiver extends UploadTaskReceiver {
    @Override
    public void onTaskEachSuccess(String taskId, OssResult ossResult) {

    }

    @Override
    public void onTaskEachError(String taskId, OssResult ossResult) {

    }

    @Override
    public void onTaskEachProgress(String taskId, int progress) {

    }

    @Override
    public void onTaskEachPause(String taskId, OssResult ossResult) {

    }

    @Override
    public void onTaskAllSuccess(List<OssResult> ossResults) {

    }

    @Override
    public void onTaskAllError(List<OssResult> ossResults) {

    }

    @Override
    public void onTaskAllComplete(List<OssResult> ossResults) {

    }

    @Override
    public void onTaskAllProgress(int progress) {

    }

    @Override
    public void onTaskAllPause(List<OssResult> ossResults) {

    }

    @Override
    public void onTaskStateChange(String taskId, int oldState, int currentState) {

    }
}
