/*
 * Binds SubjectDetailAFragment's @BindView fields to views under the given root and clears them
 * again. The constructor first lets BaseListFragment_ViewBinding bind the inherited fields, then
 * looks up each id here. unbind nulls the same fields before calling the superclass.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

public class SubjectDetailAFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SubjectDetailAFragment target;

  @UiThread
  public SubjectDetailAFragment_ViewBinding(SubjectDetailAFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // the view has another type, naming the field in the message.
    target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'", AspectRatioImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_detail, "field 'mTvHeadSummary'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.rlHeaderTopicDetail = Utils.findRequiredViewAsType(source, R.id.rlHeaderTopicDetail, "field 'rlHeaderTopicDetail'", RelativeLayout.class);
    target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mHeadBanner'", ConvenientBanner.class);
    target.recyclerTab = Utils.findRequiredViewAsType(source, R.id.theme_a_recycle_tab, "field 'recyclerTab'", RecyclerView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
    // headerLine is a plain View field, so it is looked up without a type check.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
  }

  @Override
  public void unbind() {
    SubjectDetailAFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind on the same binding
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeaderImage = null;
    target.mTvHeadTitle = null;
    target.mTvHeadSummary = null;
    target.mLlHeader = null;
    target.rlHeaderTopicDetail = null;
    target.mHeadBanner = null;
    target.recyclerTab = null;
    target.mAppBar = null;
    target.mCoLayout = null;
    target.headerLine = null;

    // Superclass bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
