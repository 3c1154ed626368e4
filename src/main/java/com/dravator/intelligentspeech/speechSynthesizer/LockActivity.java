/*
 * Shows a playback control screen above the lock screen. onCreate sets the window flags and loads
 * the outer layout. It then inflates the control layout and hands it to the UnderView, whose
 * finish callback closes the activity. The play, next and previous buttons act on the shared
 * SpeechSynthesizerManage instance, with play toggling on the current status.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.speechSynthesizer.widget.UnderView;

public class LockActivity extends Activity {
    protected int getLayoutId() {
        return R.layout.activity_lock_un;
    }

    protected int getSubLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window show above the lock screen and dismisses a non-secure keyguard.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(getLayoutId());
        hideBottomUIMenu();

        UnderView underView = findViewById(R.id.underView);

        underView.setMoveListen(new UnderView.MoveListen() {
            @Override
            public void onFinish() {
                LockActivity.this.finish();
            }
        });
        // Inflated with the UnderView as parent only for its layout params, not attached; it is
        // passed over through setmMoveView instead.
        View view = getLayoutInflater().inflate(getSubLayoutId(), underView,false);
        underView.setmMoveView(view);

        view.findViewById(R.id.play_control_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int playStatus = SpeechSynthesizerManage.instance().getPlayStatus();
                // Any other status, such as INIT, READY or END, leaves this button with no effect.
                if (playStatus == AudioPlayerStatus.PAUSE) {
                    SpeechSynthesizerManage.instance().resume();
                } else if (playStatus == AudioPlayerStatus.PLAY) {
                    SpeechSynthesizerManage.instance().pause();
                }
            }
        });

        view.findViewById(R.id.play_control_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechSynthesizerManage.instance().next();
            }
        });

        view.findViewById(R.id.play_control_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechSynthesizerManage.instance().previous();
            }
        });

    }

    @SuppressLint("NewApi")
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // With IMMERSIVE_STICKY a swipe reveals the bar briefly, and it hides again by itself.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
