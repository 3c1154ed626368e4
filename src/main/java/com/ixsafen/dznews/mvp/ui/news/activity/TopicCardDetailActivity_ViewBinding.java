/*
 * Binds TopicCardDetailActivity's annotated view fields to views found under a source view, and
 * routes clicks on the back and share icons to onViewClick. unbind reverses this: it nulls every
 * bound field, detaches both click listeners and forgets the target, so a second unbind fails.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.text.ExpandableTextView;

public class TopicCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which makes any later unbind throw.
   */
  private TopicCardDetailActivity target;

  /**
   * These two views are kept apart from the fields so unbind can still remove their listeners
   * after the fields are nulled.
   */
  private View ivPageBackView;
  private View ivPageShareView;

  @UiThread
  public TopicCardDetailActivity_ViewBinding(TopicCardDetailActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCardDetailActivity_ViewBinding(final TopicCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or the view has a
    // different type, so the layout must contain every one of these ids.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_small, "field 'mToolbar'", Toolbar.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'ivPageBack' and method 'onViewClick'");
    target.ivPageBack = Utils.castView(view, R.id.iv_page_back, "field 'ivPageBack'", ImageView.class);
    ivPageBackView = view;
    // The debouncing listener drops a click that follows right after another, so a double tap does
    // not finish or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_page_share, "field 'ivPageShare' and method 'onViewClick'");
    target.ivPageShare = Utils.castView(view, R.id.iv_page_share, "field 'ivPageShare'", ImageView.class);
    ivPageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_topic_card_detail_cover, "field 'ivDetailCover'", ImageView.class);
    target.tvDetailPageBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_page_big_title, "field 'tvDetailPageBigTitle'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'tvJoinCount'", TextView.class);
    target.tvTopicCardSummary = Utils.findRequiredViewAsType(source, R.id.tv_topic_card_summary, "field 'tvTopicCardSummary'", ExpandableTextView.class);
    // Bound as a plain View with no cast, because the activity only sets its size and background
    // color.
    target.mStatusBackground = Utils.findRequiredView(source, R.id.v_status_bar_bg, "field 'mStatusBackground'");
    target.mFlUploadBtn = Utils.findRequiredViewAsType(source, R.id.fl_upload, "field 'mFlUploadBtn'", FrameLayout.class);
    target.ivUploadBg = Utils.findRequiredViewAsType(source, R.id.iv_upload_bg, "field 'ivUploadBg'", ImageView.class);
    target.fl_fragment_contain = Utils.findRequiredViewAsType(source, R.id.fragment_contain, "field 'fl_fragment_contain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCardDetailActivity target = this.target;
    // Calling unbind twice is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mToolbar = null;
    target.mRlTitleBar = null;
    target.ivPageBack = null;
    target.ivPageShare = null;
    target.ivDetailCover = null;
    target.tvDetailPageBigTitle = null;
    target.tvReadCount = null;
    target.tvJoinCount = null;
    target.tvTopicCardSummary = null;
    target.mStatusBackground = null;
    target.mFlUploadBtn = null;
    target.ivUploadBg = null;
    target.fl_fragment_contain = null;

    // The listeners hold the target, so they are removed before the views are dropped.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    ivPageShareView.setOnClickListener(null);
    ivPageShareView = null;
  }
}
