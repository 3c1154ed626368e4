/*
 * Receives upload broadcasts and turns each one into a typed callback. A caller builds a subclass,
 * may add extra actions with registerReceiverAction, and then calls register, which builds an
 * IntentFilter from the action list. onReceive reads the extras bundle under fixed keys and
 * dispatches on the action, passing unknown actions to otherReceive. The hasByRegister flag links
 * register and unregister, so unregister only touches the Context after a registration. Senders
 * must put the same extra keys that this class reads, and OssResult values travel as Parcelables.
 */
package com.dravator.xinhuasdk.ossUpload.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadTaskReceiver extends BroadcastReceiver{
    public static final String TAG = "UploadTaskReceiver";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS = "com.dravator.upload.progressEach";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS = "com.dravator.upload.progressAll";

    public static final String ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS = "com.dravator.upload.successTaskEach";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_FAILURE = "com.dravator.upload.failureTaskEach";
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_PAUSE = "com.dravator.upload.pauseTaskEach";

    public static final String ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS = "com.dravator.upload.successTaskAll";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_FAILURE = "com.dravator.upload.failureTaskAll";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE = "com.dravator.upload.completeTaskAll";
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_PAUSE = "com.dravator.upload.pauseTaskAll";

    public static final String ACTION_TASK_UPLOAD_CHANGE_STATE = "com.dravator.upload.state";

    /**
     * Set to true by register and to false by unregister; it is public, so outside code can also
     * read or change it.
     */
    public boolean hasByRegister;
    /**
     * Action strings the filter is built from; the instance initializer below seeds it with the
     * ten built-in actions, so every subclass listens to them before any of its own are added.
     */
    protected List<String> mReceiverAction = new ArrayList<>();
    {
        mReceiverAction.add(ACTION_TASK_UPLOAD_CHANGE_STATE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_FAILURE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_FAILURE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_PAUSE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_PAUSE);
    }

    /**
     * Adds one more action to the list; it only takes effect if called before register, because
     * the filter is copied from the list at that moment. Null or empty actions are ignored.
     */
    public void registerReceiverAction(String action){
        if(!TextUtils.isEmpty(action) && mReceiverAction != null){
            mReceiverAction.add(action);
        }
    }

    /**
     * Copies every listed action into a fresh IntentFilter and registers this receiver on the
     * given context; a null context makes this a no-op and leaves hasByRegister unchanged.
     */
    public void register(Context context){
        if(context == null)return;
        IntentFilter intentFilter = new IntentFilter();
        if(mReceiverAction != null && !mReceiverAction.isEmpty()){
            for(String action:mReceiverAction){
                intentFilter.addAction(action);
            }
        }
        // The overload with an export flag exists from API 33 (TIRAMISU); RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps away from this receiver, and earlier versions only have
        // the overload without flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            context.registerReceiver(this,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        }else{
            context.registerReceiver(this,intentFilter);
        }
        hasByRegister = true;
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so the flag guards the call and a second unregister does nothing.
     */
    public void unregister(Context context){
        if(context == null)return;
        if(hasByRegister){
            context.unregisterReceiver(this);
            hasByRegister = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null)return;
        String action = intent.getAction();
        if(TextUtils.isEmpty(action))return;
        Bundle bundle = intent.getExtras();
        if(bundle == null)return;
        // TASK_ID is read for every action, but only the per-task and state-change callbacks
        // receive it; a missing key yields null.
        String taskId = bundle.getString("TASK_ID");
        List<OssResult> ossResultList = null;
        switch (action){
            case ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS:
                // Bundle.getInt returns 0 when the key is absent, so a sender that omits the
                // progress value reports 0.
                onTaskEachProgress(taskId,bundle.getInt("TASK_UPLOAD_EACH_PROGRESS"));
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS:
                onTaskAllProgress(bundle.getInt("TASK_UPLOAD_ALL_PROGRESS"));
                break;
            case ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS:
                // getParcelable returns null for a missing key, so the per-task callbacks may
                // receive a null OssResult.
                onTaskEachSuccess(taskId,(OssResult)bundle.getParcelable("TASK_UPLOAD_OSS_RET"));
                break;
            case ACTION_TASK_UPLOAD_TASK_EACH_FAILURE:
                onTaskEachError(taskId,(OssResult)bundle.getParcelable("TASK_UPLOAD_OSS_RET"));
                break;
            case ACTION_TASK_UPLOAD_TASK_EACH_PAUSE:
                onTaskEachPause(taskId,(OssResult)bundle.getParcelable("TASK_UPLOAD_OSS_RET"));
                break;
            case ACTION_TASK_UPLOAD_CHANGE_STATE:
                onTaskStateChange(taskId,bundle.getInt("TASK_UPLOAD_OLD_STATE")
                        ,bundle.getInt("TASK_UPLOAD_CURRENT_STATE"));
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_PAUSE:
                // The list-based callbacks get whatever getParcelableArrayList returns, which is
                // null when the sender did not add the list.
                ossResultList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllPause(ossResultList);
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS:
                ossResultList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllSuccess(ossResultList);
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_FAILURE:
                ossResultList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllError(ossResultList);
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE:
                ossResultList = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onTaskAllComplete(ossResultList);
                break;
            default:
                // Any action added through registerReceiverAction lands here with the original
                // intent.
                otherReceive(context,intent);
        }
    }

    /**
     * Hook for extra actions; it does nothing by default, so a subclass overrides it to handle
     * them.
     */
    protected void otherReceive(Context context, Intent intent) {

    }

    /***
     * receive change state
     * @param taskId
     * @param oldState
     * @param currentState
     */
    public abstract void onTaskStateChange(String taskId, int oldState, int currentState);

    /***
     * receive task pause
     * @param ossResults
     */
    public abstract void onTaskAllPause(List<OssResult> ossResults);

    /***
     * receive task progress
     * @param progress
     */
    public abstract void onTaskAllProgress(int progress);

    /***
     * receive task complete
     * @param ossResults
     */
    public abstract void onTaskAllComplete(List<OssResult> ossResults);

    /***
     * receive task failure
     * @param ossResults
     */
    public abstract void onTaskAllError(List<OssResult> ossResults);

    /***
     * receive task success
     * @param ossResults
     */
    public abstract void onTaskAllSuccess(List<OssResult> ossResults);

    /***
     * receive task each progress
     * @param taskId
     * @param progress
     */
    public abstract void onTaskEachProgress(String taskId, int progress);

    /***
     * receive task each error
     * @param taskId
     * @param ossResult
     */
    public abstract void onTaskEachError(String taskId, OssResult ossResult);

    /***
     * receive task each success
     * @param taskId
     * @param ossResult
     */
    public abstract void onTaskEachSuccess(String taskId, OssResult ossResult);

    /***
     * receive task each pause
     * @param taskId
     * @param ossResult
     */
    public abstract void onTaskEachPause(String taskId, OssResult ossResult);


}
