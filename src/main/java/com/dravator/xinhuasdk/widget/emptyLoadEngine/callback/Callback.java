package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import android.content.Context;
import android.view.View;

/**
 * One status page of a load area. Subclasses name the layout; a LoadLayout keeps its own instance
 * of each registered page (made with the public no-arg constructor) and inflates it when first
 * shown. Tapping an inflated page calls the reload listener.
 */
public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /**
     * Gives the page a ready view (null to inflate onCreateView later), its context and the reload
     * listener.
     */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * The layout of this page.
     */
    protected abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
