/*
 * Extends the base list fragment's binding with the three upload-button views. The constructor
 * lets the superclass bind its own views first, then looks up these three by id. unbind clears
 * them before passing control to the superclass unbind. A second unbind throws.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class TabShootFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Kept separately from the superclass's own reference; clearing it here makes a repeated unbind
   * throw before super.unbind runs again.
   */
  private TabShootFragment target;

  @UiThread
  public TabShootFragment_ViewBinding(TabShootFragment target, View source) {
    // The base list views are bound before this subclass's views.
    super(target, source);

    this.target = target;

    target.ivTakePhotoBg = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_bg, "field 'ivTakePhotoBg'", ImageView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    target.rlTakePhoto = Utils.findRequiredViewAsType(source, R.id.rl_take_photo, "field 'rlTakePhoto'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabShootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTakePhotoBg = null;
    target.ivTakePhoto = null;
    target.rlTakePhoto = null;

    // Runs last, so the base list views are released after this subclass's fields.
    super.unbind();
  }
}
