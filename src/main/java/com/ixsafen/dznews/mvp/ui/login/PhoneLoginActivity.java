/*
 * Login screen offering phone-and-password login, third-party login through the Umeng share SDK,
 * and links to registration and password reset. A password login goes straight to the presenter
 * with type 0 and an empty open id. A third-party login first fetches the platform's account and
 * open id and asks the presenter to register them; handleRegisterSuccess then logs in with the
 * stored account, type and open id. A successful login posts a LoginEvent carrying isFromH5 and
 * closes the page, and a successful return from registration closes it too.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.safekeyboard.KeyboardEditTextTouchListener;
import com.dravator.xinhuasdk.widget.safekeyboard.SafeKeyboard;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.UmengOauthUtil;
import com.ixsafen.dznews.di.component.login.DaggerPhoneLoginComponent;
import com.ixsafen.dznews.di.module.login.PhoneLoginModule;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.presenter.login.PhoneLoginPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import org.simple.eventbus.EventBus;

@Route(path = "/login/PhoneLoginActivity")
public class PhoneLoginActivity extends HBaseTitleActivity<PhoneLoginPresenter>
        implements View.OnClickListener, PhoneLoginContract.View {

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.bnLoginBtn)
    Button bnLoginBtn;
    @BindView(R.id.tvQuickRegister)
    TextView tvQuickRegister;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.llThredLoginWrapper)
    LinearLayout llThredLoginWrapper;
    @BindView(R.id.llThirdMain)
    LinearLayout llThirdMain;
    /**
     * Shared by both input fields and built in initWidget with the account field as its first
     * target.
     */
    private SafeKeyboard mSafeKeyboard;
    private String thireAccount;//记录注册用的第三方账号
    /**
     * Read from the launch bundle under KEY_TO_LOGIN_FROM_H5 and passed on unchanged, both to the
     * registration page and inside the LoginEvent.
     */
    private boolean isFromH5 = false;
    //type  1.微信 2.qq 4.微博
    private int type = 0;
    /**
     * Open id from the last completed third-party authorization; together with thireAccount and
     * type it is kept between the register call and the login that follows in
     * handleRegisterSuccess.
     */
    private String openId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhoneLoginComponent.builder()
                .appComponent(appComponent)
                .phoneLoginModule(new PhoneLoginModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Stays false when the key is absent or no bundle is given.
            isFromH5 = bundle.getBoolean("KEY_TO_LOGIN_FROM_H5", false);
        }
        return super.initBundle(bundle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        bnLoginBtn.setOnClickListener(this);
        bnLoginBtn.setBackground(AppColorUtils.newSelectorByGradient(this
                , DUtils.getAppColor(this)
                , 5.0F));

        mSafeKeyboard = SafeKeyboard.newBuilder(this)
                .random(false)
                .upperLetter(false)
                .preview(true)
                .editText(etAccount)
                .keyboardType(1)
                .keyboardState(1)
                .build();
        etAccount.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 1));
        etPassword.setOnTouchListener(new KeyboardEditTextTouchListener(mSafeKeyboard, 6));

        tvQuickRegister.setOnClickListener(this);
        tvQuickRegister.setTextColor(DUtils.getAppColor(this));
        tvForgetPwd.setOnClickListener(this);
        tvForgetPwd.setTextColor(DUtils.getAppColor(this));

        setTitleBar();

        setThridLoginVisiable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnLoginBtn:
                // Closes the custom keyboard, if it is open, before the fields are read.
                if (null != mSafeKeyboard && mSafeKeyboard.isShowing()) {
                    mSafeKeyboard.hide();
                }
                onLogin();
                break;
            case R.id.tvQuickRegister:
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_TO_LOGIN_FROM_H5", isFromH5);
                // onActivityResult matches request code 2 to close this page after a successful
                // registration.
                PageSkip.startActivityForResult(PhoneLoginActivity.this, "/login/RegisterActivity", bundle, 2);
                break;
            case R.id.tvForgetPwd:
                PageSkip.startActivity(PhoneLoginActivity.this, "/login/FindPwdActivity", null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, whatever the request code, so the share SDK can
        // finish third-party authorizations started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result code 1 counts as a successful registration; any other result
        // leaves the login page open.
        if (requestCode == 2 && resultCode == 1) {
            PageSkip.finishActivity(this);//从注册返回并成功则关闭当前页
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_login;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.login);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void handleUserInfo(DUser user) {

    }


    @SuppressLint("InflateParams")
    private void setThridLoginVisiable() {
        // Hidden first, so the third-party section stays gone when no login config is stored or
        // its list is empty.
        llThirdMain.setVisibility(View.GONE);
        LoginConfigData loginConfigData = DUtils.getLoginConfigData();
        if (loginConfigData == null || loginConfigData.getData() == null || loginConfigData.getData().size() <= 0) {
            return;
        }
        llThirdMain.setVisibility(View.VISIBLE);
        ImageView ivThird;
        View viewThird;
        for (LoginConfig config : loginConfigData.getData()) {
            // Inflated without a parent, so the item's root layout params are dropped and the
            // wrapper's defaults apply.
            viewThird = LayoutInflater.from(this).inflate(R.layout.login_third_item_layout, null);
            ivThird = viewThird.findViewById(R.id.ivThirdIcon);
            // Login type 1 maps to SHARE_MEDIA.WEIXIN, 2 to QQ and 4 to SINA, the same codes that
            // doOauthVerify writes back into type.
            if (config.getLoginType() == 2) {
                ivThird.setImageResource(R.mipmap.third_login_qq);
                ivThird.setOnClickListener(new ThirdClick(SHARE_MEDIA.QQ));
            } else if (config.getLoginType() == 1) {
                ivThird.setImageResource(R.mipmap.third_login_weixin);
                ivThird.setOnClickListener(new ThirdClick(SHARE_MEDIA.WEIXIN));
            } else if (config.getLoginType() == 4) {
                ivThird.setImageResource(R.mipmap.third_login_sina);
                ivThird.setOnClickListener(new ThirdClick(SHARE_MEDIA.SINA));
            }
            // One item is added for each config entry, in list order.
            llThredLoginWrapper.addView(viewThird);
        }
    }

    /**
     * 联合登录
     */
    class ThirdClick implements View.OnClickListener {

        /**
         * Always replaced by the constructor argument.
         */
        private SHARE_MEDIA shareMedia = SHARE_MEDIA.QQ;

        public ThirdClick(SHARE_MEDIA shareMedia) {
            this.shareMedia = shareMedia;
        }

        @Override
        public void onClick(View v) {
            doOauthVerify(shareMedia);
        }
    }

    /**
     * 登录验证
     */
    public void doOauthVerify(SHARE_MEDIA platform) {
        // A new helper is created on each click; its listener captures platform, which fixes the
        // type code used both for register and for the later login.
        UmengOauthUtil oauthUtil = new UmengOauthUtil(this);
        oauthUtil.setOnCompleteListener(new UmengOauthUtil.OnOauthCompleteListener() {
            @Override
            public void onComplete(String openId, String account, String avatar, int extra) {
                thireAccount = account;
                if (platform == SHARE_MEDIA.SINA) {
                    // Matches the icon mapping in setThridLoginVisiable: SINA is 4, QQ is 2,
                    // WEIXIN is 1; any other platform leaves type at its previous value.
                    type = 4;
                } else if (platform == SHARE_MEDIA.QQ) {
                    type = 2;
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    type = 1;
                }
                PhoneLoginActivity.this.openId = openId;
                // Register is skipped when no presenter has been injected, and then no login
                // follows.
                if (mPresenter != null) {
                    mPresenter.register(account, type, PhoneLoginActivity.this.openId);
                }
            }
        });
        // Starts the authorization; onComplete above runs later, once the SDK returns the account
        // and open id.
        oauthUtil.getInfo(UMShareAPI.get(this), platform);
    }

    /**
     * 启动登录
     */
    public void onLogin() {
        DeviceUtils.hideSoftKeyboard(this, etAccount);
        String username = etAccount.getText().toString();
        String password = etPassword.getText().toString();

        // Both fields must be non-empty; otherwise a toast shows and nothing is sent. Phone login
        // always passes type 0 and an empty open id.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            mPresenter.login(username, password, 0, "");
        } else {
            DZToastUtil.showShort(R.string.login_data_error);
        }

    }

    /**
     * 登录成功,发送登录事件并关闭页面
     */
    @Override
    public void handleLoginSuccess(LoginData data) {
        // A null result leaves the page open and posts no event.
        if (data != null) {
            EventBus.getDefault().post(new LoginEvent(isFromH5));
            PageSkip.finishActivity(this);
        }
    }

    @Override
    public void handleRegisterSuccess() {
        // Relies on onComplete in doOauthVerify having stored thireAccount, type and openId before
        // the registration succeeded.
        mPresenter.login(thireAccount, "", type, openId);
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

}
