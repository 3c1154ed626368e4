/*
 * Builds the LoadLayout for one target in its constructor, in a set order: the target's old
 * content becomes the success page first, then the layout is inserted into the old parent at the
 * content's index, then each page of the builder is registered, and only then is the default page
 * shown, since showCallback throws for a class not yet registered. The public methods afterwards
 * just forward to the layout.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.view.ViewGroup;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

/**
 * Handle of one registered target. The target's content now lives in a LoadLayout that took its
 * place in the parent; this switches the shown page.
 */
public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(TargetContext targetContext, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        loadLayout = new LoadLayout(targetContext.getContext(), onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(targetContext.getOldContent(), targetContext.getContext(), onReloadListener));
        ViewGroup parent = targetContext.getParentView();
        if (parent != null) {
            // The layout takes over the content's layout params, so it gets the same size and
            // place in the parent.
            ViewGroup.LayoutParams params = targetContext.getOldContent().getLayoutParams();
            if (params != null) {
                parent.addView(loadLayout, targetContext.getChildIndex(), params);
            } else {
                parent.addView(loadLayout, targetContext.getChildIndex());
            }
        }
        for (Callback callback : builder.getCallbacks()) {
            loadLayout.addCallback(callback);
        }
        if (builder.getDefaultCallback() != null) {
            loadLayout.showCallback(builder.getDefaultCallback());
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
    }
}
