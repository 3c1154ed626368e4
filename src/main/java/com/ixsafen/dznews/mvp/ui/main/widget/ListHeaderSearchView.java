/*
 * A tappable search-bar header that inflates its layout, tints the search icon and opens the
 * search screen when tapped.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

public class ListHeaderSearchView extends FrameLayout {

    private Context mContext;
    private ImageView ivSearch;

    public ListHeaderSearchView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ListHeaderSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_search, this);
        ivSearch = findViewById(R.id.mSearch_img);
        // The vector icon is tinted with the tab_text_normal color resource.
        AppColorUtils.setVectorColor(ivSearch, ContextCompat.getColor(mContext, R.color.tab_text_normal));
        // The listener is on the whole FrameLayout, so a tap anywhere in the header, not only on
        // the icon, opens the search route with no extra arguments.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
            }
        });
    }
}
