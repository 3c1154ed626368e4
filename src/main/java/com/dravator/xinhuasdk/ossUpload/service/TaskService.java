package com.dravator.xinhuasdk.ossUpload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.ossUpload.oss.OssConfig;
import com.dravator.xinhuasdk.ossUpload.oss.OssFileUploadTask;
import com.dravator.xinhuasdk.ossUpload.task.Task;
import com.dravator.xinhuasdk.ossUpload.task.TaskExtraInfo;
import com.dravator.xinhuasdk.ossUpload.task.TaskListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 描述： 任务处理抽象服务
 * 可在子类中实现对各阶段任务所对应的业务逻辑操作
 */
public abstract class TaskService extends Service {

    /**
     * 通知渠道ID
     */
    private static final String CHANNEL_ID = "upload_service_id";
    private static final CharSequence CHANNEL_NAME = "upload_service_channel";
    /**
     * One ID is reused for the start, progress and cancel calls, so each notify replaces the
     * upload notification instead of stacking a new one.
     */
    private static final int NOTIFY_ID = 0;

    /**
     * 任务数组，在执行完成后，各类型的任务列表均为空
     */
    protected List<String> mTaskIds = new ArrayList<>();
    /**
     * Queue in insertion order, indexed by currentTaskPosition; addTaskGroup creates it lazily as
     * a synchronized list, so it stays null until the first group is added.
     */
    protected List<Task> mUploadTasks;
    /**
     * The success, error and pause lists are created lazily on the first matching callback and may
     * be null; the contains checks before each add keep a task listed at most once, even across
     * repeated passes.
     */
    protected List<Task> mSuccessTasks;
    protected List<Task> mErrorTasks;
    protected List<Task> mPauseTasks;

    /**
     * Set by notifyExecuteTask when a task is reached and cleared only by the two reset methods;
     * it gates notification setup and stops executeTaskGroup, pauseOrResume, pauseAll and
     * resumeAll from starting a second chain while one is running.
     */
    protected boolean hasTaskUploadIng = false;

    /**
     * Created with the service and returned by every onBind; it holds only a weak reference back
     * to this instance.
     */
    protected final ServiceBinder mBinder = new ServiceBinder(this);
    protected boolean isServiceActive = false;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * Each OssFileUploadTask is built with whatever value this field holds when addTaskGroup runs,
     * so setOssConfig has to come before tasks are added.
     */
    protected OssConfig ossConfig;

    /**
     * 当前执行到的任务索引
     */
    protected volatile int currentTaskPosition = 0;

    /**
     * Read from the start intent; while false, initNotification, notificationProgress and
     * notificationCancel return at once.
     */
    protected boolean enableNotification = false;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Read by the binder's isActive; in this class only onDestroy sets it back to false, so
        // unbinding alone leaves it true.
        isServiceActive = true;
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent; answering
        // START_NOT_STICKY here keeps that restart from being repeated.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        // A start without extras leaves the previous flag and ID list untouched; a start with
        // extras replaces the whole ID list, and a missing ENABLE_NOTIFICATION key reads as false.
        Bundle bundleExtra = intent.getExtras();
        if (bundleExtra != null) {
            enableNotification = bundleExtra.getBoolean("ENABLE_NOTIFICATION");
            mTaskIds.clear();
            mTaskIds.addAll(bundleExtra.getStringArrayList("TASK_ID_LIST"));
        }

        // Asks the system to recreate the service after it is killed, which arrives as the
        // null-intent case above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isServiceActive = false;
        // With the manager dropped, notificationProgress and notificationCancel do nothing until
        // initNotification fetches it again.
        mNotificationManager = null;
        super.onDestroy();
    }

    public boolean isServiceActive() {
        return isServiceActive;
    }


    /**
     * 检查是否可以执行
     */
    private boolean checkExecute() {
        // Nothing queued means no side effects and a false result, which turns notifyExecuteTask
        // into a no-op.
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return false;
        }

        // A position past the last index means one pass is finished; the notification is removed
        // before choosing among restart, keep-paused and finish.
        if (currentTaskPosition >= mUploadTasks.size()) {
            notificationCancel();
            // Any task still in state 0 starts a new pass from index 0 with a fresh skip count;
            // tasks in other states are skipped again on that pass.
            if (checkHasNeedResume()) {
                // 从头再执行一次
                currentTaskPosition = 0;
                skipCount = 0;
                return true;
            }

            // With paused tasks left, the queue and pause list survive so those tasks can be
            // resumed and the service keeps running; otherwise everything is cleared and the
            // service stops itself.
            if (mPauseTasks != null && !mPauseTasks.isEmpty()) {
                resetForPositionEnd();
            } else {
                resetForFinish();
            }
            return false;
        }

        return true;
    }

    /**
     * 检查是否有需要恢复执行的任务
     */
    private boolean checkHasNeedResume() {
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return false;
        }

        // Iterating a synchronized list needs a lock on the list itself, because the wrapper only
        // locks single calls.
        synchronized (mUploadTasks) {
            for (Task task : mUploadTasks) {
                if (task.getCurrentTaskState() == 0) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 达到任务索引处，即没有任务需要继续执行，则做对各属性的重置
     */
    private void resetForPositionEnd() {
        // Clears counters and the success and error lists but keeps mUploadTasks, mPauseTasks and
        // mTaskIds, so a later pauseOrResume, pauseAll or resumeAll finds the same tasks at the
        // same indices and can start a new pass.
        hasTaskUploadIng = false;
        skipCount = 0;
        currentTaskPosition = 0;
        mOldProgress = 0;
        totalProgress = 0;

        if (mSuccessTasks != null) {
            mSuccessTasks.clear();
        }
        if (mErrorTasks != null) {
            mErrorTasks.clear();
        }
    }

    /**
     * 所有的任务都执行完毕
     * 则停止服务并做恢复
     */
    private void resetForFinish() {
        // Unlike resetForPositionEnd, this also empties the queue, the pause list and the ID list
        // before stopSelf, so tasks added afterwards get random IDs until onStartCommand supplies
        // new ones.
        hasTaskUploadIng = false;
        skipCount = 0;
        currentTaskPosition = 0;
        mOldProgress = 0;
        totalProgress = 0;

        if (mSuccessTasks != null) {
            mSuccessTasks.clear();
        }
        if (mErrorTasks != null) {
            mErrorTasks.clear();
        }
        if (mPauseTasks != null) {
            mPauseTasks.clear();
        }

        mUploadTasks.clear();

        mTaskIds.clear();

        stopSelf();
    }

    /**
     * 执行任务回调监听者，是整个大流程的执行引擎，依靠遍历实现任务的不断执行和回调
     */
    public synchronized void notifyExecuteTask() {
        // Synchronized on the service instance; task callbacks and skipped tasks re-enter it
        // through callNextTaskExecute, which the reentrant monitor allows on the same thread.
        if (!checkExecute()) {
            return;
        }

        // 初始化通知栏
        if (!hasTaskUploadIng) {
            // The notification is built only when a run begins; hasTaskUploadIng then stays true
            // until a reset, so later tasks only update its progress.
            initNotification();
        }

        hasTaskUploadIng = true;
        Task currentTask = getCurrentTask();
        if (currentTask == null) {
            return;
        }

        // 为每个任务都设置监听器，在其监听器中可处理具体阶段的业务逻辑
        currentTask.setTaskListener(new TaskListener() {

            @Override
            public void onTaskStateChange(Task task, int oldState, int currentState) {
                // 任务状态的改变，会回调此方法

                // 对外
                callEachTaskStateChange(task, oldState, currentState);
            }

            @Override
            public void onTaskSuccess(Task task) {
                // 成功

                // 对外
                callEachTaskSuccess(task);

                // A task that succeeds again on a later pass is not added twice.
                if (mSuccessTasks == null) {
                    mSuccessTasks = new ArrayList<>();
                }
                if (!mSuccessTasks.contains(task)) {
                    mSuccessTasks.add(task);
                }

                // A task that finishes after having been paused leaves the pause list, so the
                // final pause report holds only tasks that are still paused.
                if (mPauseTasks != null && !mPauseTasks.isEmpty()
                        && mPauseTasks.contains(task)) {
                    mPauseTasks.remove(task);
                }

                // Final reports fire when the callback comes from the last index, before the
                // position advances; with 3 tasks that is position 2. The lists are passed as they
                // are, so mErrorTasks or mPauseTasks can be null at this point.
                if (mUploadTasks != null && currentTaskPosition == mUploadTasks.size() - 1) {
                    // 最后一个任务执行完毕
                    // 对外
                    callAllCompleteTaskSuccess(mSuccessTasks);
                    callAllCompleteTaskError(mErrorTasks);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);
                }

                // Advancing without counting a skip keeps this task's share in the overall
                // progress formula.
                callNextTaskExecute();
            }

            @Override
            public void onTaskError(Task task) {
                // 错误

                // 对外
                callEachTaskError(task);

                // Error handling mirrors onTaskSuccess: record once, leave the pause list, report
                // at the last index, then advance without a skip.
                if (mErrorTasks == null) {
                    mErrorTasks = new ArrayList<>();
                }
                if (!mErrorTasks.contains(task)) {
                    mErrorTasks.add(task);
                }

                if (mPauseTasks != null && !mPauseTasks.isEmpty()
                        && mPauseTasks.contains(task)) {
                    mPauseTasks.remove(task);
                }

                if (mUploadTasks != null && currentTaskPosition == mUploadTasks.size() - 1) {
                    // 最后一个任务执行完毕

                    // 对外
                    callAllCompleteTaskSuccess(mSuccessTasks);
                    callAllCompleteTaskError(mErrorTasks);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);
                }

                callNextTaskExecute();
            }

            @Override
            public void onTaskPause(Task task) {
                // 暂停

                // 对外
                callEachTaskPause(task);

                if (mPauseTasks == null) {
                    mPauseTasks = new ArrayList<>();
                }
                if (!mPauseTasks.contains(task)) {
                    mPauseTasks.add(task);
                }


                // A pause from the last index also triggers the final reports, and this task
                // already appears in the paused list they receive.
                if (mUploadTasks != null && currentTaskPosition == mUploadTasks.size() - 1) {
                    // 最后一个任务执行完毕

                    // 对外
                    callAllCompleteTaskSuccess(mSuccessTasks);
                    callAllCompleteTaskError(mErrorTasks);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);
                }

                // 暂停的任务计入跳过数，继续下一个任务
                callNextTaskExecute(true);
            }

            @Override
            public void onTaskProgress(Task task) {
                // 进度
                callEachTaskProgress(task);

                // 一个任务的进度
                final int taskProgress = task.getTaskProgressPercentage();
                // 总进度
                final int remainingCount = mUploadTasks.size() - skipCount;
                // Finished positions before the current one count 100 each, minus skipped tasks on
                // both sides. Example: 5 tasks, 1 skipped, position 3 at 40%: remainingCount 4,
                // (3-1)*100+40 = 240, 240/4 = 60. Integer division truncates. If every task has
                // been skipped, the divisor would be 0, so the single task's percentage is used
                // instead.
                totalProgress = remainingCount > 0
                        ? ((currentTaskPosition - skipCount) * 100 + taskProgress) / remainingCount
                        : taskProgress;

                // Only increases are published, so listeners never see the overall value drop, for
                // instance after tasks are appended and the divisor grows; mOldProgress returns to
                // 0 only in the reset methods.
                if (mOldProgress != totalProgress && totalProgress > mOldProgress) {
                    notificationProgress(totalProgress);

                    // 对外
                    callAllTaskProgress(totalProgress);
                    mOldProgress = totalProgress;
                }
            }
        });


        // Only a state-0 task is started. Any other state counts as a skip and advances at once,
        // so a run of such tasks is walked by nested calls on the current thread, one level per
        // task.
        if (currentTask.getCurrentTaskState() == 0) {
            currentTask.execute();
        } else {
            // 跳过继续下一个任务
            if (currentTaskPosition == mUploadTasks.size() - 1) {
                // 最后一个任务无需执行
                callAllCompleteTaskSuccess(mSuccessTasks);
                callAllCompleteTaskError(mErrorTasks);
                callAllCompleteTaskPause(mPauseTasks);
                callAllCompleteTask(mUploadTasks);
            }
            callNextTaskExecute(true);
        }
    }

    /**
     * Highest overall percentage published so far in this run.
     */
    protected int mOldProgress;
    /**
     * Last computed overall percentage of the queue.
     */
    protected int totalProgress;
    /**
     * Tasks left out of the overall progress for this pass: those paused or found outside state 0,
     * plus resumed tasks behind the position that pauseOrResume counts.
     */
    private int skipCount;

    /**
     * 关键方法，去调用一个任务一个任务的执行
     * 循环调用自己
     * 设置好一个的任务完成后的下标来触发开启下一个任务，默认为false
     */
    private void callNextTaskExecute() {
        callNextTaskExecute(false);
    }

    /**
     * 这里的逻辑就是，每个文件都要依次执行上传任务，无论成功还是失败
     *
     * @param skip 是否将当前任务计入跳过数
     */
    private void callNextTaskExecute(boolean skip) {
        if (skip) {
            skipCount++;
        }

        // The position moves before recursing, so checkExecute sees the next index; after the last
        // task it equals size and triggers the end-of-pass handling.
        currentTaskPosition++;

        notifyExecuteTask();
    }

    /**
     * 获得当前任务
     */
    private Task getCurrentTask() {
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return null;
        }

        // Null for an empty queue or an out-of-range position; pauseOrResume compares against this
        // result to tell the running task from the others.
        if (currentTaskPosition < 0 || currentTaskPosition >= mUploadTasks.size()) {
            return null;
        }

        return mUploadTasks.get(currentTaskPosition);
    }

    /**
     * 添加一组任务 不会执行上传
     * 如果任务组在内存中不为空，则会将当前任务组追加到尾端
     *
     * @param taskExtraInfo 自定义属性数据
     * @param resumable     可中断恢复的任务组
     * @param uploadPathList      任务组的上传地址
     */
    public void addTaskGroup(TaskExtraInfo taskExtraInfo, boolean resumable, List<String> uploadPathList) {
        // The queue exists after any call, even when the path list is null or empty.
        if (mUploadTasks == null) {
            mUploadTasks = Collections.synchronizedList(new ArrayList<>());
        }

        if (uploadPathList == null || uploadPathList.isEmpty()) {
            return;
        }

        for (int i = 0; i < uploadPathList.size(); i++) {
            String path = uploadPathList.get(i);
            // Skipping an empty path still advances i, so IDs stay aligned with path positions:
            // for paths [a, "", c] and IDs [x, y, z], a gets x and c gets z.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            OssFileUploadTask task = new OssFileUploadTask(this, ossConfig, path);
            task.setTaskExtraInfo(taskExtraInfo);
            task.setTaskUrl(path);
            task.setResumable(resumable);
            mUploadTasks.add(task);
            // IDs are matched by index within this path list, not by queue position, so each call
            // starts again from mTaskIds index 0; paths beyond the ID list get a random UUID.
            if (i >= mTaskIds.size()) {
                task.setTaskId(UUID.randomUUID().toString());
            } else {
                task.setTaskId(mTaskIds.get(i));
            }
        }
    }

    /**
     * 添加并执行整个任务组，如当前没有任务在执行则立刻执行
     *
     * @param taskExtraInfo 上传任务组的自定义属性
     * @param resumable     可中断恢复的任务组
     * @param uploadPathList      上传任务组的地址
     */
    public synchronized void executeTaskGroup(TaskExtraInfo taskExtraInfo, boolean resumable, List<String> uploadPathList) {
        addTaskGroup(taskExtraInfo, resumable, uploadPathList);
        // During an active run the appended tasks are reached when the chain arrives at their
        // indices; otherwise the run starts from currentTaskPosition, which a reset sets to 0.
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
    }

    public void setOssConfig(OssConfig ossConfig) {
        this.ossConfig = ossConfig;
    }

    // -------------------------- 业务方法区 -----------------------------------------------------

    /**
     * 获取还未完成的任务
     *
     * @return 如果任务组为空，也返回List
     */
    public List<Task> getUnFinishTaskList() {
        // Returns a new list on each call, holding tasks in states 0, 1 and 4, and an empty list
        // when nothing is queued.
        List<Task> list = new ArrayList<Task>();
        if (mUploadTasks == null) {
            return list;
        }

        if (mUploadTasks.isEmpty()) {
            return list;
        }

        for (Task task : mUploadTasks) {
            if (task.getCurrentTaskState() == 0 ||
                    task.getCurrentTaskState() == 1 ||
                    task.getCurrentTaskState() == 4) {
                list.add(task);
            }
        }
        return list;
    }

    public boolean isRunningTask() {
        return hasTaskUploadIng;
    }


    /**
     * 通过任务ID暂停或恢复某个任务，如果任务队列为空或无此任务，则不做处理
     *
     * @param taskId 任务的ID
     * @return 是否做了处理
     */
    public boolean pauseOrResume(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }
        Task task = getTask(taskId);
        if (task == null) {
            return false;
        }
        // A task other than the running one gets a listener that only forwards state changes, so
        // its outcome and progress are not recorded here; notifyExecuteTask replaces that listener
        // with the full one when the chain reaches the task.
        if (!task.equals(getCurrentTask())) {
            task.setTaskListener(new TaskListener() {
                @Override
                public void onTaskProgress(Task task) {
                }

                @Override
                public void onTaskStateChange(Task task, int oldState, int currentState) {
                    callEachTaskStateChange(task, oldState, currentState);
                }

                @Override
                public void onTaskSuccess(Task task) {
                }

                @Override
                public void onTaskError(Task task) {
                }

                @Override
                public void onTaskPause(Task task) {
                }
            });
        }
        // A task in state 2 is left untouched and the call reports that nothing was handled.
        if (task.getCurrentTaskState() == 2) {
            return false;
        }

        // States other than 0, 1 and 2 are resumed and leave the pause list; states 0 and 1 are
        // paused and added to it.
        if (task.getCurrentTaskState() != 1 && task.getCurrentTaskState() != 0) {
            // 恢复任务
            task.resume();
            // 从pauseList中删除
            popPauseList(task);

            // A resumed task sitting behind the running position is added to skipCount, which
            // shrinks the progress divisor; the chain reaches it again only on a new pass, which
            // checkExecute starts when some task is in state 0.
            if (hasTaskUploadIng) {
                if (mUploadTasks.indexOf(task) < currentTaskPosition) {
                    skipCount++;
                }
            }
        } else {
            // 恢复和执行都触发这里的暂停
            task.pause();
            // 添加到pauseList中
            pushToPauseList(task);
        }

        // With no run active, this starts one from the current position, so the pause list and
        // end-of-pass handling are brought up to date.
        if (!hasTaskUploadIng) {
            // 即如果当前队列在开启中，则不重复触发
            notifyExecuteTask();
        }
        return true;
    }

    /**
     * 按任务ID返回任务
     */
    private Task getTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        if (mUploadTasks == null) {
            return null;
        }

        if (mUploadTasks.isEmpty()) {
            return null;
        }

        for (Task task : mUploadTasks) {
            if (task.getTaskId().equals(taskId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * 添加任务到暂停队列
     */
    private void pushToPauseList(Task task) {
        if (mPauseTasks == null) {
            mPauseTasks = new ArrayList<>();
        }

        if (!mPauseTasks.contains(task)) {
            mPauseTasks.add(task);
        }
    }

    /**
     * 从暂停队列中删除任务
     */
    private void popPauseList(Task task) {
        if (mPauseTasks == null || mPauseTasks.isEmpty()) {
            return;
        }

        if (mPauseTasks.contains(task)) {
            mPauseTasks.remove(task);
        }
    }

    /**
     * 暂停当前服务的所有任务
     *
     * @return 如果任务组为空，返回false
     */
    public boolean pauseAll() {
        // Only tasks in state 0 or 1 are paused; the result says whether the queue is non-empty,
        // not whether anything was paused.
        if (mUploadTasks != null && !mUploadTasks.isEmpty()) {
            for (Task task : mUploadTasks) {
                if (task.getCurrentTaskState() == 0 ||
                        task.getCurrentTaskState() == 1) {

                    // 暂停任务
                    task.pause();
                    // 添加到pauseList中
                    pushToPauseList(task);
                }
            }
        }

        // With no run active, the queue is walked once; if no task is left in state 0, each is
        // skipped and the pass ends in resetForPositionEnd, which keeps the paused tasks.
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
        return mUploadTasks != null && !mUploadTasks.isEmpty();
    }

    public boolean resumeAll() {
        if (mUploadTasks != null && !mUploadTasks.isEmpty()) {
            for (Task task : mUploadTasks) {
                // Only state-4 tasks are resumed; as in pauseAll, the result only reflects whether
                // the queue is non-empty.
                if (task.getCurrentTaskState() == 4) {
                    // 恢复任务
                    task.resume();
                    // 从pauseList中删除
                    popPauseList(task);
                }
            }
        }

        // Starts a pass when none is running so that resumed tasks can be picked up.
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
        return mUploadTasks != null && !mUploadTasks.isEmpty();
    }

    /**
     * 通知栏处理
     */
    private void initNotification() {
        if (!enableNotification) {
            return;
        }

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Channels exist only from API 26; creating one again with the same ID does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }


        // Kept in mBuilder so notificationProgress can rebuild the same notification; below API 26
        // the channel ID is ignored.
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle(getString(R.string.start_upload))
                .setContentText(getString(R.string.start_connection_service))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void notificationProgress(int progress) {
        if (!enableNotification) {
            return;
        }

        // mBuilder stays null until initNotification has run with notifications enabled, so
        // earlier progress is not shown.
        if (mBuilder != null) {
            // 点睛之处：设置相同的ID
            mBuilder.setContentTitle(getString(R.string.uploading))
                    .setContentText(progress + "%")
                    .setProgress(100, progress, false)
                    .setWhen(System.currentTimeMillis());
            Notification notification = mBuilder.build();
            // Assigning flags replaces the ongoing flag set by setOngoing, so the progress
            // notification can be dismissed; FLAG_ONLY_ALERT_ONCE stops each update from alerting
            // again.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if (mNotificationManager != null) {
                mNotificationManager.notify(NOTIFY_ID, notification);
            }
        }
    }

    private void notificationCancel() {
        if (!enableNotification) {
            return;
        }
        if (mNotificationManager != null) {
            // Only the upload notification, NOTIFY_ID, is removed.
            mNotificationManager.cancel(NOTIFY_ID);
        }
    }

    /**
     * ------------------------- 以下是监听回调处理区 ---------------------------------------------
     *
     */

    protected void callEachTaskStateChange(final Task task, final int oldState, final int currentState) {
        // Each broadcast is limited to this app's package through setPackage; receivers read
        // TASK_ID and the old and new state ints.
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.state");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_OLD_STATE", oldState);
        bundle.putInt("TASK_UPLOAD_CURRENT_STATE", currentState);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    /**
     * The broadcast goes out first, then the subclass hook runs with the same task.
     */
    protected void callEachTaskProgress(final Task task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_EACH_PROGRESS", task.getTaskProgressPercentage());
        intent.putExtras(bundle);
        this.sendBroadcast(intent);

        eachTaskProgress(task);
    }

    protected void callAllTaskProgress(final int progreess) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressAll");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("TASK_UPLOAD_ALL_PROGRESS", progreess);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);

        allTaskProgress(progreess);
    }

    protected void callEachTaskSuccess(final Task task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        // The task result is sent as a Parcelable, so receivers get a copy of it and never the
        // Task object itself.
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);
        this.sendBroadcast(intent);

        eachTaskSuccess(task);
    }

    protected void callEachTaskError(final Task task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);
        this.sendBroadcast(intent);

        eachTaskError(task);
    }

    protected void callEachTaskPause(final Task task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskEach");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);
        this.sendBroadcast(intent);

        eachTaskPause(task);
    }

    protected void callAllCompleteTaskSuccess(final List<Task> completeTasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskAll");
        intent.setPackage(getPackageName());

        // For a null or empty list the broadcast carries no TASK_UPLOAD_OSS_RET_LIST extra, yet
        // the hook still receives the argument as passed, possibly null.
        if (completeTasks != null && !completeTasks.isEmpty()) {
            ArrayList<Parcelable> list = new ArrayList<>();
            for (Task task : completeTasks) {
                list.add(task.getTaskResult());
            }

            Bundle ossRetBundle = new Bundle();
            ossRetBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", list);
            intent.putExtras(ossRetBundle);
        }

        this.sendBroadcast(intent);

        allCompleteTaskSuccess(completeTasks);
    }

    protected void callAllCompleteTaskError(final List<Task> completeTasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskAll");
        intent.setPackage(getPackageName());

        if (completeTasks != null && !completeTasks.isEmpty()) {
            ArrayList<Parcelable> list = new ArrayList<>();
            for (Task task : completeTasks) {
                list.add(task.getTaskResult());
            }

            Bundle ossRetBundle = new Bundle();
            ossRetBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", list);
            intent.putExtras(ossRetBundle);
        }

        this.sendBroadcast(intent);

        allCompleteTaskError(completeTasks);
    }

    protected void callAllCompleteTaskPause(final List<Task> completeTasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskAll");
        intent.setPackage(getPackageName());

        if (completeTasks != null && !completeTasks.isEmpty()) {
            ArrayList<Parcelable> list = new ArrayList<>();

            for (Task task : completeTasks) {
                list.add(task.getTaskResult());
            }

            Bundle ossRetBundle = new Bundle();
            ossRetBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", list);
            intent.putExtras(ossRetBundle);
        }

        this.sendBroadcast(intent);

        allCompleteTaskPause(completeTasks);
    }


    protected void callAllCompleteTask(final List<Task> completeTasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.completeTaskAll");
        intent.setPackage(getPackageName());

        if (completeTasks != null && !completeTasks.isEmpty()) {
            ArrayList<Parcelable> list = new ArrayList<>();

            for (Task task : completeTasks) {
                list.add(task.getTaskResult());
            }

            Bundle ossRetBundle = new Bundle();
            ossRetBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", list);
            intent.putExtras(ossRetBundle);
        }

        this.sendBroadcast(intent);

        allCompleteTask(completeTasks);
    }


    /**
     * Subclass hooks, each called right after its broadcast. The list arguments are the service's
     * own lists, which the reset methods clear later, so a hook that keeps them should copy them.
     */
    protected abstract void allCompleteTask(final List<Task> completeTasks);

    protected abstract void allCompleteTaskSuccess(final List<Task> completeTasks);

    protected abstract void allCompleteTaskError(final List<Task> completeTasks);

    protected abstract void allCompleteTaskPause(final List<Task> completeTasks);

    protected abstract void eachTaskSuccess(final Task task);

    protected abstract void eachTaskError(final Task task);

    protected abstract void eachTaskPause(final Task task);

    public abstract void eachTaskProgress(final Task task);

    protected abstract void allTaskProgress(final int progress);


    /**
     * 外部连接这个Binder，可以拿到TaskService的实例，从而可以操作这个服务的方法
     */
    public static final class ServiceBinder extends Binder {
        /**
         * Held weakly, so a client that keeps the binder does not keep a destroyed service
         * reachable; each method checks for a cleared reference first.
         */
        private final WeakReference<TaskService> mService;

        private ServiceBinder(TaskService service) {
            mService = new WeakReference<TaskService>(service);
        }

        public List<Task> getUnFinishTaskList() {
            if (mService.get() != null) {
                return mService.get().getUnFinishTaskList();
            }
            // Returns null rather than an empty list once the service is gone, unlike the
            // service's own getUnFinishTaskList.
            return null;
        }

        public void stopService() {
            if (mService.get() != null) {
                // Calls stopSelf regardless of running tasks; while clients remain bound, the
                // system keeps the service alive until they unbind.
                mService.get().stopSelf();
            }
        }

        public boolean isRunningTask() {
            if (mService.get() != null) {
                return mService.get().isRunningTask();
            }
            return false;
        }

        public boolean isActive() {
            if (mService.get() != null) {
                return mService.get().isServiceActive();
            }
            return false;
        }

        /**
         * Null once the service has been collected, so callers must check before using it.
         */
        public TaskService getService() {
            if (mService == null || mService.get() == null) {
                return null;
            }
            return mService.get();
        }


        public boolean pauseOrResume(String taskId) {
            if (mService.get() != null) {
                return mService.get().pauseOrResume(taskId);
            }
            return false;
        }


        public boolean pauseAll() {
            if (mService.get() != null) {
                return mService.get().pauseAll();
            }
            return false;
        }

        public boolean resumeAll() {
            if (mService.get() != null) {
                return mService.get().resumeAll();
            }
            return false;
        }
    }
}
