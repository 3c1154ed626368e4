/*
 * Binds the seven views PhotoBrowPreviewActivity uses, looking each one up by id under a root view
 * and assigning it straight to the activity's package-visible field, and nulls them again on
 * unbind. The one-argument constructor searches the activity's decor view. unbind may run only
 * once, and a missing id makes construction throw.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;

public class PhotoBrowPreviewActivity_ViewBinding implements Unbinder {
    private PhotoBrowPreviewActivity target;

    @UiThread
    public PhotoBrowPreviewActivity_ViewBinding(PhotoBrowPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoBrowPreviewActivity_ViewBinding(PhotoBrowPreviewActivity target, View source) {
        this.target = target;

        target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", FixedViewPager.class);
        // tvPageNum is filled from the view whose id is tvImgContent, so the page counter text
        // appears in that view.
        target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tvImgContent, "field 'tvPageNum'", TextView.class);
        target.mViewHolder = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", ImageView.class);
        target.ivPictureBack = Utils.findRequiredViewAsType(source, R.id.ivPictureBack, "field 'ivPictureBack'", ImageView.class);
        target.ibtnDownload = Utils.findRequiredViewAsType(source, R.id.ibtnDownload, "field 'ibtnDownload'", ImageButton.class);
        target.mViewStatusBackground = Utils.findRequiredView(source, R.id.v_status_bar_bg, "field 'mViewStatusBackground'");
        target.mViewNavigationBackground = Utils.findRequiredView(source, R.id.v_navigation_bar_bg, "field 'mViewNavigationBackground'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoBrowPreviewActivity target = this.target;
        // target is cleared before the fields are nulled, so a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From this point on, every bound field in the activity is null, including those that
        // delayed messages and animation callbacks still read.
        target.photoViewPager = null;
        target.tvPageNum = null;
        target.mViewHolder = null;
        target.ivPictureBack = null;
        target.ibtnDownload = null;
        target.mViewStatusBackground = null;
        target.mViewNavigationBackground = null;
    }
}
