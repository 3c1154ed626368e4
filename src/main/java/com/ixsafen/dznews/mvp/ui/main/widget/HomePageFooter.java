package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * End line under the list of an index-home column: the app name between two dashes.
 */
public class HomePageFooter extends TextView {

    public HomePageFooter(Context context) {
        super(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(Color.parseColor("#999999"));
        setText("— " + context.getString(R.string.app_name) + " —");
    }
}
