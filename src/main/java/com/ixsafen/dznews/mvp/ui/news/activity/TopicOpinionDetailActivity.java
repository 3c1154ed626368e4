/*
 * Hosts a TopicOpinionDetailFragment for the opinion passed under "KEY_OPINION_DATA", with a white
 * status bar and dark status icons. It has no presenter, so setupActivityComponent does nothing.
 * The fragment is found by its class-name tag and added only when absent.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionDetailFragment;

@Route(path = "/news/TopicOpinionDetailActivity")
public class TopicOpinionDetailActivity extends HBaseActivity {
  private TopicOpinionDetailData topicOpinionDetailData;

  /**
   * A missing bundle returns false without reaching the base class. A missing key leaves the data
   * null, and the null is then handed to the fragment.
   */
  @Override protected boolean initBundle(Bundle bundle) {
    if (bundle != null) {
      topicOpinionDetailData = bundle.getParcelable("KEY_OPINION_DATA");
      return super.initBundle(bundle);
    }
    return false;
  }

  @Override public int getContentView() {
    return R.layout.activity_sub_fragment_layout;
  }

  @Override protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    initStatusBar();
  }

  /**
   * The status bar is set to white, which needs dark mode so its icons stay visible.
   */
  private void initStatusBar() {
    int mainColor = Color.WHITE;
    SystemBarUtils.setDColor(this, mainColor);
    SystemBarUtils.setDarkMode(this);
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mFragment = findFragment(TopicOpinionDetailFragment.class.getName());
    // An existing fragment, for example one restored after recreation, is kept rather than adding
    // a duplicate.
    if (mFragment == null) {
      addFragment(R.id.fragment_container, TopicOpinionDetailFragment.newInstance(topicOpinionDetailData),
          TopicOpinionDetailFragment.class.getName());
    }
  }

  @Override public void setupActivityComponent(AppComponent appComponent) {

  }
}
