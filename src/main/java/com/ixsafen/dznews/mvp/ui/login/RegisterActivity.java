/*
 * Runs the phone-number registration screen. Injection gives it a RegisterPresenter, and it binds
 * an EditText to the secure keyboard and colours the controls with the app colour. When the
 * send-code button is tapped it checks the number, starts a countdown on a Handler, and asks the
 * presenter for a code. When register is tapped it checks every field in turn and then calls the
 * presenter. After a successful registration it logs in with the same phone and password, and
 * after a successful login it posts a LoginEvent and closes.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.safekeyboard.KeyboardEditTextTouchListener;
import com.dravator.xinhuasdk.widget.safekeyboard.KeyboardSystemEditTextTouchListener;
import com.dravator.xinhuasdk.widget.safekeyboard.SafeKeyboard;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.login.DaggerRegisterComponent;
import com.ixsafen.dznews.di.module.login.RegisterModule;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.presenter.login.RegisterPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.tools.VerifyInputUtil;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

@Route(path = "/login/RegisterActivity")
public class RegisterActivity extends HBaseTitleActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.View {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvReadAgree)
    TextView tvReadAgree;
    /**
     * Read from the launch bundle and passed on in the LoginEvent, so whoever receives the event
     * can tell how the screen was opened.
     */
    private boolean isFromH5 = false;

    private SafeKeyboard mSafeKeyboard;
    /**
     * Seconds left in the resend countdown. It is reset to 60 only when the countdown ends.
     */
    private int count = 60;

    /**
     * The Handler is built on the thread that creates the activity, so its messages run there and
     * may change the button directly.
     */
    private Handler handle = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Each tick reposts itself one second later and counts down. Starting at 60, the first
            // tick shows 59 and the sixtieth shows 0, and the tick after that enables the button
            // again, so a full cycle lasts about 61 seconds.
            if (count > 0) {
                btnSendCode.setEnabled(false);
                handle.sendEmptyMessageDelayed(0, 1000);
                count--;
                btnSendCode.setText("发送验证码 " + count + "s");
            } else {
                btnSendCode.setEnabled(true);
                btnSendCode.setText("点击重新获取");
                count = 60;
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component built here fills mPresenter. The module receives this activity, presumably
        // as the contract's View, so the presenter's callbacks come back to the handle methods
        // below.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Falls back to false when the key is absent. A null bundle leaves the field at false
            // as well.
            isFromH5 = bundle.getBoolean("KEY_TO_LOGIN_FROM_H5", false);
        }
        return super.initBundle(bundle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and away from non-secure displays while
        // the phone number and password are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setTitleBar();
        btnRegister.setBackground(AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(this), 5f));
        btnSendCode.setBackground(AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(this), 3f));
        tvReadAgree.setTextColor(DUtils.getAppColor(this));
        btnSendCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvReadAgree.setOnClickListener(this);

        mSafeKeyboard = SafeKeyboard.newBuilder(this)
                .random(false)// 数字键盘是否随机
                .upperLetter(false)// 是否开启大小写切换
                .preview(true) //输入预览
                .editText(etPhone)
                .keyboardType(1)
                .keyboardState(1)
                .build();

        // Phone and captcha use the same secure-keyboard type, the password uses another, and the
        // nickname is sent to the system keyboard through a different listener.
        etPhone.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
        etCaptcha.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
        etPwd.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 6));
        etNickName.setOnTouchListener(new KeyboardSystemEditTextTouchListener(mSafeKeyboard));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendCode:
                doSendCode();
                break;
            case R.id.btnRegister:
                // Hides the secure keyboard first so it does not stay open over any toast or the
                // next screen.
                if (mSafeKeyboard != null && mSafeKeyboard.isShowing()){
                    mSafeKeyboard.hide();
                }
                doRegister();
                break;
            case R.id.tvReadAgree:
                AppInitData appInitData = DUtils.getAppInitData(this);
                // The agreement link opens only when init data is present and gives a non-empty
                // URL; otherwise the tap does nothing.
                if (appInitData!=null&&!TextUtils.isEmpty(appInitData.getUrlRegProtocol())) {
                    WapDetailActivity.openWapLink(this, appInitData.getUrlRegProtocol(), "用户协议", "", false, false, false);
                }
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the Handler cannot touch the button once the
        // activity is destroyed.
        handle.removeMessages(0);
    }

    /**
     * The number is not trimmed here, unlike in doRegister, so a leading or trailing space fails
     * the pattern check. The button is disabled and the countdown starts before the presenter
     * replies, whether or not the code is actually sent.
     */
    private void doSendCode() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String tel = etPhone.getText().toString();
        if (tel.length() >= 3 && tel.length() <= 11 && checkMobile(tel)) {
            btnSendCode.setEnabled(false);
            handle.sendEmptyMessageDelayed(0, 1000);
           mPresenter.getRegisterVerifyCode(tel);
        } else {
            DZToastUtil.showShort("请输入正确的号码");
            return;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and stops: phone number,
     * password rule, non-empty nickname, nickname length, captcha, then the agreement box. Only
     * input that passes every check reaches the presenter.
     */
    private void doRegister() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String tel = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String name = etNickName.getText().toString().trim();
        String captcha = etCaptcha.getText().toString().trim();
        if (tel.length() >= 3 && tel.length() <= 11 && checkMobile(tel)) {
        } else {
            DZToastUtil.showShort("请输入正确的号码");
            return;
        }
        if (!VerifyInputUtil.checkPwd(pwd)) {
            DZToastUtil.showShort(R.string.hint_pwd_tip);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            DZToastUtil.showShort("请输入昵称");
            return;
        }
        // After trimming, the nickname must be between 1 and 11 characters; for example, 12
        // characters is rejected here.
        if (name.length() > 11) {
            DZToastUtil.showShort("昵称请输入1-11个字符");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            DZToastUtil.showShort("请输入验证码");
            return;
        }
        if (!cbAgree.isChecked()) {
            DZToastUtil.showShort("请阅读用户协议并打钩");
            return;
        }
      mPresenter.register(name,tel,pwd,captcha);
    }

    //验证手机号
    private boolean checkMobile(String mobile) {
        // Needs exactly 11 digits: a known prefix followed by eight digits. For example,
        // 13812345678 matches, while a 15 prefix followed by 4 does not.
        String regex = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[3678])|(199))\\d{8}$"; // 判断手机号码是否正确
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mobile);
        boolean isMatch = matcher.matches();
        return isMatch;
    }


    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.register);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void handleRegisterSuccess() {
        // Reads the fields again and trims them, so the login uses the same phone and password
        // values that passed validation.
        mPresenter.login(etPhone.getText().toString().trim(),etPwd.getText().toString().trim(),0,"");
    }

    @Override
    public void handleLoginSuccess(LoginData loginData) {
        // A null result is ignored: no event is posted and the screen stays open.
        if (loginData == null){
            return;
        }
        EventBus.getDefault().post(new LoginEvent(isFromH5));
        PageSkip.finishActivity(this, 1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }
}
