/*
 * Lets the user request a verification code for a phone number and then submit the number with
 * that code through updateMobile. Both buttons go through onClick. The request button checks the
 * number, starts a 60-second countdown on the handler and asks UserInfoPresenter for a code;
 * submit checks the code field and then calls the presenter. The presenter is injected through
 * DaggerUserInfoComponent with this activity as its view and answers through the
 * UserInfoContract.View callbacks, of which only showMessage and handleUpdateMobileSucccess act
 * here. onDestroy clears the handler's queue so the countdown stops with the activity.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dravator.xinhuasdk.widget.safekeyboard.KeyboardEditTextTouchListener;
import com.dravator.xinhuasdk.widget.safekeyboard.SafeKeyboard;
import com.dravator.xinhuasdk.widget.text.ValidateInputUtil;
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
 * 更换手机号
 */
@Route(path = "/user/ModifyPhoneActivity")
public class ModifyPhoneActivity extends HBaseTitleActivity<UserInfoPresenter> implements UserInfoContract.View, View.OnClickListener {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.mRequestCaptchaBtn)
    Button mRequestCaptchaBtn;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private SafeKeyboard mSafeKeyboard;

    /**
     * Seconds left on the countdown; set back to 60 when it reaches 0.
     */
    private int count = 60;
    /**
     * The countdown runs on delayed empty messages. While count is above 0, each message keeps the
     * button disabled, queues the next message one second later and decrements before showing the
     * value, so the label runs from 59s down to 0s. The next message re-enables the button, sets
     * the retry label and resets count to 60. getValidateCode disables the button before it queues
     * the first message, so clicks cannot start a second chain while one is running.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            if (count > 0) {
                mRequestCaptchaBtn.setEnabled(false);
                handle.sendEmptyMessageDelayed(0, 1000);
                count--;
                mRequestCaptchaBtn.setText("发送验证码 " + count + "s");
            } else {
                mRequestCaptchaBtn.setEnabled(true);
                mRequestCaptchaBtn.setText("点击重新获取");
                count = 60;
            }
        }
    };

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
        mRequestCaptchaBtn.setBackgroundColor(DUtils.getAppColor(this));
        btnSubmit.setBackground(AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(this), 5));
        mRequestCaptchaBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // One SafeKeyboard serves both fields. It is built around etPhone, and the touch listeners
        // on both fields pass it with the same argument 1.
        mSafeKeyboard = SafeKeyboard.newBuilder(ModifyPhoneActivity.this).random(false).upperLetter(false)
                .preview(true).editText(etPhone).keyboardType(1).keyboardState(1).build();
        etPhone.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
        etCaptcha.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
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
        // Closes the screen once the presenter reports that the phone update succeeded.
        finish();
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
        mTitleBar.setTitle(R.string.modify_phone_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnSubmit:
                // Hides the keyboard if it is open before the fields are read.
                if (mSafeKeyboard != null && mSafeKeyboard.isShowing()) {
                    mSafeKeyboard.hide();
                }
                submitPhone();
                break;
            case R.id.mRequestCaptchaBtn:
                getValidateCode();
                break;
        }
    }

    /**
     * An empty code stops here with a toast; otherwise the phone text and the code go to
     * updateMobile as typed.
     */
    private void submitPhone() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String phone = etPhone.getText().toString();
        String captcha = etCaptcha.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            DZToastUtil.showShort("请输入验证码");
            return;
        }
        mPresenter.updateMobile(phone, captcha);
    }

    public void getValidateCode() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String phone = etPhone.getText().toString();
        // The number must be 3 to 11 characters long and pass ValidateInputUtil.checkMobile. A
        // 12-character entry, for example, fails the length check before checkMobile runs.
        if (phone.length() >= 3 && phone.length() <= 11 && ValidateInputUtil.checkMobile(phone)) {
            // Disables the button and queues the first countdown tick before the request is sent,
            // so the countdown starts whatever the request returns.
            mRequestCaptchaBtn.setEnabled(false);
            handle.sendEmptyMessageDelayed(0, 1000);
            mPresenter.getPhoneVerifyCode(phone);
        } else {
            DZToastUtil.showShort("请输入正确的号码");
        }

    }

    @Override
    public void handleUpdatePwdSucccess() {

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
    protected void onDestroy() {
        // Drops every pending countdown message so the handler never touches the button after the
        // activity is destroyed.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_phone;
    }
}
