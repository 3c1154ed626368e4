/*
 * Screen where the user changes their nickname: it checks the typed text locally and passes valid
 * names to the injected UserInfoPresenter, then closes when the nickname-success callback arrives.
 * setupActivityComponent builds the Dagger component that fills mPresenter, so the submit handler
 * relies on that injection having happened. Of the view-contract callbacks, only the
 * nickname-success and message callbacks act; the others are empty here. finish is overridden so
 * that closing, whether by the title-bar back button or after success, also hides the soft
 * keyboard.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

/**
 * 修改昵称
 */
@Route(path = "/user/ModifyUserNameActivity") public class ModifyUserNameActivity
    extends HBaseTitleActivity<UserInfoPresenter> implements UserInfoContract.View {

  @BindView(R.id.etNickName) EditText etNickName;
  @BindView(R.id.btnSubmit) Button btnSubmit;

  /**
   * This activity is handed to UserInfoModule as the contract view, and inject fills mPresenter.
   */
  @Override public void setupActivityComponent(AppComponent appComponent) {
    DaggerUserInfoComponent.builder()
        .appComponent(appComponent)
        .userInfoModule(new UserInfoModule(this))
        .build()
        .inject(this);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_modify_nick;
  }

  @Override protected boolean initBundle(Bundle bundle) {
    return super.initBundle(bundle);
  }

  @Override protected void initWidget(Bundle bundle) {
    super.initWidget(bundle);
    setTitleBar();
    // View.setBackground exists only from API 16 (Jelly Bean), so older devices keep the layout's
    // own button background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      btnSubmit.setBackground(
          AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(this), 5));
    }
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The keyboard is hidden before validation, so it closes whether the input is rejected or
        // sent.
        DeviceUtils.hideSoftKeyboard(ModifyUserNameActivity.this, etNickName);
        String name = etNickName.getText().toString();
        // The blank check trims the text, so all-space input is rejected. The length check and the
        // value sent keep surrounding spaces: " ab " passes as 4 characters and is sent with its
        // spaces. 11 characters pass and 12 fail.
        if (TextUtils.isEmpty(name.trim())) {
          DZToastUtil.showShort("请输入昵称");
          return;
        } else if (name.length() > 11) {
          DZToastUtil.showShort("昵称请输入1-11个字符");
          return;
        } else {
          mPresenter.updateUserName(name);
        }
      }
    });
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void killMyself() {

  }

  @Override public void handleUserInfo(DUser user) {

  }

  @Override public void handleUserScoreSuccess(UserScoreData userScoreData) {

  }

  @Override public void showMessage(String message) {
    // A null message throws here before any toast is shown.
    Preconditions.checkNotNull(message);
    DZToastUtil.showShort(message);
  }

  @Override public void launchActivity(Intent intent) {

  }

  /**
   * The back arrow calls the overridden finish, and the bar background follows the app colour.
   */
  private void setTitleBar() {
    mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
    mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    mTitleBar.setTitle(R.string.modify_nick_title);
    mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
  }

  @Override public void handleUpdatePwdSucccess() {

  }

  /**
   * Closing goes through the overridden finish below, so the keyboard is hidden as well.
   */
  @Override public void handleUpdateUserNameSuccess() {
    finish();
  }

  @Override public void handleUpdateMobileSucccess() {

  }

  @Override public void handleUpdateUserHeadSuccess() {

  }

  @Override public void finish() {
    DeviceUtils.hideSoftKeyboard(this, etNickName);
    super.finish();
  }
}
