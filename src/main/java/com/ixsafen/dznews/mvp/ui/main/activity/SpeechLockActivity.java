/*
 * Shows a lock-screen panel for the shared speech synthesizer: clock and date, the title of the
 * item being read, a play/pause toggle, previous/next buttons and a music-volume slider. onCreate
 * registers a minute-tick receiver that redraws the clock, and a listener on the
 * SpeechSynthesizerManage singleton that updates the icon and title when an item starts and closes
 * the screen when every item has finished. The buttons act directly on the singleton, and the
 * slider acts on the system audio manager. The receiver and the listener are both added in
 * onCreate and removed in onDestroy, so the two places must stay paired.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravator.intelligentspeech.speechSynthesizer.LockActivity;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.intelligentspeech.speechSynthesizer.listener.SpeechSynthesiezrListener;
import com.dravator.intelligentspeech.speechSynthesizer.widget.UnderView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.app.util.TimeTickChangeReceiver;
import com.ixsafen.dznews.mvp.tools.DateUtil;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;

/**
 * 锁屏播放ACtivity
 */

public class SpeechLockActivity extends LockActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{

    /**
     * Last volume index of the music stream. It is read from the system at creation and then taken
     * from the slider on each change.
     */
    private int currentVloume;

    private AudioManager audioManager;

    private SeekBar seekBar;

    private TextView tvTime, tvDate, tvTitle;
    private ImageView ivPlay, ivPrevious, ivNext;

    /**
     * Kept as a field so onDestroy can unregister the same receiver instance that onCreate
     * registered.
     */
    private TimeChangeReceiver timeChangeReceiver;

    /**
     * Kept as a field so onDestroy can pass the same instance to removeSpeechSynthesiezrListener.
     */
    private SpeechSynthesiezrListener speechSynthesiezrListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ACTION_TIME_TICK is sent once a minute and is delivered only to receivers registered in
        // code, so it is registered here in onCreate.
        timeChangeReceiver = new TimeChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeChangeReceiver, intentFilter);
        SystemBarUtils.setImmersiveStatusBar(this);
        SystemBarUtils.setImmersiveNavigationBar(this);
        SystemBarUtils.hideNavigationBar(this);
        //获取壁纸图片
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperManager.getDrawable();

        UnderView vUnderView = findViewById(R.id.underView);

        RelativeLayout layout = findViewById(R.id.lock_contain);
        layout.setBackgroundResource(R.mipmap.lock_bg);
        tvTime = findViewById(R.id.tv_LockTime);
        tvDate = findViewById(R.id.tv_LockDate);

        ivPlay = findViewById(R.id.play_control_play);
        ivPrevious = findViewById(R.id.play_control_previous);
        ivNext = findViewById(R.id.play_control_next);
        tvTitle = findViewById(R.id.tv_speech_title);
        seekBar = findViewById(R.id.volume);

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // The slider range is 0 to the stream's maximum index, so progress maps one-to-one to a
        // volume index. For example, with a maximum of 15 and a current value of 7, the thumb
        // starts near the middle.
        int maxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVloume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(maxVolumn);
        seekBar.setProgress(currentVloume);

        // Fills the clock right away, because the first tick can be up to a minute away.
        refreshTime();

        // Reads the title from the original list at the current position. This needs a non-empty
        // list and an in-range position, or get throws.
        tvTitle.setText(SpeechSynthesizerManage.instance().getOriginalList().get(SpeechSynthesizerManage.instance().getCurrentPosition()).getTitle());
        // 16: playing, 256: paused
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY)
        {
            // The icon shows the playing state. Any status other than PLAY or PAUSE leaves the
            // layout's default icon in place.
            ivPlay.setImageResource(R.mipmap.lock_screen_play);
        } else if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE)
        {
            ivPlay.setImageResource(R.mipmap.lock_screen_pause);

        }
        speechSynthesiezrListener = new SpeechSynthesiezrListener()
        {
            @Override
            public void onSpeekStart(SpeechEntity speechEntity)
            {
                // The UI work is posted to the main thread because synthesizer callbacks are not
                // guaranteed to arrive on it. The entity is captured from the callback argument.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ivPlay.setImageResource(R.mipmap.lock_screen_play);
                        tvTitle.setText(speechEntity.getTitle());
                    }
                });

            }

            @Override
            public void onUserStop()
            {
                Log.e(SpeechControlFragment.class.getSimpleName(), "onUserStop: ");
            }

            @Override
            public void onGetDataFinish()
            {
                Log.e(SpeechControlFragment.class.getSimpleName(), "onGetDataFinish: ");

            }


            @Override
            public void onInitError()
            {
                Log.e(SpeechControlFragment.class.getSimpleName(), "onInitError: ");
            }

            @Override
            public void onSpeekFinish(String SpeechID, SpeechEntity speechEntity)
            {
                Log.e(SpeechControlFragment.class.getSimpleName(), "onSpeekFinish: ");

            }

            @Override
            public void onAllFinish()
            {
                // Stops the synthesizer and then finishes, which leads to onDestroy and removes
                // this listener and the receiver.
                SpeechSynthesizerManage.instance().stop();
                SpeechLockActivity.this.finish();
            }

            @Override
            public void onError(int error, String detail)
            {
                Log.e(SpeechControlFragment.class.getSimpleName(), "onError: ");

            }

            // Focus changes are ignored on this screen.
            @Override
            public void onFocusChange(boolean isFocus)
            {

            }
        };

        SpeechSynthesizerManage.instance().addSpeechSynthesiezrListener(speechSynthesiezrListener);
        ivPlay.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

    }

    /**
     * Also fires for setProgress calls, including the one in onCreate, which writes back the same
     * volume that was just read. Flag 0 means no system volume UI is shown.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        currentVloume = seekBar.getProgress();
        if (audioManager != null)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVloume, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Each unregister call matches an unconditional register in onCreate. unregisterReceiver
        // throws if the receiver was never registered.
        unregisterReceiver(timeChangeReceiver);
        SpeechSynthesizerManage.instance().removeSpeechSynthesiezrListener(speechSynthesiezrListener);
    }

    /**
     * Sets the hour-minute text and fills the lock_date string with the simple date and the
     * weekday string. It runs once in onCreate and then on every minute tick.
     */
    private void refreshTime()
    {
        tvTime.setText(DateUtil.getHMStr());
        tvDate.setText(String.format(getResources().getString(R.string.lock_date), SimpleDate.getSimpleDate(), SimpleDate.getWeekStr()));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.play_control_previous:
                // At index 0 there is no previous item, so the screen shows a toast and returns
                // without calling previous.
                if (SpeechSynthesizerManage.instance().getCurrentPosition() == 0)
                {
                    DZToastUtil.showShort(getResources().getString(R.string.is_broadcasting_first));
                    return;
                }
                SpeechSynthesizerManage.instance().previous();
                break;
            case R.id.play_control_play:
                // Pause resumes and play pauses. The icon is switched at once instead of waiting
                // for a callback, and any other status does nothing.
                if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE)
                {
                    SpeechSynthesizerManage.instance().resume();
                    ivPlay.setImageResource(R.mipmap.lock_screen_play);
                } else if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY)
                {
                    SpeechSynthesizerManage.instance().pause();
                    ivPlay.setImageResource(R.mipmap.lock_screen_pause);
                }
                break;
            case R.id.play_control_next:
                // The last index is size minus one. For example, with 5 items, position 4 shows
                // the end toast and next is not called.
                if (SpeechSynthesizerManage.instance().getCurrentPosition() == SpeechSynthesizerManage.instance().getOriginalList().size() - 1)
                {
                    DZToastUtil.showShort(getResources().getString(R.string.is_broadcasting_end));
                    return;
                }
                SpeechSynthesizerManage.instance().next();
                break;
        }
    }

    /**
     * This is an inner, non-static class, so onTimeChange can call the enclosing activity's
     * refreshTime.
     */
    class TimeChangeReceiver extends TimeTickChangeReceiver
    {

        @Override
        protected void onTimeChange()
        {
            refreshTime();
        }
    }

}
