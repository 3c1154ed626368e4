/*
 * Connects the fragment's four @BindView fields to views in an inflated layout, and disconnects
 * them again. The constructor looks up each id in source. findRequiredViewAsType throws when a
 * view is missing or has another type, naming the field with the given text.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

public class ProgramMenuFragment_ViewBinding implements Unbinder {
  private ProgramMenuFragment target;

  @UiThread
  public ProgramMenuFragment_ViewBinding(ProgramMenuFragment target, View source) {
    this.target = target;

    target.weekListMenu = Utils.findRequiredViewAsType(source, R.id.reMenu, "field 'weekListMenu'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.programsListMenu = Utils.findRequiredViewAsType(source, R.id.template_news_home_rat_list, "field 'programsListMenu'", RecyclerView.class);
    target.detailCommentBar = Utils.findRequiredViewAsType(source, R.id.detailCommentBar, "field 'detailCommentBar'", DetailCommentBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramMenuFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails here. Nulling every bound field
    // stops the fragment from holding on to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekListMenu = null;
    target.mRefreshLayout = null;
    target.programsListMenu = null;
    target.detailCommentBar = null;
  }
}
