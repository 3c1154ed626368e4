/*
 * Binds fifteen views from a layout to fields of PhotoBrowActivity and later clears them. The
 * one-argument constructor uses the activity's window decor view as the search root and passes it
 * to the two-argument constructor, which looks up each view by resource id and casts it where a
 * specific type is needed. unbind may run only once after construction: it drops the activity
 * reference and then nulls every bound field.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;

public class PhotoBrowActivity_ViewBinding implements Unbinder {
    private PhotoBrowActivity target;

    @UiThread
    public PhotoBrowActivity_ViewBinding(PhotoBrowActivity target) {
        // Searching from the decor view covers the whole view hierarchy of the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoBrowActivity_ViewBinding(PhotoBrowActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing from the
        // layout. A layout edit that drops one of these ids therefore fails here, at construction,
        // instead of leaving a null field.
        target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", FixedViewPager.class);
        // cover, llBottom, rlTopBar and the navigation background are kept as plain View, so no
        // type cast is checked for them.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.rlTopBar = Utils.findRequiredView(source, R.id.rlTopBar, "field 'rlTopBar'");
        target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tvPageNum, "field 'tvPageNum'", TextView.class);
        target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tvImgTitle, "field 'tvImgTitle'", TextView.class);
        target.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tvImgContent, "field 'tvImgContent'", TextView.class);
        target.mViewHolder = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", ImageView.class);
        target.rlBottomIcon = Utils.findRequiredViewAsType(source, R.id.rlBottomIcon, "field 'rlBottomIcon'", RelativeLayout.class);
        target.ivPictureBack = Utils.findRequiredViewAsType(source, R.id.ivPictureBack, "field 'ivPictureBack'", ImageView.class);
        target.tvRightComment = Utils.findRequiredViewAsType(source, R.id.tvRightComment, "field 'tvRightComment'", TagTextView.class);
        target.ibtnDonwload = Utils.findRequiredViewAsType(source, R.id.ibtnDonwload, "field 'ibtnDonwload'", ImageButton.class);
        target.ibtnShare = Utils.findRequiredViewAsType(source, R.id.ibtnShare, "field 'ibtnShare'", ImageButton.class);
        target.ibtnCollection = Utils.findRequiredViewAsType(source, R.id.ibtnCollection, "field 'ibtnCollection'", ImageButton.class);
        target.mViewNavigationBackground = Utils.findRequiredView(source, R.id.v_navigation_bar_bg, "field 'mViewNavigationBackground'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoBrowActivity target = this.target;
        // Because this.target is cleared before the fields are nulled, a second call to unbind
        // hits this check and throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views; any activity code
        // that runs after unbind sees null in these fields.
        target.photoViewPager = null;
        target.cover = null;
        target.llBottom = null;
        target.rlTopBar = null;
        target.tvPageNum = null;
        target.tvImgTitle = null;
        target.tvImgContent = null;
        target.mViewHolder = null;
        target.rlBottomIcon = null;
        target.ivPictureBack = null;
        target.tvRightComment = null;
        target.ibtnDonwload = null;
        target.ibtnShare = null;
        target.ibtnCollection = null;
        target.mViewNavigationBackground = null;
    }
}
