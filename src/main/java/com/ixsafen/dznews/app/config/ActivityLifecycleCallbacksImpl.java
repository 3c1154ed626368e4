package com.ixsafen.dznews.app.config;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.widget.NightModeView;

/**
 * Keeps every activity in the stored night mode: each resumed activity gets the dimming layer, or
 * loses it, as the setting says.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    private static final int NIGHT_MASK_COLOR = Color.argb(0x66, 0, 0, 0);

    /**
     * Lays a translucent dark {@link NightModeView} over the whole window, or removes it. The
     * layer takes no touches.
     */
    public static void configNightMode(Activity activity, boolean isNight) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View mask = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof NightModeView) {
                mask = decor.getChildAt(i);
            }
        }
        if (isNight && mask == null) {
            mask = new NightModeView(activity);
            mask.setBackgroundColor(NIGHT_MASK_COLOR);
            decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!isNight && mask != null) {
            decor.removeView(mask);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        configNightMode(activity, DUtils.hasAppShowNightMode(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
