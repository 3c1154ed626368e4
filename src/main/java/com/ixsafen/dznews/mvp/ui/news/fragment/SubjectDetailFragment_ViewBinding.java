/*
 * Binds SubjectDetailFragment's views for ButterKnife. The constructor first lets the base list
 * fragment binding bind its own views, then looks up each @BindView id in source and stores it in
 * the matching field. A missing id or a view of the wrong type fails at once, with the field name
 * in the message. unbind nulls these fields before calling the base unbind, so the fragment keeps
 * no view references after its view is gone.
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
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;

public class SubjectDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SubjectDetailFragment target;

  @UiThread
  public SubjectDetailFragment_ViewBinding(SubjectDetailFragment target, View source) {
    super(target, source);
    // Kept so unbind can clear the same fragment; unbind sets it to null to mark the bindings as
    // released.
    this.target = target;

    target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'", AspectRatioImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_detail, "field 'mTvHeadSummary'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.rlHeaderTopicDetail = Utils.findRequiredViewAsType(source, R.id.rlHeaderTopicDetail, "field 'rlHeaderTopicDetail'", RelativeLayout.class);
    target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mHeadBanner'", ConvenientBanner.class);
    target.mRvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'mRvSection'", RecyclerView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
    target.mSpecialSubTitleView = Utils.findRequiredViewAsType(source, R.id.specialSubTitleView, "field 'mSpecialSubTitleView'", SpecialSubTitleView.class);
    // headerLine is a plain View, so it needs no cast type; it is still required to exist.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
  }

  @Override
  public void unbind() {
    SubjectDetailFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeaderImage = null;
    target.mTvHeadTitle = null;
    target.mTvHeadSummary = null;
    target.mLlHeader = null;
    target.rlHeaderTopicDetail = null;
    target.mHeadBanner = null;
    target.mRvSection = null;
    target.mAppBar = null;
    target.mCoLayout = null;
    target.mSpecialSubTitleView = null;
    target.headerLine = null;

    super.unbind();
  }
}
