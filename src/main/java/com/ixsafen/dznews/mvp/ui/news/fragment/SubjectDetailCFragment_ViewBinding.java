/*
 * Connects SubjectDetailCFragment's @BindView fields to views in the inflated layout with
 * ButterKnife. The constructor first lets the parent binding bind the inherited list views, then
 * looks up each header view by id and type. unbind reverses this: it nulls those fields and then
 * hands off to the parent so its fields are cleared too.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

public class SubjectDetailCFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SubjectDetailCFragment target;

  @UiThread
  public SubjectDetailCFragment_ViewBinding(SubjectDetailCFragment target, View source) {
    // The parent binding runs before the header lookups, so the inherited list and refresh views
    // are set up first.
    super(target, source);
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is of another type; the
    // quoted field name goes into that error.
    target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'", AspectRatioImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_detail, "field 'mTvHeadSummary'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.rlHeaderTopicDetail = Utils.findRequiredViewAsType(source, R.id.rlHeaderTopicDetail, "field 'rlHeaderTopicDetail'", RelativeLayout.class);
    target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mHeadBanner'", ConvenientBanner.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
  }

  @Override
  public void unbind() {
    SubjectDetailCFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeaderImage = null;
    target.mTvHeadTitle = null;
    target.mTvHeadSummary = null;
    target.mLlHeader = null;
    target.rlHeaderTopicDetail = null;
    target.mHeadBanner = null;
    target.mAppBar = null;
    target.mCoLayout = null;
    target.headerLine = null;

    // Parent fields are released last, after this class's own references.
    super.unbind();
  }
}
