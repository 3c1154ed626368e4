/*
 * Home news tab that pages through navigation channels with a sliding tab strip. It also has a tab
 * picker for reordering channels, a custom title bar with a QR-scan menu and a score-rank tab, and
 * a bottom speech-control panel. initWidget builds the pager adapter over navList, and
 * handleNavigatorData later refills that same list from the presenter's navigation result. The
 * picker reads mNavigationData through a lazily built manager, and its edits are written back to
 * mNavigationData and stored through DUtils. The score-rank flow is getUserScoreRankData, then
 * getUserInfo, handleUserInfo, getUserScore and handleUserScoreSuccess. Event-bus subscribers
 * re-run that flow and toggle the speech panel.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeScanManager;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerTabHomeScoreComponent;
import com.ixsafen.dznews.di.module.main.TabHomeScoreModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.event.UserScoreChangeEvent;
import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.TabHomeScorePresenter;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabHomeScoreFragment extends HBaseTitleFragment<TabHomeScorePresenter> implements
    TabHomeScoreContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {

  @BindView(R.id.tab_home_news_sliding)
  SlidingTabLayout mTabLayout;

  @BindView(R.id.pager_home_news)
  FixedViewPager viewPager;

  @BindView(R.id.emptyLayout)
  EmptyLayout mEmptyLayout;

  @BindView(R.id.view_tab_picker)
  TabPickerView mViewTabPicker;

  @BindView(R.id.iv_arrow_down)
  ImageView mCrossView;

  @BindView(R.id.homeTitle)
  HomeTitleBar mHomeTitleBar;

  /**
   * Replaced on every non-null navigator result and updated by the picker's onRestore; the picker
   * manager reads its fixeds and modilars when asked.
   */
  private NavigationData mNavigationData;//原始导航栏数据
  private NavigatorTabAdapter mViewPageAdapter;
  private TabPickerView.TabPickerDataManager mTabPickerDataManager;
  /**
   * Kept across show/hide calls; initData also looks it up by container id before creating a new
   * one.
   */
  private SpeechControlFragment mSpeechControlFragment;
  /**
   * After being handed to the adapter in initWidget, this list is only cleared and refilled, and
   * each refill is followed by a notify on the adapter and the tab strip.
   */
  private ArrayList<CarouselNews> navList;

  @Override
  protected void initBundle(Bundle info) {
    super.initBundle(info);
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerTabHomeScoreComponent
        .builder()
        .appComponent(appComponent)
        .tabHomeScoreModule(new TabHomeScoreModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    mEmptyLayout.setVisibility(View.VISIBLE);

    initTitleBar();
    navList = new ArrayList<>();
    mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext,
            navList);
    viewPager.setAdapter(mViewPageAdapter);
    viewPager.addOnPageChangeListener(this);
    mTabLayout.setSmoothScrollingEnabled(true);
    mTabLayout.setViewPager(viewPager);
    // The selected tab's text uses the app colour, matching the title bar background set in
    // initTitleBar.
    mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));
  }

  private void initTitleBar() {
    // The base title bar and divider are hidden because HomeTitleBar takes their place.
    mTitleBar.setVisibility(View.GONE);
    mViewDivider.setVisibility(View.GONE);
    mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(mContext));
    mHomeTitleBar.setSideTabs("TIND009");
    // Only menu id 7 is acted on. The scan is started with request code 7 so that onActivityResult
    // can match its result.
    mHomeTitleBar.setOnTitleTabMenuClick(menuBean -> {
      // 7: scan menu
      if (menuBean.getMenuId() == 7) {
        QRCodeScanManager.Builder(this)
            .openScan()
            .setStatusBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
            .setTitleBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
            .setBackDrawable(R.mipmap.ic_back_white)
            .setShowPictureSelector(true)
            .setScanLineDrawable(R.mipmap.ic_qrcode_scan_line)
            .setScanWindowWidth((int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 80)))
            .setCornerColor(ContextCompat.getColor(mContext, R.color.white))
            .setCornerLength((int) DeviceUtils.dpToPixel(mContext, 20))
            .setCornerWidth((int) DeviceUtils.dpToPixel(mContext, 2))
            .forResult(7);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled scan or any other request code is ignored; only an OK result for code 7 opens
    // the scanned text as a web link.
    if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
      //处理扫描结果，打开链接
      String strResult = QRCodeScanManager.handleScanResult(data);
      WapDetailActivity.openWapLink(mContext, strResult);

    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // The panel is reused in this order: the field, then a fragment already attached to
    // bottom_container, for example after the fragment is recreated, and only then a new instance.
    // The transaction is committed only in the creation branch, so a reused panel keeps its
    // current visibility.
    if (mSpeechControlFragment == null) {
      mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
    }
    if (mSpeechControlFragment == null) {
      mSpeechControlFragment = SpeechControlFragment.newInstance();
      transaction.add(R.id.bottom_container, mSpeechControlFragment);
      // A new panel starts visible only while speech is paused or playing, and hidden in every
      // other status.
      if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state is
        // saved, at the cost of losing this change if the state is restored.
        transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
      } else {
        transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
      }
    }
    mPresenter.getNavigatorData();
    getUserScoreRankData();
  }

  @Subscriber(mode = ThreadMode.MAIN)
  public void onEvent(SpeechControlEvent event) {
    // Posted events decide panel visibility; showing creates the panel on demand, and hiding does
    // nothing if it was never created.
    showSpeechQuickControl(event.isVisibility());
  }

  protected void showSpeechQuickControl(boolean visibility) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (visibility) {
      if (mSpeechControlFragment == null) {
        mSpeechControlFragment = SpeechControlFragment.newInstance();
        transaction.add(R.id.bottom_container, mSpeechControlFragment);
      }
      transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
    } else if (mSpeechControlFragment != null) {
      transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
    }
  }

  @Override
  protected void onClickEmptyLayout() {
    super.onClickEmptyLayout();
    // Tapping the empty layout only retries the navigation request; the score rank is not
    // refetched.
    mPresenter.getNavigatorData();
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void showNoData(String errMsg) {
    // Only a message exactly equal to the net_error string gets the network-error page. Any other
    // message, including null, shows the clickable no-data page and a toast. For example, a null
    // errMsg is not equal to the string, so it toasts the net_error text.
    if (TextUtils.equals(errMsg, getString(R.string.net_error))) {
      mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
      if (!TextUtils.isEmpty(errMsg)) {
        mEmptyLayout.setErrorMessage(errMsg);
      }
    } else {
      mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
      DZToastUtil.showShort(errMsg == null ? mContext.getString(R.string.net_error) : errMsg);
    }
  }

  @Override
  public void handleNavigatorData(NavigationData navigationData) {
    // A null result leaves mNavigationData and navList untouched but still shows the clickable
    // no-data page.
    if (navigationData != null) {
      mNavigationData = navigationData;
      // The picker is rebuilt with a fresh listener before the tabs change, so its change flag
      // starts false for each new result.
      initViewTabPicker();
      navList.clear();
      if (navigationData.getFixeds() != null && navigationData.getFixeds().size() > 0) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        navList.addAll(navigationData.getFixeds());
        mTabLayout.notifyDataSetChanged();
        mViewPageAdapter.notifyDataSetChanged();
      } else {
        // navList has already been cleared, so notifying here empties the tabs and pages before
        // the no-data page is shown.
        mTabLayout.notifyDataSetChanged();
        mViewPageAdapter.notifyDataSetChanged();
        mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
      }
    } else {
      mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }
  }

  @Override
  @OnClick({R.id.iv_arrow_down})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_arrow_down:
        // The arrow toggles the picker: onTurnBack closes it when visible, otherwise it opens at
        // the strip's current tab index.
        if (mViewTabPicker.getVisibility() == View.VISIBLE) {
          mViewTabPicker.onTurnBack();
        } else {
          mViewTabPicker.show(mTabLayout.getCurrentTab());
        }
        break;
    }
  }

  @Override
  public void handleUserInfo(DUser userInfo) {
    // 6: user score rank tab
    if (userInfo == null) {
      // With no user, the rank tab is removed and no score request is made.
      mHomeTitleBar.removeRightTab(6);
    } else {
      mPresenter.getUserScore(userInfo.getId());
    }
  }

  @Override
  public void handleUserScoreSuccess(UserScoreData userScoreData) {
    if (userScoreData != null) {
      AppConfigData appConfigData = DUtils.getAppConfigData(mContext);
      // A missing config or an isScoreRank of 0 returns before the title bar is touched, so an
      // earlier rank tab, if any, stays.
      if (appConfigData == null || appConfigData.getIsScoreRank() == 0) {
        return;
      }
      // The old tab is removed before adding, so at most one tab with id 6 shows the latest rank
      // text.
      mHomeTitleBar.removeRightTab(6);
      mHomeTitleBar.addRightTab(new TitleMenu().tabTitle(userScoreData.getUserRank()).tabMenuId(
          6));
    }
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Subscriber(mode = ThreadMode.MAIN)
  public void onEvent(String flag) {
    // Every String posted on the bus arrives here, and only "EventToRefreshUserInfo" triggers a
    // rank reload.
    if (flag.equals("EventToRefreshUserInfo")) {
      getUserScoreRankData();
    }
  }

  @Subscriber(mode = ThreadMode.MAIN)
  public void onEvent(UserScoreChangeEvent changeEvent) {
    getUserScoreRankData();
  }

  private void getUserScoreRankData() {
    boolean isShowUserScoreRank = DUtils.isShowUserScoreRank(mContext);
    // When DUtils says the rank is hidden, nothing is requested and the title bar stays as it is.
    if (isShowUserScoreRank)
      mPresenter.getUserInfo();
  }

  @Override
  public void onPageSelected(int position) {
    // Each page switch releases all players in the video library, so a video from the previous
    // page does not keep playing.
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  private void initViewTabPicker() {
    mViewTabPicker.setTabPickerManager(initTabPickerManager());
    mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
      // This flag is set by any remove, insert or move and cleared in onRestore, so navigation
      // data is saved only after a real edit. For example, a move followed by onRestore saves
      // once, and a second onRestore with no edits returns early.
      private boolean isChangeIndex = false;
      @Override
      public void onSelected(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onRemove(int fromPos, CarouselNews removeItem) {
        isChangeIndex = true;
      }

      @Override
      public void onInsert(CarouselNews insertItem) {
        isChangeIndex = true;
      }

      @Override
      public void onMove(int fromPos, int toPos) {
        isChangeIndex = true;
      }

      @Override
      public void onRestore(List<CarouselNews> activeList, List<CarouselNews> unActiveData) {
        if (!isChangeIndex) {
          return;
        }
        isChangeIndex = false;
        // Active tabs go back into fixeds and inactive ones into modilars, and the combined data
        // is stored through DUtils.
        mNavigationData.setFixeds(activeList);
        mNavigationData.setModilars(unActiveData);
        DUtils.setNavigationHandledData(getContext(), mNavigationData);
      }

      @Override
      public void onHide(List<CarouselNews> activeDataList) {
        // The pager is rebuilt from the picker's active list. The empty layout is hidden only when
        // that list is non-empty; an empty list leaves the layout in its current state.
        navList.clear();
        navList.addAll(activeDataList);
        if(activeDataList.size()>0){
          mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        mViewPageAdapter.notifyDataSetChanged();
        mTabLayout.notifyDataSetChanged();
      }
    });
    mViewTabPicker.setOnShowAnimation(animation -> {
      // While the picker is showing, the host's navigation is hidden, and it is shown again when
      // the picker hides. Other host activity types are left alone.
      if (mContext instanceof HomeActivity) {
        ((HomeActivity) mContext).showOrHideNav(false);
      } else if(mContext instanceof Home2Activity){
        ((Home2Activity) mContext).showOrHideNav(false);
      }
    });
    mViewTabPicker.setOnHideAnimator(animation -> {
      if (mContext instanceof HomeActivity) {
        ((HomeActivity) mContext).showOrHideNav(true);
      } else if(mContext instanceof Home2Activity){
        ((Home2Activity) mContext).showOrHideNav(true);
      }
    });
  }

  public TabPickerView.TabPickerDataManager initTabPickerManager() {
    // The manager is built once. Later calls invoke notifyDataSetChange on it instead, and its
    // methods read mNavigationData when called, returning null while no result has arrived.
    if (mTabPickerDataManager == null) {
      mTabPickerDataManager = new TabPickerView.TabPickerDataManager() {
        @Override
        public List<CarouselNews> setupActiveDataSet() {
          if (mNavigationData != null) {
            return mNavigationData.getFixeds();
          }

          return null;
        }

        @Override
        public List<CarouselNews> setupUnActiveDataSet() {
          if (mNavigationData != null) {
            return mNavigationData.getModilars();
          }

          return null;
        }
      };
    } else {
      mTabPickerDataManager.notifyDataSetChange();
    }
    return mTabPickerDataManager;
  }

  @Override
  public boolean onBackPressed() {
    // The back press is delegated to the picker, and its onTurnBack result is returned.
    return mViewTabPicker.onTurnBack();
  }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news;
    }

  @Override
  public void hideLoading() {

  }

  @Override
  public void killMyself() {

  }

  @Override
  public void launchActivity(Intent intent) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showMessage(String message) {

  }
}
