/*
 * Inflates the guess-you-like list header into this RelativeLayout and tints its divider with the
 * app colour. It starts hidden, so callers must make it visible themselves.
 */
package com.ixsafen.dznews.mvp.ui.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class VideoListGuessYouLikeHeadView extends RelativeLayout {

    public VideoListGuessYouLikeHeadView(Context context) {
        this(context, null);
    }

    public VideoListGuessYouLikeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListGuessYouLikeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the parent and attachToRoot true, the inflated views become children of
        // this view, and root is this view itself.
        final View root = LayoutInflater.from(context).inflate(R.layout.list_head_view_guess_you_like, this, true);

        View line = root.findViewById(R.id.view);
        // A layout without that id is skipped instead of causing a crash.
        if (line != null){
            line.setBackgroundColor(DUtils.getAppColor(context));
        }
        setVisibility(View.GONE);
    }
}
