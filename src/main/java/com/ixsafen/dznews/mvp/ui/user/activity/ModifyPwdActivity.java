/*
 * Lets the user enter a new password twice and submit it through UserInfoPresenter.updatePwd. A
 * submit is checked in order: the first field must pass VerifyInputUtil.checkPwd, then the two
 * fields must be equal, and either failure only shows a toast. The presenter is injected through
 * DaggerUserInfoComponent with this activity as its view. Of the view callbacks only showMessage
 * and handleUpdatePwdSucccess act, and the latter closes the screen.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.safekeyboard.KeyboardEditTextTouchListener;
import com.dravator.xinhuasdk.widget.safekeyboard.SafeKeyboard;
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
import com.ixsafen.dznews.mvp.tools.VerifyInputUtil;

/**
 * 修改密码
 */
@Route(path = "/user/ModifyPwdActivity")
public class ModifyPwdActivity extends HBaseTitleActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etCheckPwd)
    EditText etCheckPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private SafeKeyboard mSafeKeyboard;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user-info component with this activity as the module's view and injects
        // mPresenter.
        DaggerUserInfoComponent.builder().appComponent(appComponent).userInfoModule(new UserInfoModule(this)).build().inject(this);
    }

    @Override
    protected boolean initBundle(Bundle extra) {
        return super.initBundle(extra);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // One SafeKeyboard is shared by both password fields. It is built around etPwd, and both
        // touch listeners pass it with the argument 6.
        mSafeKeyboard = SafeKeyboard.newBuilder(ModifyPwdActivity.this).random(false).upperLetter(false)
                .preview(true).editText(etPwd).keyboardType(1).keyboardState(1).build();
        etPwd.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 6));
        etCheckPwd.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 6));
        btnSubmit.setBackground(AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(this), 5));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard if it is showing before the fields are read.
                if (mSafeKeyboard != null && mSafeKeyboard.isShowing()) {
                    mSafeKeyboard.hide();
                }
                String pwd = etPwd.getText().toString();
                String chenkPwd = etCheckPwd.getText().toString();
                // The format is checked before equality. If checkPwd rejects pwd, the format toast
                // shows even when the two fields also differ, and the mismatch toast is never
                // reached.
                if (!VerifyInputUtil.checkPwd(pwd)) {
                    DZToastUtil.showShort("密码长度必须是6-16位，含大小写字母数字");
                } else if (pwd.equals(chenkPwd)) {
                    // Only the first field is sent; the second serves only for the equality check.
                    mPresenter.updatePwd(pwd);
                } else {
                    DZToastUtil.showShort("密码不一致");
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    private void setTitleBar() {
        //设置标题栏
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.modify_pwd_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void handleUpdatePwdSucccess() {
        // Closes the screen once the presenter reports that the password change succeeded.
        finish();
    }

    @Override
    public void handleUserInfo(DUser dUser) {

    }

    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    @Override
    public void handleUserScoreSuccess(UserScoreData userScoreData) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_pwd;
    }
}
