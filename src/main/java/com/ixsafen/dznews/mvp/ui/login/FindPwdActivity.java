/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then
 * submits the code together with a new password. Clicks on the two buttons lead to getVerifyCode
 * and resetPwd. Each checks the input locally, shows a toast and stops at the first failure, and
 * otherwise hands the values to the injected presenter. handResetPwdSuccess closes the page. A
 * Handler drives a 60-step countdown on the send button, carrying the count field from tick to
 * tick, and onDestroy removes its pending message.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.login.DaggerFindPwdComponent;
import com.ixsafen.dznews.di.module.login.FindPwdModule;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.presenter.login.FindPwdPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.tools.VerifyInputUtil;

/**
 * @Description: 找回密码
 */
@Route(path = "/login/FindPwdActivity")
public class FindPwdActivity extends HBaseTitleActivity<FindPwdPresenter>
        implements View.OnClickListener, FindPwdContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Built once in initWidget and opened by touch listeners on all three input fields; the
     * password field asks for keyboard type 6, and the phone and code fields ask for type 1.
     */
    private SafeKeyboard mSafeKeyboard;
    /**
     * Ticks left in the countdown; it is reset to 60 when it reaches zero, so the next request
     * starts a full cycle.
     */
    private int count = 60;//计算发送间隔

    /**
     * 用于发送验证码
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick posts itself again one second later. Trace: the first tick turns 60 into
            // 59 and shows "59s"; the sixtieth turns 1 into 0 and shows "0s"; the sixty-first
            // finds 0, enables the button again and resets the count.
            if (count > 0) {
                btnSendCode.setEnabled(false);
                handle.sendEmptyMessageDelayed(0, 1000);
                count--;
                btnSendCode.setText("发送验证码 "+count +"s");
            } else {
                btnSendCode.setEnabled(true);
                btnSendCode.setText("点击重新获取");
                count = 60;
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFindPwdComponent.builder()
                .appComponent(appComponent)
                .findPwdModule(new FindPwdModule(this))
                .build().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while a
        // phone number and password are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setTitleBar();
        btnSubmit.setBackground(AppColorUtils.newSelectorByGradient(this
                , DUtils.getAppColor(this)
                , 5.0F));
        btnSendCode.setBackground(AppColorUtils.newSelectorByGradient(this
                , DUtils.getAppColor(this)
                , 3.0F));
        btnSendCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        mSafeKeyboard = SafeKeyboard.newBuilder(this)
                .random(false)
                .upperLetter(false)
                .preview(true)
                .editText(etPhone)
                .keyboardType(1)
                .keyboardState(1)
                .build();
        etPhone.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
        etCaptcha.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
        etPwd.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 6));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendCode:
                getVerifyCode();
                break;
            case R.id.btnSubmit:
                // Closes the custom keyboard, if it is open, before the input is read and checked.
                if (null != mSafeKeyboard && mSafeKeyboard.isShowing()) {
                    mSafeKeyboard.hide();
                }
                resetPwd();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    /**
     * 修改标题栏
     */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("忘记密码");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void handResetPwdSuccess() {
        // Closes this page after a successful reset, returning to the screen that opened it.
        PageSkip.finishActivity(this);
    }

    /**
     * 重置密码
     */
    private void resetPwd() {
        DeviceUtils.hideSoftKeyboard(this, etPhone);
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String verifyCode = etCaptcha.getText().toString();
        // The phone number must be 3 to 11 characters long and pass ValidateInputUtil.checkMobile;
        // for example, a 12-digit entry is rejected by its length before checkMobile runs.
        if (phone.length() < 3 || phone.length() > 11 || !ValidateInputUtil.checkMobile(phone)) {
            DZToastUtil.showShort("请输入正确的号码");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            DZToastUtil.showShort("请输入验证码");
            return;
        }
        // The checks run in the order phone, code, password, and only the first failure is
        // reported.
        if (!VerifyInputUtil.checkPwd(pwd)) {
            DZToastUtil.showShort("请输入符合要求的密码");
            return;
        }
        // Reached only when all three checks pass.
        mPresenter.resetPwd(phone, pwd, verifyCode);
    }

    /**
     * 获取手机验证码
     */
    public void getVerifyCode() {
        DeviceUtils.hideSoftKeyboard(this, etPhone);
        String phone = etPhone.getText().toString();
        if (phone.length() < 3 || phone.length() > 11 || !ValidateInputUtil.checkMobile(phone)) {
            DZToastUtil.showShort("请输入正确的号码");
            return;
        }
        // Starts the countdown and disables the button at once, so repeated taps cannot send more
        // requests; the handler then keeps the button disabled through the following ticks.
        handle.sendEmptyMessageDelayed(0, 1000);
        btnSendCode.setEnabled(false);
        mPresenter.getVerifyCode(phone);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick, so the countdown stops touching btnSendCode once the activity is
        // destroyed.
        handle.removeMessages(0);
    }


}
