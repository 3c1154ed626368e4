/*
 * Shows a single-page introduction in a ViewPager and, when the page's next action fires, opens
 * one of two home screens chosen by the app type. The extras of the launching intent are captured
 * in onCreate before the pager is built, so the click handler can forward them unchanged. The
 * pager adapter serves views from a list filled once in onCreate. Destroying the activity clears
 * the first-enter flag kept by DUtils.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.welcome.widget.PageIntroOneView;

import java.util.ArrayList;

@Route(path = "/welcome/GuideActivity")
public class GuideActivity extends Activity {

  private ViewPager mPager = null;
  private ArrayList<View> mViewContainter = new ArrayList<>();

  /**
   * Extras of the starting intent, or null when the intent had none; passed as they are to the
   * next screen.
   */
  private Bundle HWPushBundle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide_layout);
    handleGetuiInfo(getIntent());
    mPager = findViewById(R.id.introduction_viewpager);

    PageIntroOneView mPageIntroOneView = new PageIntroOneView(this);

    mPageIntroOneView.onNext(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // App type "TAPP002" maps to 0 and opens Home2Activity; "TAPP001" or any other value
        // leaves a non-zero type and falls to the default branch, which opens HomeActivity.
        int skipType = -1;
        switch (DUtils.getAppType(GuideActivity.this)) {
          case "TAPP001":
            skipType = 1;
            break;
          case "TAPP002":
            skipType = 0;
            break;
        }
        switch (skipType) {
          case 0:
            PageSkip.startActivity(GuideActivity.this, "/main/Home2Activity", HWPushBundle,
                    GuideActivity.this);
            break;
          default:
            PageSkip.startActivity(GuideActivity.this, "/main/HomeActivity", HWPushBundle,
                    GuideActivity.this);
            break;
        }
      }
    });

    mViewContainter.add(mPageIntroOneView);

    // Serves the prebuilt views by position; because instantiateItem returns the view itself,
    // isViewFromObject can compare by identity and destroyItem removes that same view.
    mPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return mViewContainter.size();
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewContainter.get(position));
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewContainter.get(position));
        return mViewContainter.get(position);
      }

      @Override
      public int getItemPosition(Object object) {
        return super.getItemPosition(object);
      }

      @Override
      public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
      }
    });
  }

  private void handleGetuiInfo(Intent intent) {
    if (intent != null) {
      HWPushBundle = intent.getExtras();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This runs on every destroy, not only after the next click, so the first-enter flag that
    // WelcomeActivity reads through DUtils.isFirstEnter is cleared however the guide ends.
    DUtils.setFirstEnter(this, false);
  }
}
