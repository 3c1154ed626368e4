/*
 * Acts as the launch screen: it starts app initialisation through SplashPresenter, then either
 * runs a picture splash from cached splash data or waits on a short timer, and finally routes to a
 * home screen through skip. Without usable splash data, navigation needs two events, the 1200 ms
 * timer and handleCacheComplete, and the mCacheComplete flag makes the second of them call skip.
 * With splash data, the splash manager's countdown-end, resume and skip-out callbacks call skip
 * instead. Extras from the launching intent are kept and forwarded to whichever screen comes next,
 * and the back key is ignored.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.NavigationBarUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.contract.splash.SplashContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.splash.SplashPresenter;
import com.ixsafen.dznews.mvp.ui.welcome.splash.PictureSplashFragment;
import com.ixsafen.dznews.mvp.ui.welcome.splash.PictureSplashModeConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashBehaviourManager;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashExtendList;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashView;

@Route(path = "/welcome/WelcomeActivity")
public class WelcomeActivity extends Activity implements SplashContract.View {

  private SplashView mSplashView;
  /**
   * Set by whichever of the timer and handleCacheComplete happens first; the later one sees true
   * and navigates.
   */
  private boolean mCacheComplete = false;
  private Bundle HWPushBundle;
  private SplashBehaviourManager splashBehaviourManager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    DUtils.setmRecoveryMark(1);
    NavigationBarUtils.initNavigationColor(this);
    handleGetuiInfo(getIntent());
    // The presenter gets this activity as its view, so contract callbacks such as
    // handleCacheComplete and showMessage are delivered here.
    new SplashPresenter(this, this).initApp(this);
    mSplashView = findViewById(R.id.flashContent);
    startSplash();
  }

  private void handleGetuiInfo(Intent intent) {
    if (intent != null) {
      HWPushBundle = intent.getExtras();
    }
  }

  private void startSplash() {
    SplashPicture splashPicture = DUtils.getSplashData(this);
    // The picture splash runs only when cached data exists with a non-zero countdown and at least
    // one extend item; in every other case the timed fallback below is used.
    if (splashPicture != null && splashPicture.getCountdown() != 0
        && splashPicture.getExtendList() != null && splashPicture.getExtendList().size() != 0) {
      PictureSplashModeConfig config = new PictureSplashModeConfig();
      config.setAdvs(splashPicture);
      config.setFullScreen(false);
      config.setOpenSkipOut(true);
      splashBehaviourManager = new SplashBehaviourManager();
      splashBehaviourManager.bindSplashView(mSplashView)
          .bindConfig(config).bindPictureSplashEvent(new PictureSplashFragment.PictureSplashEvent() {
        @Override
        public void handleSplashClick(SplashExtendList advl, int index) {
          // Builds a minimal news item from the tapped splash entry (template, link and content
          // id) so the normal detail-page routing can open it.
          SimpleNews simpleNews = new SimpleNews();
          simpleNews.setTemplate(advl.getTemplate());
          simpleNews.setLinkUrl(advl.getLinkUrl());
          simpleNews.setId(advl.getContentId());
          boolean isTrue = PageSkip.skipNewsDetailPage(WelcomeActivity.this, simpleNews);
          // The countdown is stopped only when the detail page actually opened, so a failed jump
          // lets the splash run on and still reach skip.
          if (isTrue) {
            splashBehaviourManager.stopTimer();
          }
        }

        @Override
        public void finishTimeDown() {
          skip();
        }

        @Override
        public void flashOnResume() {
          skip();
        }

        @Override
        public void handleSkipOut() {
          skip();
        }
      }).startSplash(Gravity.CENTER);

      mSplashView.setVisibility(View.VISIBLE);
    } else {
      // Example: if handleCacheComplete already ran, this fires at 1200 ms and navigates; if not,
      // it only sets the flag and navigation waits for handleCacheComplete.
      mSplashView.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (mCacheComplete) {
            skip();
          } else {
            mCacheComplete = true;
          }
        }
      }, 1200);
    }
  }

  private void skip() {
    if (DUtils.isFirstEnter(this)) {

      if ("2".equals("1")) {
        PageSkip.startActivity(this, "/welcome/GuideActivity", HWPushBundle, this);
      } else {
        // "TAPP002" yields 0 and opens Home2Activity; "TAPP001" or any other value takes the
        // default branch and opens HomeActivity.
        int skipType = -1;
        switch (DUtils.getAppType(WelcomeActivity.this)) {
          case "TAPP001":
            skipType = 1;
            break;
          case "TAPP002":
            skipType = 0;
            break;
        }
        switch (skipType) {
          case 0:
            PageSkip.startActivity(this, "/main/Home2Activity", HWPushBundle, this);
            break;
          default:
            PageSkip.startActivity(this, "/main/HomeActivity", HWPushBundle, this);
            break;
        }
      }
    } else {
      // Same app-type mapping as above, used for launches after the first one.
      int skipType = -1;
      switch (DUtils.getAppType(WelcomeActivity.this)) {
        case "TAPP001":
          skipType = 1;
          break;
        case "TAPP002":
          skipType = 0;
          break;
      }
      switch (skipType) {
        case 0:
          PageSkip.startActivity(WelcomeActivity.this, "/main/Home2Activity", HWPushBundle,
                  WelcomeActivity.this);
          break;
        default:
          PageSkip.startActivity(WelcomeActivity.this, "/main/HomeActivity", HWPushBundle,
                  WelcomeActivity.this);
          break;
      }
    }
  }

  @Override
  public void handleCacheComplete() {
    // The second of the two events navigates; the first only records that it happened.
    if (mCacheComplete) {
      skip();
    } else {
      mCacheComplete = true;
    }
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String message) {
    DZToastUtil.showShort(message);
  }

  @Override
  public void launchActivity(Intent intent) {

  }

  @Override
  public void killMyself() {

  }

  @Override
  public void onBackPressed() {
    // 屏蔽 返回键
  }
}
