/*
 * Connects NavigatorBurstFragment's add-button fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorBurstFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private NavigatorBurstFragment target;

    @UiThread
    public NavigatorBurstFragment_ViewBinding(NavigatorBurstFragment target, View source) {
        // The base binding resolves the list views first; then this class resolves the two views
        // it adds.
        super(target, source);
        this.target = target;

        // A view that is missing, or of the wrong type, makes the lookup throw, and the message
        // names the field.
        target.mFlAddContainer = Utils.findRequiredViewAsType(source, R.id.fl_upload_container, "field 'mFlAddContainer'", FrameLayout.class);
        target.imageView_add = Utils.findRequiredViewAsType(source, R.id.burst_add, "field 'imageView_add'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigatorBurstFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls these fields before the base class clears its own, so the fragment does not keep
        // views after unbinding.
        target.mFlAddContainer = null;
        target.imageView_add = null;

        super.unbind();
    }
}
