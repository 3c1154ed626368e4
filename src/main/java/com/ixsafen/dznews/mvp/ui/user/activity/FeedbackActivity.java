/*
 * Lets a user send written feedback from a title-bar screen that also shows the device model, OS
 * release and app version. The right "send" button does not submit directly. It asks the presenter
 * for the current user, and handleUserInfo then either opens the phone-login route when there is
 * no user or runs submit. submit checks the trimmed text and connectivity, then hands the text to
 * the presenter. The result arrives in handleFeedBackData, which shows the server message and
 * closes the screen.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerFeedbackComponent;
import com.ixsafen.dznews.di.module.user.FeedbackModule;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.FeedbackPresenter;

@Route(path = "/user/FeedbackActivity")
public class FeedbackActivity extends HBaseTitleActivity<FeedbackPresenter>
        implements FeedbackContract.View {

    @BindView(R.id.tvPhoneInfo)
    TextView tvPhoneInfo;

    @BindView(R.id.etSuggess)
    EditText etSuggess;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // Label text comes from string resources; each label:value pair is joined by a colon, and
        // pairs are separated by a single space.
        tvPhoneInfo.setText(getString(R.string.device) + ":" + Build.MODEL + " "
                + getString(R.string.system) + ":" + Build.VERSION.RELEASE + " "
                + getString(R.string.version) + ":" + DeviceUtils.getVersionName(this));
    }

    /**
     * Whitespace-only input counts as empty, because the text is trimmed before isEmpty, so "   "
     * shows the prompt toast and returns false.
     */
    public boolean checkInput() {
        String str = etSuggess.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            DZToastUtil.showShort(R.string.please_input_feedback_content);
            return false;
        }
        return true;
    }

    /**
     * Input is checked before connectivity, so an empty entry is reported even when offline. The
     * text sent is read and trimmed again rather than reusing checkInput's copy.
     */
    public void submit() {
        if (checkInput()) {
            if (DeviceUtils.hasInternet(FeedbackActivity.this)) {
                mPresenter.userFeedBack(etSuggess.getText().toString().trim());
            } else {
                DZToastUtil.showShort(R.string.net_error);
            }
        }
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setRightBtnOnlyText("发送");
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending starts with a user lookup, not with submit; the actual submit happens
                // only in handleUserInfo once a user is present.
                mPresenter.getUserInfo();
            }
        });
        mTitleBar.setTitle(R.string.my_feedback);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

    }

    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void handleFeedBackData(DBaseResult result) {
        showMessage(result.getMessage());
        finish();
    }

    @Override
    public void handleUserInfo(DUser dUser) {
        // With no user, the phone-login route opens with no extras and this screen stays open, so
        // the typed text is kept.
        if (dUser == null) {
            PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
        } else {
            submit();
        }
    }

    /**
     * The loading, kill and launch callbacks are empty, so the presenter's calls to them have no
     * visible effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }
}
