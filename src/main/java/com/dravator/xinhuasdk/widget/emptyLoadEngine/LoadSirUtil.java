/*
 * Detaches a target's content view from its parent and bundles the context, the parent, the
 * detached view and its former position into a TargetContext, so that another layout can take that
 * slot. It also tells whether the calling thread is the main thread.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.TargetContext;

@SuppressWarnings("ALL")
public class LoadSirUtil {

    public static TargetContext getTargetContext(Object target) {
        Context targetContext;
        ViewGroup contentParent;

        if (target instanceof Activity) {
            targetContext = (Activity) target;
            // For an Activity, the old content is the first child of the window's content frame,
            // at index 0.
            contentParent = (ViewGroup) ((Activity) target).findViewById(android.R.id.content);
        } else if (target instanceof View) {
            targetContext = ((View) target).getContext();
            // An unattached View has a null parent, so childCount is 0 and index stays 0.
            contentParent = (ViewGroup) ((View) target).getParent();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }

        int childCount = contentParent == null ? 0 : contentParent.getChildCount();
        int index = 0;
        View oldContent = null;
        if (target instanceof View) {
            oldContent = (View) target;
            // Finds the view's slot by identity, e.g. the third child gives index 2.
            for (int i = 0; i < childCount; ++i) {
                if (contentParent.getChildAt(i) == oldContent) {
                    index = i;
                    break;
                }
            }
        } else {
            oldContent = contentParent == null ? null : contentParent.getChildAt(0);
        }

        // Reached when an Activity's content frame is missing or empty.
        if (oldContent == null) {
            throw new IllegalArgumentException(String.format("enexpected error when register LoadSir in %s", target.getClass().getSimpleName()));
        }
        if (contentParent != null) {
            // Removal comes after the index search, since it shifts the later children.
            contentParent.removeView(oldContent);
        }

        return new TargetContext(targetContext, contentParent, oldContent, index);

    }

    /**
     * whether isMainThread
     *
     * @return isMainThread
     */
    public static boolean isMainThread() {
        // A thread with no Looper gets null here, so it yields false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
