/*
 * Holds one instance of each registered status page, keyed by class, plus the target's content
 * view, which stays a child for good. Showing a page strips every child except the content, then
 * either makes the content visible or hides it and adds the page's view over it; curCallback
 * remembers the shown class so a repeated request does nothing. setupSuccessLayout must run before
 * any show, since show relies on successView and on the map entry it creates; LoadService calls it
 * right after construction.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.LoadSirUtil;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the target's place and shows one page at a time: the target's content, or a status page
 * over it while the content is kept invisible.
 */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(SuccessCallback callback) {
        callbacks.put(SuccessCallback.class, callback);
        successView = callback.getRootView();
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        curCallback = SuccessCallback.class;
    }

    /**
     * Registers a page; the layout uses its own instance of the callback's class, so one callback
     * can serve many layouts.
     */
    public void addCallback(Callback callback) {
        // Keyed by the concrete class, so a later callback of the same class is ignored and the
        // first registered instance stays.
        if (callbacks.containsKey(callback.getClass())) {
            return;
        }
        Callback copy;
        try {
            // The class needs a public no-arg constructor; otherwise newInstance fails and the
            // failure is rethrown as the IllegalArgumentException below.
            copy = callback.getClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(callback.getClass().getName() + " needs a public no-arg constructor", e);
        }
        // The copy gets no view, so its page is inflated on its first getRootView with this
        // layout's context and reload listener.
        callbacks.put(callback.getClass(), copy.setCallback(null, context, onReloadListener));
    }

    public void showCallback(final Class<? extends Callback> callback) {
        // Checked on the calling thread, so an unregistered class throws at once even when the
        // switch itself is posted.
        checkCallback(callback);
        if (!LoadSirUtil.isMainThread()) {
            // Off the main thread the switch is posted to this view's queue and runs later on the
            // UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    show(callback);
                }
            });
        } else {
            show(callback);
        }
    }

    /**
     * Hands the page's view to transport, e.g. to change its text before it is shown.
     */
    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) {
            return;
        }
        checkCallback(callback);
        transport.order(context, callbacks.get(callback).getRootView());
    }

    private void show(Class<? extends Callback> callback) {
        // Asking again for the page already shown leaves the children untouched.
        if (callback == curCallback) {
            return;
        }
        // Walks backwards so a removal doesn't shift the indexes still to visit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != successView) {
                removeViewAt(i);
            }
        }
        if (callback == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the content measured and laid out under the status
            // page.
            successView.setVisibility(View.INVISIBLE);
            View page = callbacks.get(callback).getRootView();
            // The page's view may still sit in another parent, and a view that has a parent can't
            // be added again.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        curCallback = callback;
    }

    private void checkCallback(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", callback.getSimpleName()));
        }
    }
}
