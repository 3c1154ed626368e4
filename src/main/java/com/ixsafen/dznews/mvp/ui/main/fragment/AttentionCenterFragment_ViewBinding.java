/*
 * Assigns the fragment's six view fields from the inflated layout by id; findRequiredViewAsType
 * throws if an id is missing or its view has the wrong type. unbind nulls those fields and drops
 * the target reference, so the fragment's views must not be used after it runs.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class AttentionCenterFragment_ViewBinding implements Unbinder {
  private AttentionCenterFragment target;

  @UiThread
  public AttentionCenterFragment_ViewBinding(AttentionCenterFragment target, View source) {
    this.target = target;

    target.tvSearchBg = Utils.findRequiredViewAsType(source, R.id.tv_search_bg, "field 'tvSearchBg'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rlSearchResult'", RecyclerView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RecyclerView.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionCenterFragment target = this.target;
    // The target reference is the only guard, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBg = null;
    target.etSearch = null;
    target.llAllContent = null;
    target.rlSearchResult = null;
    target.rlParent = null;
    target.rlChild = null;
  }
}
