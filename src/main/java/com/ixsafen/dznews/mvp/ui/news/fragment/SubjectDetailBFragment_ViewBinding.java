/*
 * Binds the fragment's header, banner, app bar, coordinator and subtitle views by id when
 * constructed, and nulls them on unbind. The superclass constructor binds the base list views
 * first. unbind clears this class's fields before delegating upward.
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
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;

public class SubjectDetailBFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SubjectDetailBFragment target;

  @UiThread
  public SubjectDetailBFragment_ViewBinding(SubjectDetailBFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'", AspectRatioImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_detail, "field 'mTvHeadSummary'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.rlHeaderTopicDetail = Utils.findRequiredViewAsType(source, R.id.rlHeaderTopicDetail, "field 'rlHeaderTopicDetail'", RelativeLayout.class);
    target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mHeadBanner'", ConvenientBanner.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
    target.mSpecialSubTitleView = Utils.findRequiredViewAsType(source, R.id.specialSubTitleView, "field 'mSpecialSubTitleView'", SpecialSubTitleView.class);
    // headerLine is declared as a plain View, so it is fetched without a type check.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
  }

  @Override
  public void unbind() {
    SubjectDetailBFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a destroyed
    // layout.
    target.mIvHeaderImage = null;
    target.mTvHeadTitle = null;
    target.mTvHeadSummary = null;
    target.mLlHeader = null;
    target.rlHeaderTopicDetail = null;
    target.mHeadBanner = null;
    target.mAppBar = null;
    target.mCoLayout = null;
    target.mSpecialSubTitleView = null;
    target.headerLine = null;

    super.unbind();
  }
}
