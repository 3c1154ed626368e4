package com.ixsafen.dznews.app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Navigation bar colouring for the launch screen.
 */
public class NavigationBarUtils {

    /**
     * White navigation bar with dark buttons, matching the white launch screen.
     */
    public static void initNavigationColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
