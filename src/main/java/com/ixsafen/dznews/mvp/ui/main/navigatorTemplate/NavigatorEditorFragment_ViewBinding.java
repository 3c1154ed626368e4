/*
 * Connects NavigatorEditorFragment's take-photo and background fields to views in the inflated
 * layout, and releases them on unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorEditorFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private NavigatorEditorFragment target;

    @UiThread
    public NavigatorEditorFragment_ViewBinding(NavigatorEditorFragment target, View source) {
        // The base binding resolves the shared list views before this class looks up its own two.
        super(target, source);
        this.target = target;

        // A missing or wrongly typed view makes the lookup throw, and the message names the field.
        target.rl_takePhoto = Utils.findRequiredViewAsType(source, R.id.rlTakePhoto, "field 'rl_takePhoto'", RelativeLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.vEditBg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigatorEditorFragment target = this.target;
        // A repeated unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls these fields before the base class clears the shared ones, so the fragment keeps
        // no views after unbinding.
        target.rl_takePhoto = null;
        target.iv_bg = null;

        super.unbind();
    }
}
