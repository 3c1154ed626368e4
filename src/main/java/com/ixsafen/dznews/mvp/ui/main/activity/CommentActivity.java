/*
 * A comment input page that a fragment opens for a result. Its extras carry the prefilled text,
 * the hint and a maximum length. It limits input to that maximum, shows the keyboard, and colours
 * the send button by whether the input holds any non-blank text. It always returns the text under
 * KEY_COMMENT_CONTENT. Send returns the trimmed text with code 1, but only when it is non-empty
 * and within the limit. Cancel returns an empty string with code 2. A tap released on the
 * surrounding scroll view returns the current trimmed text with code 3.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.SystemBarUtils;

@Route(path = "/main/CommentActivity")
public class CommentActivity extends Activity implements View.OnClickListener {
    /**
     * Used as an input extra and also as the result extra that holds the text.
     */
    public static final String KEY_COMMENT_CONTENT = "KEY_COMMENT_CONTENT";
    public static final String KEY_COMMENT_HINT = "KEY_COMMENT_HINT";
    public static final String KEY_COMMENT_NUM = "KEY_COMMENT_NUM";


    public static final int RESULT_ACTION_SEND = 1;//发送评论的结果码
    public static final int RESULT_ACTION_CANCEL = 2;//取消评论的结果码
    /**
     * Serves both as the request code in startComment and as the result code when the page is
     * closed by a tap outside the input.
     */
    public static final int RESULT_ACTION_CLEAR = 3;

    private TextView tvCancel, tvSend;
    private EditText etComment;

    private String mContent;
    private String mHint;
    /**
     * Read from extras, defaulting to 200. It drives the length filter, the limit toast and the
     * send check.
     */
    private int maximum;


    public static void startComment(Fragment fragment, String content) {
        startComment(fragment, content, "");
    }

    public static void startComment(Fragment fragment, String content, String hint) {
        // Default limit is 200 characters.
        startComment(fragment, content, hint, 200);
    }

    public static void startComment(Fragment fragment, String content, String hint, int maximum) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), CommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMMENT_CONTENT, content);
        bundle.putString(KEY_COMMENT_HINT, hint);
        bundle.putInt(KEY_COMMENT_NUM, maximum);
        intent.putExtras(bundle);
        // The request code equals RESULT_ACTION_CLEAR, so the caller's onActivityResult sees 3 as
        // requestCode whatever resultCode comes back.
        fragment.startActivityForResult(intent, RESULT_ACTION_CLEAR);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.activity_comment);
        // Must run before the EditText is configured, because maximum feeds the LengthFilter
        // below.
        initBundle(getIntent());

        ScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any finger lift that reaches this listener closes the page and keeps the typed
                // text for the caller.
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != R.id.rlCommentInputLayout) {
                    Intent intent = new Intent();
                    intent.putExtra(CommentActivity.KEY_COMMENT_CONTENT, etComment.getText().toString().trim());
                    setResult(CommentActivity.RESULT_ACTION_CLEAR, intent);
                    finish();
                }
                // Returning true consumes the event, so the scroll view's own touch handling does
                // not run.
                return true;
            }
        });

        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);

        tvSend = findViewById(R.id.tvSend);
        tvSend.setOnClickListener(this);

        etComment = findViewById(R.id.etComment);
        // Typed or pasted text beyond maximum is cut off. With the default, the 201st character
        // never gets in.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maximum)});
        // Added before setText below, so a prefilled text already triggers the watcher and sets
        // the send button colour.
        etComment.addTextChangedListener(new TextListener());

        if (!TextUtils.isEmpty(mHint)) {
            etComment.setHint(mHint);
        }
        if (!TextUtils.isEmpty(mContent)) {
            etComment.setText(mContent);
            // Puts the cursor after the prefilled text.
            etComment.setSelection(mContent.length());
        }

        DeviceUtils.showSoftKeyboard(this, etComment);
    }

    public class TextListener implements TextWatcher {

        /**
         * Holds the whole current text from onTextChanged so afterTextChanged can check it.
         */
        private String inputText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputText = s.toString();
            //最大字数
            if (inputText.length() >= maximum) {
                DZToastUtil.showShort(String.format(getResources().getString(R.string.commentError), maximum));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty and gets the normal (inactive-looking) colour.
            if (TextUtils.isEmpty(inputText.trim())) {
                tvSend.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.tab_text_normal));
            } else {
                tvSend.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.text_black));
            }
        }
    }

    private void initBundle(Intent intent) {
        if (intent != null) {
            mContent = intent.getStringExtra(KEY_COMMENT_CONTENT);
            mHint = intent.getStringExtra(KEY_COMMENT_HINT);
            // Falls back to 200 when the extra is absent.
            maximum = intent.getIntExtra(KEY_COMMENT_NUM, 200);
        }
    }


    private void initStatusBar() {
        Window window = getWindow();
        // On API 21 and above the window draws a transparent status bar. On 19–20 the translucent
        // flag is used instead. Below 19 only the light mode call applies.
        if (Build.VERSION.SDK_INT >= 21) {
            //21表示5.0
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //19表示4.4
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

        SystemBarUtils.setLightMode(this);
    }

    @Override
    public void finish() {
        // Every exit from this page, including send, cancel and an outside tap, goes through here.
        // The keyboard is hidden before the activity ends.
        DeviceUtils.hideSoftKeyboard(this, etComment);
        super.finish();
        // No enter animation; the page slides out toward the bottom.
        this.overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    public void onClick(View v) {
        String content;
        int code;
        switch (v.getId()) {
            case R.id.tvSend:
                content = etComment.getText().toString().trim();
                // Checks the trimmed text. For example, "   " trims to length 0, shows the limit
                // toast and leaves the page open.
                if (content.length() < 1 || content.length() > maximum) {
                    DZToastUtil.showShort(String.format(getResources().getString(R.string.commentError), maximum));
                    return;
                }
                code = RESULT_ACTION_SEND;
                break;
            // The only other view with this click listener is tvCancel.
            default:
                content = "";
                code = RESULT_ACTION_CANCEL;
                break;

        }
        Intent intent = new Intent();
        intent.putExtra(CommentActivity.KEY_COMMENT_CONTENT, content);
        setResult(code, intent);
        finish();
    }

}
