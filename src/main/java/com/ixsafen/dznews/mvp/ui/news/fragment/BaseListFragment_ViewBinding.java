/*
 * Finds the three views a BaseListFragment needs in an inflated view tree and assigns them to its
 * fields, then clears those fields on unbind. The constructor expects the layout to be inflated
 * already and runs on the UI thread, and unbind may be called once.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.DragView;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, and names
    // the field in the message.
    target.ivFromTips = Utils.findRequiredViewAsType(source, R.id.ivFromTips, "field 'ivFromTips'", ImageView.class);
    target.tvFromTips = Utils.findRequiredViewAsType(source, R.id.tvFromTips, "field 'tvFromTips'", TextView.class);
    target.dragImageView = Utils.findRequiredViewAsType(source, R.id.template_list_dragImgbtn, "field 'dragImageView'", DragView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFromTips = null;
    target.tvFromTips = null;
    target.dragImageView = null;
  }
}
