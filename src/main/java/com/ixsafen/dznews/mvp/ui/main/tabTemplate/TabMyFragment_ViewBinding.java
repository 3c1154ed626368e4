package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

/**
 * Binds the action list of the "mine" tab. The lookup throws if the id is missing or the view is
 * not a RecyclerView.
 */
public class TabMyFragment_ViewBinding implements Unbinder {
    private TabMyFragment target;

    @UiThread
    public TabMyFragment_ViewBinding(TabMyFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMyFragment target = this.target;
        // A second unbind throws; target is nulled before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
