package com.dravator.xinhuasdk.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * An activity with a title bar, a divider below it and the content of
 * {@link #getContentLayoutId()} under them; an {@link EmptyLayout} (hidden at first) lies over
 * the content and, like an empty layout of the screen's own (id emptyLayout), reports taps to
 * {@link #onClickEmptyLayout()}.
 */
public abstract class HBaseTitleActivity<P extends IPresenter> extends HBaseActivity<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;
    protected EmptyLayout mEmptyLayout;

    @Override
    protected int getContentView() {
        return R.layout.core_title_layout;
    }

    /**
     * The screen's own layout, shown below the title bar.
     */
    protected abstract int getContentLayoutId();

    @Override
    protected void onBindViewBefore() {
        super.onBindViewBefore();
        mTitleBar = findViewById(R.id.core_title_bar);
        mViewDivider = findViewById(R.id.core_title_divider);
        mEmptyLayout = findViewById(R.id.core_empty_layout);
        ViewGroup content = findViewById(R.id.core_title_content);
        content.addView(LayoutInflater.from(this).inflate(getContentLayoutId(), content, false), 0);
        String title = getTitleName();
        if (title != null) {
            mTitleBar.setTitle(title);
        }
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEmptyLayout();
            }
        };
        mEmptyLayout.setOnLayoutClickListener(retry);
        // A page that lays out its own empty layout (id emptyLayout) takes its taps there.
        View pageEmpty = content.findViewById(R.id.emptyLayout);
        if (pageEmpty instanceof EmptyLayout) {
            ((EmptyLayout) pageEmpty).setOnLayoutClickListener(retry);
        }
    }

    /**
     * The title shown at start; null leaves it empty.
     */
    protected String getTitleName() {
        return null;
    }

    /**
     * A tap on the empty layout in a state that accepts taps (error, no data with click).
     */
    protected void onClickEmptyLayout() {
    }
}
