/*
 * Connects an Activity to the upload service to inspect and control its tasks. connectService
 * starts and then binds the given service class through the top-level activity.
 * RunningUploadServiceConnection stores the binder, stops the service at once if it has no running
 * task, and forwards connect and disconnect events to an optional callback. The pause, resume,
 * stop and list methods delegate to the stored binder, returning false or null before a
 * connection. onDestroy unbinds through the same activity.
 */
package com.dravator.xinhuasdk.ossUpload;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dravator.xinhuasdk.ossUpload.service.TaskService;
import com.dravator.xinhuasdk.ossUpload.task.Task;

import java.util.List;

public class OssUploadServiceHelp {
    private Context context;
    /**
     * Created once in the constructor and reused for every bind and for the unbind in onDestroy.
     */
    private RunningUploadServiceConnection mServiceConnection;
    /**
     * Null until the connection delivers a TaskService.ServiceBinder, and null again after a
     * disconnect.
     */
    private TaskService.ServiceBinder mServiceBinder = null;
    private ConnectionServiceCallback connectionServiceCallback;

    public OssUploadServiceHelp(Context context) {
        this.context = context;
        mServiceConnection = new RunningUploadServiceConnection();
    }


    /**
     * Binding is asynchronous, so the delegate methods below return false or null until
     * onServiceConnected has run.
     */
    public void connectService(Class<?> serviceClass, ConnectionServiceCallback connCallback) {

        // A null callback keeps any callback set earlier rather than clearing it.
        if (connCallback != null) {
            setConnectionServiceCallback(connCallback);
        }

        // Throws IllegalArgumentException for a null or non-Activity context; a callback passed in
        // has already been stored by then.
        if (context == null || !(context instanceof Activity)) {
            throw new IllegalArgumentException("the context must be null or not is activity");
        }
        Activity activity;
        // Uses the parent activity when there is one; onDestroy picks the same activity so the
        // unbind matches this bind.
        final Activity parentActivity = ((Activity) context).getParent();
        if (parentActivity == null) {
            // 没有父Activity
            activity = (Activity) context;
        } else {
            // 使用父Activity
            activity = parentActivity;
        }
        ContextWrapper contextWrapper = new ContextWrapper(activity);

        // 先启动服务
        Intent intent = new Intent(contextWrapper, serviceClass);
        // Started before binding so the service's life is not tied only to this binding.
        contextWrapper.startService(intent);

        // 再绑定服务
        Intent bindIntent = new Intent().setClass(contextWrapper, serviceClass);
        contextWrapper.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void connectService(Class<?> serviceClass) {
        connectService(serviceClass, null);
    }


    /**
     * Returns null, not an empty list, when no service is connected.
     */
    public List<Task> getUnFinishTaskList() {
        if (mServiceBinder != null) {
            return mServiceBinder.getUnFinishTaskList();
        }
        return null;
    }

    /**
     * Unbinds the shared connection; a service that was started keeps running until it is stopped.
     */
    public void onDestroy() {
        Context bindContext = context;
        if (context instanceof Activity && ((Activity) context).getParent() != null) {
            // Unbind through the same parent activity that connectService bound through.
            bindContext = ((Activity) context).getParent();
        }
        bindContext.unbindService(mServiceConnection);
    }


    public void stopSelf() {
        if (mServiceBinder != null) {
            mServiceBinder.stopService();
        }
    }

    /**
     * False means either no connection yet or whatever the binder reports for taskId.
     */
    public boolean pauseOrResume(String taskId) {
        if (mServiceBinder != null) {
            return mServiceBinder.pauseOrResume(taskId);
        }
        return false;
    }

    public boolean resumeAll() {
        if (mServiceBinder != null) {
            return mServiceBinder.resumeAll();
        }
        return false;
    }

    public boolean pauseAll() {
        if (mServiceBinder != null) {
            return mServiceBinder.pauseAll();
        }
        return false;
    }

    public ConnectionServiceCallback getConnectionServiceCallback() {
        return connectionServiceCallback;
    }

    public void setConnectionServiceCallback(ConnectionServiceCallback connectionServiceCallback) {
        this.connectionServiceCallback = connectionServiceCallback;
    }


    /**
     * Optional listener that receives each connection event after the helper has handled it.
     */
    public interface ConnectionServiceCallback {
        void onServiceConnected(ComponentName name, IBinder binder);

        void onServiceDisconnected(ComponentName name);
    }


    /**
     * 服务连接对象，连接后若服务没有正在运行的任务则停止服务
     */
    class RunningUploadServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder of another type skips the stop check but still reaches the callback.
            if (binder instanceof TaskService.ServiceBinder) {
                mServiceBinder = (TaskService.ServiceBinder) binder;
                // Connecting only to inspect would otherwise leave an idle started service
                // running, so it is stopped when nothing is running.
                if (mServiceBinder != null && !mServiceBinder.isRunningTask()) {
                    mServiceBinder.stopService();
                }
            }
            // The callback runs after any stop request, so it may see a service that is about to
            // stop.
            if (connectionServiceCallback != null) {
                connectionServiceCallback.onServiceConnected(name, binder);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared before the callback so the callback sees the helper already disconnected.
            mServiceBinder = null;
            if (connectionServiceCallback != null) {
                connectionServiceCallback.onServiceDisconnected(name);
            }
        }
    }

}
