/*
 * Listens for screen-off broadcasts for as long as the service exists, and lets the binding client
 * set three values through LockBinder: the enable flag, a status mask and the activity class. On
 * each broadcast it reads the current play status from the SpeechSynthesizerManage singleton and
 * starts the activity only if a status bit overlaps the mask.
 */
package com.dravator.intelligentspeech.speechSynthesizer.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;

/**
 * Bound by SpeechSynthesizerManage. When the screen turns off while lock playback is enabled and
 * the player is in one of the locked statuses, it opens the lock-screen activity.
 */
public class LockService extends Service {

    private final LockBinder mBinder = new LockBinder();
    /**
     * False until the client enables it, so no activity opens before setup.
     */
    private boolean mLockEnable;
    /**
     * A mask of AudioPlayerStatus bits; 0x110 means playing or paused.
     */
    private int mLockedStatus;
    private Class<?> mLockActivity;

    private final BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!mLockEnable || mLockActivity == null) {
                return;
            }
            // Example: with mask 0x110 and a status of 0x100, the AND is non-zero, so the activity
            // opens; with a mask of 0, it never opens.
            if ((SpeechSynthesizerManage.instance().getPlayStatus() & mLockedStatus) != 0) {
                Intent lockIntent = new Intent(context, mLockActivity);
                // NEW_TASK is needed because the start comes from a non-activity context, and
                // SINGLE_TOP keeps a second copy off the top.
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(lockIntent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen-off broadcasts reach only receivers registered at runtime, so the receiver is
        // registered here.
        registerReceiver(mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver must not outlive the service.
        unregisterReceiver(mScreenOffReceiver);
        super.onDestroy();
    }

    public class LockBinder extends Binder {

        public void setLockEnable(boolean lockEnable) {
            mLockEnable = lockEnable;
        }

        public void setLockedStatus(int lockedStatus) {
            mLockedStatus = lockedStatus;
        }

        public void setActivity(Class<?> lockActivity) {
            mLockActivity = lockActivity;
        }
    }
}
