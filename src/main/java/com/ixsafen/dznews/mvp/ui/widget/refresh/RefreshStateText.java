/*
 * Shared look and wiring of header and footer: the refresh layout takes the view from getView and
 * reports state changes, each turned into text by the subclass's textOf.
 */
package com.ixsafen.dznews.mvp.ui.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * One line of grey text in a refresh layout telling its state; ListHeader and ListFooter give the
 * words.
 */
abstract class RefreshStateText extends TextView implements RefreshInternal {

    RefreshStateText(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setTextSize(14);
        setTextColor(Color.parseColor("#BBBBBB"));
        // textOf is called here, before subclass constructors run, so implementations must not
        // read subclass fields.
        setText(textOf(RefreshState.None));
    }

    abstract String textOf(RefreshState state);

    @NonNull
    @Override
    public View getView() {
        // The text view is its own content, so the layout adds this object directly.
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        setText(textOf(newState));
    }
}
