/*
 * Shows a phone number and verification code form and hands its results to a DepQuizActivity. The
 * activity constructor inflates the layout and wires two text watchers and both button clicks in
 * init. A phone number matching the regex unlocks the get-code button. Tapping that button starts
 * a 60-second countdown, run by MyRunnable on a Handler, and asks the activity to send a code.
 * Submitting disables the form, checks that both fields are filled and passes them to the
 * activity's checkCaptcha. The nonClick flag, the seconde counter and lastClick are the state
 * shared by these steps.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.widget.text.ValidateInputUtil;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;

/**
 * 手机号验证码输入视图
 */

public class QuizVerifyView extends LinearLayout implements View.OnClickListener {

    private EditText editText_code, editText_phone;
    private Button button_commit, button_getCode;

    /**
     * 倒数计时 秒
     */
    private int seconde = 60;

    /**
     * 计时器
     */
    private Handler mHandler;

    /**
     * 倒数计时任务
     */
    private MyRunnable mRunnable;

    /**
     * Receives getCaptcha, checkCaptcha and setUserPhone calls, and is set only by the activity
     * constructor.
     */
    private DepQuizActivity quizActivity;

    /**
     * 手机号码验证正则表达式
     */
    public static final String CHECK_PHONE_NUMBER_LENGTH = "^1[0-9]{10}$";

    /**
     * 获取验证码按钮是否不可点击
     */
    private boolean nonClick = true;
    private Context context;
    private int appColor;
    private int unfocusColor = 0;
    /**
     * Time in milliseconds of the last accepted tap. It is shared by both buttons, so the 500 ms
     * debounce spans them.
     */
    private long lastClick = 0;
    private boolean isChecked = false;

    public QuizVerifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Builds the form through init. The cast needs the activity to be a DepQuizActivity, or it
     * throws ClassCastException.
     */
    public QuizVerifyView(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.quizActivity = (DepQuizActivity) activity;
        appColor = DUtils.getAppColor(context);
        unfocusColor = ContextCompat.getColor(this.context, R.color.button_unfocus);
        init();
    }

    private void init() {
        inflate(context, R.layout.quiz_verify_view_layout, this);
        //初始化
        editText_code = findViewById(R.id.quiz_verify_code);
        editText_phone = findViewById(R.id.quiz_verify_phone);
        button_commit = findViewById(R.id.quiz_verify_commit);
        button_getCode = findViewById(R.id.quiz_verify_getCode);
        button_getCode.setOnClickListener(this);
        button_commit.setOnClickListener(this);

        editText_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the colour changes: any text in the code field gives the commit button a
                // theme-coloured background, and an empty field gives it the unfocus colour. Each
                // change builds a new rounded drawable, and the button's clickability is left as
                // it is.
                if (s.length() > 0) {
                    button_commit.setBackground(getCommitButtonDrawable(appColor));
                } else {
                    button_commit.setBackground(getCommitButtonDrawable(unfocusColor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                // Fires once the text is 1 followed by ten digits (11 digits in all). It moves
                // focus to the code field and makes the get-code button clickable. nonClick starts
                // true, so get-code does nothing until this matches. While a countdown is running
                // the button stays unclickable.
                if (s1.matches(CHECK_PHONE_NUMBER_LENGTH)) {
                    editText_code.requestFocus();
                    if (seconde == 60) {
                        setCodeButtonBackgroundNormal();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The Handler binds to the looper of the thread that builds the view, and every countdown
        // tick is posted to it.
        mHandler = new Handler();
        mRunnable = new MyRunnable();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quiz_verify_commit:
                //提交到后台
                if (System.currentTimeMillis() - lastClick <= 500) {
                    return;
                }
                lastClick = System.currentTimeMillis();

                //禁用相关的事件
                disableView();

                // Both values are trimmed, so a field of only spaces counts as empty. On either
                // empty branch enableView restores the form. When both are filled, the form stays
                // disabled here, and enableView is public for callers.
                String trim1 = editText_phone.getText().toString().trim();
                String trim2 = editText_code.getText().toString().trim();
                if (TextUtils.isEmpty(trim1)) {
                    DZToastUtil.showShort("请填写手机号");
                    enableView();
                    //恢复相关的点击事件
                } else if (TextUtils.isEmpty(trim2)) {
                    DZToastUtil.showShort("请填写验证码");
                    enableView();
                    //恢复相关的点击事件
                } else {
                    //回调给父activity
                    quizActivity.checkCaptcha(trim1, trim2);
                }
                break;
            case R.id.quiz_verify_getCode:
                //获取验证码
                if (System.currentTimeMillis() - lastClick <= 500) {
                    return;
                }
                // lastClick is stamped before the nonClick check, so even a tap on the locked
                // button restarts the 500 ms window.
                lastClick = System.currentTimeMillis();
                if (nonClick) break;

                String trim = editText_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    boolean mobile = ValidateInputUtil.checkMobile(trim);
                    if (mobile) {
                        //添加倒数计时显示
                        mHandler.removeCallbacks(mRunnable);
                        // Removing any pending tick first keeps a single countdown chain. post
                        // runs the first tick at once, which shows 59s.
                        mHandler.post(mRunnable);
                        button_getCode.setTextSize(14);
                        //倒数计时期间禁止点击
                        setCodeButtonBackgroundNonClick();
                        quizActivity.getCaptcha(trim);
                    } else {
                        DZToastUtil.showShort("请填写正确的手机号");
                    }
                } else {
                    DZToastUtil.showShort("请填写手机号");
                }
                break;
            default:
                break;
        }
    }


    /*
    设置按钮非点击样式
     */
    public void setCodeButtonBackgroundNonClick() {
        // A true nonClick makes the get-code click handler break out early. Only the background
        // colour changes here.
        nonClick = true;
        button_getCode.setBackgroundColor(unfocusColor);
    }

    /**
     * 设置按钮点击样式
     */
    public void setCodeButtonBackgroundNormal() {
        nonClick = false;
        button_getCode.setBackgroundColor(appColor);
    }

    /**
     * 回调手机号到父Activity
     */
    public void getPhone() {
        quizActivity.setUserPhone(editText_phone.getText() + "");
    }


    /**
     * Each run decrements seconde and reposts itself 1 s later, so the label counts from 59s down
     * to 0s. The run after 0s sees -1, resets seconde to 60, restores the label and its size 15,
     * and unlocks the button through setCodeButtonBackgroundNormal, which ends the chain.
     */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            seconde--;
            if (seconde < 0) {
                seconde = 60;
                button_getCode.setTextSize(15);
                button_getCode.setText("发送验证码");
                button_getCode.setClickable(true);
                setCodeButtonBackgroundNormal();
            } else {
                button_getCode.setText("发送验证码" + " " + seconde + "s");
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    }

    /**
     * enableView and disableView switch both buttons and both fields together. They leave nonClick
     * and the backgrounds alone, so a locked get-code button stays locked.
     */
    public void enableView() {
        button_commit.setClickable(true);
        button_getCode.setClickable(true);
        editText_phone.setEnabled(true);
        editText_code.setEnabled(true);
    }

    public void disableView() {
        button_commit.setClickable(false);
        button_getCode.setClickable(false);
        editText_phone.setEnabled(false);
        editText_code.setEnabled(false);
    }

    /**
     * describe : 提交按钮的drawable
     */
    private GradientDrawable getCommitButtonDrawable(int color) {
        GradientDrawable commitDrawable = new GradientDrawable();
        commitDrawable.setCornerRadius(DensityUtil.dp2px(8));
        commitDrawable.setColor(color);
        return commitDrawable;
    }
}
