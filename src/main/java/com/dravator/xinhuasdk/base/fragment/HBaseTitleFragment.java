package com.dravator.xinhuasdk.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * A fragment with a title bar, a divider below it and the content of
 * {@link #getContentLayoutId()} (mViewContent, a child of a FrameLayout) under them; an
 * {@link EmptyLayout} (hidden at first) lies over the content and, like an empty layout of the
 * fragment's own (id emptyLayout), reports taps to {@link #onClickEmptyLayout()}.
 */
public abstract class HBaseTitleFragment<P extends IPresenter> extends HBaseFragment<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;
    protected EmptyLayout mEmptyLayout;
    protected View mViewContent;

    @Override
    protected int getLayoutId() {
        return R.layout.core_title_layout;
    }

    /**
     * The fragment's own layout, shown below the title bar.
     */
    protected abstract int getContentLayoutId();

    @Override
    protected void onBindViewBefore(View view) {
        super.onBindViewBefore(view);
        mTitleBar = view.findViewById(R.id.core_title_bar);
        mViewDivider = view.findViewById(R.id.core_title_divider);
        mEmptyLayout = view.findViewById(R.id.core_empty_layout);
        ViewGroup content = view.findViewById(R.id.core_title_content);
        mViewContent = LayoutInflater.from(mContext).inflate(getContentLayoutId(), content, false);
        content.addView(mViewContent, 0);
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
