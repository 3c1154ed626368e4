/*
 * Shows one topic card: it reads a SimpleNews from the launch bundle, lays out a collapsing header
 * under an immersive status bar, asks the presenter for the topic's details and hosts a
 * TopicCardDetailFragment below the header. initWidget, initData, the upload button and sharing
 * all read mSimpleNews, so they rely on initBundle having stored it. The presenter answers through
 * showTopicDetail, which writes the server's title, summary, image and URLs back into that same
 * SimpleNews, so a later share or upload uses the fresh values. A successful share is turned into
 * a platform code and reported back to the presenter.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerTopicCardDetailComponent;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicCardDetailFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;
import com.ixsafen.dznews.mvp.ui.widget.text.ExpandableTextView;

/**
 * Registers the screen under this path so it can be opened by path string, the same way the upload
 * button opens another screen.
 */
@Route(path = "/news/TopicCardDetailActivity")
public class TopicCardDetailActivity extends HBaseActivity<TopicCardDetailPresenter> implements
    BaseShareUtil.IShareCallBack, TopicCardDetailContract.View {
  @BindView(R.id.app_bar) AppBarLayout mAppBar;
  @BindView(R.id.title_bar_small) Toolbar mToolbar;
  @BindView(R.id.rl_title_bar) RelativeLayout mRlTitleBar;
  @BindView(R.id.iv_page_back) ImageView ivPageBack;
  @BindView(R.id.iv_page_share) ImageView ivPageShare;
  @BindView(R.id.iv_topic_card_detail_cover) ImageView ivDetailCover;
  @BindView(R.id.tv_detail_page_big_title) TextView tvDetailPageBigTitle;
  @BindView(R.id.tv_read_count) TextView tvReadCount;
  @BindView(R.id.tv_join_count) TextView tvJoinCount;
  @BindView(R.id.tv_topic_card_summary) ExpandableTextView tvTopicCardSummary;
  @BindView(R.id.v_status_bar_bg) View mStatusBackground;
  @BindView(R.id.fl_upload) FrameLayout mFlUploadBtn;
  @BindView(R.id.iv_upload_bg) ImageView ivUploadBg;
  @BindView(R.id.fragment_contain) FrameLayout fl_fragment_contain;

  /**
   * The topic this screen shows. It is passed on unchanged to the fragment, the upload screen and
   * the share dialog.
   */
  private SimpleNews mSimpleNews;
  /**
   * Created on the first share and reused after that.
   */
  private ShareDialog mShareDialog;

  /**
   * Builds the component with a module bound to this view and injects the presenter into
   * mPresenter.
   */
  @Override public void setupActivityComponent(AppComponent appComponent) {
    DaggerTopicCardDetailComponent.builder().appComponent(appComponent)
        .topicCardDetailModule(new TopicCardDetailModule(this)).build().inject(this);
  }

  /**
   * A missing bundle returns false without calling the base class. A bundle without
   * "SimpleNewsData" still reaches super, but leaves mSimpleNews null.
   */
  @Override protected boolean initBundle(Bundle bundle) {
    if (bundle != null) {
      mSimpleNews = bundle.getParcelable("SimpleNewsData");
      return super.initBundle(bundle);
    }
    return false;
  }

  @Override protected void initWidget(Bundle savedInstanceState) {
    // The status bar is made immersive, so the content draws under it. The toolbar is pushed down
    // by the bar's height, and the status background view is sized to exactly that height so the
    // fade in onOffsetChanged also covers the status bar area.
    SystemBarUtils.setImmersiveStatusBar(this);
    int statusBarHeight = SystemBarUtils.getStatusBarHeight(this);
    CollapsingToolbarLayout.LayoutParams statusBarParams =
        (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
    statusBarParams.topMargin = statusBarHeight;
    mToolbar.setLayoutParams(statusBarParams);

    CollapsingToolbarLayout.LayoutParams statusContainerParams =
        (CollapsingToolbarLayout.LayoutParams) mStatusBackground.getLayoutParams();
    statusContainerParams.height = statusBarHeight;
    mStatusBackground.setLayoutParams(statusContainerParams);

    initTopWidget();

    // The app's main color tints the upload button and the summary's expand and collapse links.
    int mainColor = DUtils.getAppColor(this);
    ivUploadBg.setColorFilter(mainColor);

    mFlUploadBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The upload screen receives the same SimpleNews under the same key this screen read it
        // from.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleNewsData", mSimpleNews);
        PageSkip.startActivity(TopicCardDetailActivity.this, "/news/TopicOpinionUploadActivity",
            bundle);
      }
    });

    tvTopicCardSummary.setExpandTextColor(mainColor);
    tvTopicCardSummary.setCollapseTextColor(mainColor);
  }

  /**
   * Returns a filled rounded rectangle, with the radius given in pixels.
   */
  private GradientDrawable getShapeDrawable(int radius, int color) {
    GradientDrawable shape = new GradientDrawable();
    shape.setCornerRadius(radius);
    shape.setColor(color);
    return shape;
  }

  private void initTopWidget() {
    // The share icon is shown only when isShare equals 1. Any other value hides it.
    if (mSimpleNews.getIsShare() == 1) {
      ivPageShare.setVisibility(View.VISIBLE);
    } else {
      ivPageShare.setVisibility(View.GONE);
    }
    int whiteColor = ContextCompat.getColor(this, R.color.white);
    int blackColor = ContextCompat.getColor(this, R.color.text_black);

    // The header starts with white icons on a transparent bar because the cover image shows behind
    // it.
    ivPageBack.setImageResource(R.mipmap.ic_back_white);
    ivPageShare.setImageResource(R.mipmap.ic_share_detail_title);

    tvDetailPageBigTitle.setText(mSimpleNews == null ? "" : mSimpleNews.getTitle());
    mRlTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.all_transparent));
    ImageLoader.with(this).load(mSimpleNews.getImgUrl()).into(ivDetailCover);
    // Fade the title bar to white and switch icons to dark once the header is half collapsed
    mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      // lastPercent starts at 0 and total caches the current scroll range, which is re-read on
      // every offset change.
      float lastPercent;
      int total = 0;

      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        if (total != scrollRange) {
          total = scrollRange;
        }
        // percent is the collapsed fraction. With a range of 400 and an offset of -100 it is 0.25,
        // so the alpha is (int)63.75 = 63. At an offset of -400 it is 1.0, giving opaque white
        // (255).
        float percent = Math.abs(verticalOffset * 1.0f) / total;
        mToolbar.setBackgroundColor(
            Color.argb((int) (255 * percent), 0xff, 0xff, 0xff));
        mStatusBackground.setBackgroundColor(Color.argb((int) (255 * percent), 0xff, 0xff, 0xff));
        // Reaching half collapsed switches to dark icons and dark status bar text on the whitening
        // bar. Dropping back below 0.5 restores white.
        if (lastPercent < 0.5 && percent >= 0.5) {
          ivPageBack.setImageResource(R.mipmap.ic_back_black);
          ivPageShare.setColorFilter(blackColor, PorterDuff.Mode.SRC_ATOP);
          SystemBarUtils.setDarkMode(TopicCardDetailActivity.this);
        } else if (lastPercent >= 0.5 && percent < 0.5) {
          ivPageBack.setImageResource(R.mipmap.ic_back_white);
          ivPageShare.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
          SystemBarUtils.setLightMode(TopicCardDetailActivity.this);
        }
        // Kept for the next call, so icons and status bar mode change only when 0.5 is crossed,
        // not on every scroll step.
        lastPercent = percent;
      }
    });
  }

  @Override public int getContentView() {
    return R.layout.activity_topic_detail;
  }

  @Override public void initData(Bundle savedInstanceState) {
    // Details are requested by topic id. An existing fragment found by its class-name tag is
    // reused, for example after the activity is recreated, so a second copy is not added.
    mPresenter.getTopicCardDetail(mSimpleNews.getId());
    mFragment = findFragment(TopicCardDetailFragment.class.getName());
    if (mFragment == null) {
      mFragment = TopicCardDetailFragment.newInstance(mSimpleNews);
      addFragment(R.id.fragment_contain, mFragment, TopicCardDetailFragment.class.getName());
    }
  }

  @Override public void showMessage(String message) {
    // A null message falls back to the network error string.
    DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    UiUtils.startActivity(intent);
  }

  @Override public void killMyself() {
    finish();
  }

  /**
   * Each call refills the reused dialog from mSimpleNews, so values updated by showTopicDetail are
   * shared. If mSimpleNews is null, the dialog shows with whatever data it already held.
   */
  private void performShare() {
    if (mShareDialog == null) {
      mShareDialog = new ShareDialog(this);
    }
    if (mSimpleNews != null) {
      mShareDialog.initData(this, String.valueOf(mSimpleNews.getId()), mSimpleNews.getTitle(),
          mSimpleNews.getMeno(), mSimpleNews.getShareUrl(), mSimpleNews.getImgUrl(),
          mSimpleNews.getLinkUrl());
    }
    mShareDialog.show();
  }

  /**
   * Back delegates finishing to PageSkip, and share opens the dialog.
   */
  @OnClick({ R.id.iv_page_back, R.id.iv_page_share }) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_page_back:
        PageSkip.finishActivity(TopicCardDetailActivity.this);
        break;
      case R.id.iv_page_share:
        performShare();
        break;
      default:
        break;
    }
  }

  @Override public void showOpinionList(TopicCardDetailData topicCardDetailData) {

  }

  /**
   * Copies the server's fields into mSimpleNews for later sharing and uploading. The big title
   * view keeps the text set in initTopWidget.
   */
  @Override public void showTopicDetail(TopicCardDetailData data) {
    mSimpleNews.setTitle(data.getTitle());
    mSimpleNews.setMeno(data.getMeno());
    mSimpleNews.setImgUrl(data.getImgUrl());
    mSimpleNews.setLinkUrl(data.getLinkUrl());
    mSimpleNews.setShareUrl(data.getShareUrl());
    tvTopicCardSummary.setText(data.getMeno());
    mSimpleNews.setShareUrl(data.getShareUrl());
    mSimpleNews.setLinkUrl(data.getLinkUrl());
    // Fills the read and attend counts into their format strings from resources.
    tvReadCount.setText(String.format(getResources().getString(R.string.read_count), data.getReads()));
    tvJoinCount.setText(
        String.format(getResources().getString(R.string.attend_count_list), data.getAttendNum()));
  }

  @Override public void showTopicOpinionDetail(TopicOpinionDetailData opinionDetailData) {
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  /**
   * Gives the space left below the header in pixels, for example a 1920 screen with a 600 app bar
   * leaves 1320. Before layout, getHeight is 0 and the full screen height is returned.
   */
  public int getOpinionViewHeight() {
    return (int) DeviceUtils.getScreenHeight(this) - mAppBar.getHeight();
  }

  @Override public void commentSuc() {

  }

  /**
   * Converts the platform to its numeric code and reports it with the topic's id and type.
   */
  @Override public void shareSuccess(SHARE_MEDIA platform) {
    int shareType = BaseShareUtil.changePlatform(platform);
    mPresenter.shareSuc(mSimpleNews.getId(), shareType, mSimpleNews.getType());
  }
}
