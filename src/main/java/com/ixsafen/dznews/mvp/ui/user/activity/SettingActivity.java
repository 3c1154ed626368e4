/*
 * Settings screen that sends row taps to other screens, to the share dialog, to image-cache
 * clearing or to a logout confirmation, and switches night mode. Login state starts from the
 * "hasLogin" bundle value and later changes through the presenter's logout-success callback and
 * through LoginEvent posts on the event bus. Every change passes through updateUiByLogin, which
 * relabels the account row and shows or hides the logout button. The injected SettingPresenter
 * does the logout and is told about shares made from the share dialog.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.config.ActivityLifecycleCallbacksImpl;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.user.DaggerSettingComponent;
import com.ixsafen.dznews.di.module.user.SettingModule;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.presenter.user.SettingPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.SwitchButton;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 设置
 */
@Route(path = "/user/SettingActivity") public class SettingActivity
    extends HBaseTitleActivity<SettingPresenter>
    implements View.OnClickListener, SettingContract.View, BaseShareUtil.IShareCallBack,
    SwitchButton.OnCheckedChangeListener {

  /**
   * The clean-cache row compares the displayed size text with this constant. For the "nothing to
   * clean" toast to appear, it must equal what ImageLoader.getCacheSize returns for an empty
   * cache.
   */
  public static final String EMPTY_CACHE_SIZE = "0.00K";

  @BindView(R.id.rlUserLoginOrInfo) RelativeLayout rlUserLoginOrInfo;
  @BindView(R.id.rlSetFontSize) RelativeLayout rlSetFontSize;
  @BindView(R.id.rlAppShare) RelativeLayout rlAppShare;
  @BindView(R.id.rlCleanCache) RelativeLayout rlCleanCache;
  @BindView(R.id.rlFeedBack) RelativeLayout rlFeedBack;
  @BindView(R.id.rlAboutUs) RelativeLayout rlAboutUs;
  @BindView(R.id.tvAccount) TextView tvAccount;
  @BindView(R.id.cache_size) TextView tvCacheSize;
  @BindView(R.id.btnLoginOut) Button btnLoginOut;
  @BindView(R.id.sb_night_mode) SwitchButton mSBNightMode;

  /**
   * Decides where the account row leads and whether logout is offered. It stays false until set
   * from the bundle or by a LoginEvent.
   */
  private boolean hasLogin;
  /**
   * Built on the first logout tap and reused after that.
   */
  private ConfirmDialog outLoginDialog;
  private ShareDialog mShareDialog;

  @Override public void setupActivityComponent(AppComponent appComponent) {
    DaggerSettingComponent.builder()
        .appComponent(appComponent)
        .settingModule(new SettingModule(this))
        .build()
        .inject(this);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_setting;
  }

  /**
   * The account row and logout button reflect whatever hasLogin holds at this moment.
   */
  @Override protected void initWidget(Bundle bundle) {
    super.initWidget(bundle);
    setTitleBar();
    showCacheSize();
    updateUiByLogin(hasLogin);
    rlUserLoginOrInfo.setOnClickListener(this);
    rlSetFontSize.setOnClickListener(this);
    rlAppShare.setOnClickListener(this);
    rlCleanCache.setOnClickListener(this);
    rlFeedBack.setOnClickListener(this);
    rlAboutUs.setOnClickListener(this);
    btnLoginOut.setOnClickListener(this);

    mSBNightMode.setCheckedColor(DUtils.getAppColor(this));
    // The listener is attached after this initial setChecked, so restoring the saved mode does not
    // reach onCheckedChanged through this listener.
    mSBNightMode.setChecked(DUtils.hasAppShowNightMode(this));
    mSBNightMode.setOnCheckedChangeListener(this);
  }

  @Override protected boolean initBundle(Bundle bundle) {
    // Without a bundle, super is skipped and false is returned. With a bundle, a missing key also
    // leaves hasLogin false.
    if (bundle != null) {
      hasLogin = bundle.getBoolean("hasLogin", false);
      return super.initBundle(bundle);
    }
    return false;
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void killMyself() {

  }

  @Override public void launchActivity(Intent intent) {

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {

      case R.id.rlUserLoginOrInfo:
        // A logged-in user goes to their profile; anyone else goes to phone login.
        if (hasLogin) {
          PageSkip.startActivity(this, "/user/UserInfoActivity", null);
        } else {
          PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
        }

        break;
      case R.id.rlSetFontSize:
        PageSkip.startActivity(this, "/user/FontSizeSettingActivity", null);

        break;
      case R.id.rlAppShare:
        doSoftwareShare();

        break;
      case R.id.rlCleanCache:
        // The check reads the displayed text, not the disk. After a clear the text is set to the
        // constant, so a second tap shows the "nothing to clean" toast. The success toast is shown
        // before clearDiskCache runs.
        if (tvCacheSize.getText().toString().equals(EMPTY_CACHE_SIZE)) {
          DZToastUtil.showShort("无需清理");
        } else {
          DZToastUtil.showShort("清理成功");
          ImageLoader.clearDiskCache(this);
          tvCacheSize.setText(EMPTY_CACHE_SIZE);
        }
        break;
      case R.id.rlFeedBack:
        PageSkip.startActivity(this, "/user/FeedbackActivity", null);

        break;
      case R.id.rlAboutUs:
        WapDetailActivity.openWapLink(this, DUtils.getAppInitData(this).getUrlAbout(),
            "关于我们", "", false, false, false);
        break;
      case R.id.btnLoginOut:
        showOutLoginDialog();

        break;
    }
  }

  private void showOutLoginDialog() {
    // The dialog is not cancelable, so it can only be closed with one of its two buttons. The
    // listeners refer to this single cached instance.
    if (outLoginDialog == null) {
      outLoginDialog = new ConfirmDialog(this);
      outLoginDialog.setCancelable(false);
      outLoginDialog.setDialogTxtColor(R.color.login_out_dialog_btn_color,
          R.color.login_out_dialog_btn_color, R.color.login_out_dialog_title_color,
          R.color.login_out_dialog_msg_color);
      outLoginDialog.setDigViewTxt("温馨提示", "您确定退出当前账号?", "退出", "取消");
      outLoginDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
        @Override public void onSure() {
          outLoginDialog.dismiss();
          loginOut();
        }

        @Override public void onCancel() {
          outLoginDialog.dismiss();
        }
      });
    }
    // Repeated taps do not show the dialog a second time while it is already on screen.
    if (!outLoginDialog.isShowing()) {
      outLoginDialog.show();
    }
  }

  /**
   * Only asks the presenter; the UI changes when handleLoginOutSuccess is called.
   */
  private void loginOut() {
    mPresenter.loginOut();
  }

  /**
   * Read once in initWidget; the onResume override does not refresh it.
   */
  private void showCacheSize() {
    String size = ImageLoader.getCacheSize(this);
    tvCacheSize.setText(size);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    DZToastUtil.showShort(message);
  }

  private void setTitleBar() {
    mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
    mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    mTitleBar.setTitle(R.string.setting_center);
    mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
  }

  private void updateUiByLogin(boolean isLogin) {
    if (isLogin) {
      tvAccount.setText("个人资料");
      btnLoginOut.setVisibility(View.VISIBLE);
    } else {
      tvAccount.setText("用户登录");
      btnLoginOut.setVisibility(View.GONE);
    }
  }

  /**
   * 软件分享
   */
  private void doSoftwareShare() {
    // The dialog is reused, but initData reloads its content, including the app's index URL, on
    // every open.
    if (mShareDialog == null) {
      mShareDialog = new ShareDialog(this);
    }
    mShareDialog.initData(this, "", getString(R.string.share_app), "",
        DUtils.getAppInitData(this).getUrlIndex(), "", "");
    mShareDialog.show();
  }

  @Override public void shareSuccess(SHARE_MEDIA share_media) {
    // A null platform is ignored. Otherwise the platform is converted to the int code that
    // forwardNews takes.
    if (share_media == null) return;

    int shareMedia = BaseShareUtil.changePlatform(share_media);

    mPresenter.forwardNews(0L, shareMedia);
  }

  /**
   * Sets the field as well as the UI, so the account row now leads to phone login.
   */
  @Override public void handleLoginOutSuccess() {
    hasLogin = false;
    updateUiByLogin(hasLogin);
  }

  /**
   * Any LoginEvent marks the user as logged in, whatever it carries. MAIN mode delivers it on the
   * main thread, where the views can be updated.
   */
  @Subscriber(mode = ThreadMode.MAIN) public void onEvent(LoginEvent loginEvent) {
    hasLogin = true;
    updateUiByLogin(hasLogin);
  }

  /**
   * The same flag is applied to the current configuration and saved, so the setting persists for
   * later launches.
   */
  @Override public void onCheckedChanged(SwitchButton checkButton, boolean isChecked) {
    //设置状态
    ActivityLifecycleCallbacksImpl.configNightMode(this, isChecked);
    DUtils.setAppNightMode(this, isChecked);
  }
}
