/*
 * A comment entry panel laid over the screen that slides its inner layout in from the bottom on
 * show and out on hiden, then hands the trimmed text to a listener. AnimListener uses the isShow
 * flag to tell the two animations apart: it shows the keyboard after the in-animation and hides
 * the whole panel after the out-animation. Send accepts 1 to 200 characters after trimming and
 * puts toUser in front of the text. TextListener greys out and disables Send while the box holds
 * only whitespace.
 */
package com.ixsafen.dznews.mvp.ui.widget.comment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;

/**
 * 评论输入框
 */
public class UICommentInputView extends FrameLayout implements View.OnClickListener {

    private TextView tvSend;
    private TextView tvCancel;
    private TextView tvTitle;
    private EditText etComment;
    private View parentView;
    private RelativeLayout rlCommentLayout;
    /**
     * True from show until the in-animation ends, and false after hiden; AnimListener reads it to
     * know which animation is running.
     */
    private boolean isShow = false;

    private Animation animbottomOut, animBottomIn;
    private IcommentViewVisiableListener commentViewVisiableListener;

    /**
     * Prefix added in front of every submitted comment; cleared on cancel.
     */
    private String toUser = "";
    Class<?> openLoginActivity;

    public UICommentInputView(Context context) {
        super(context);
        init();
    }

    public UICommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void init() {
        parentView = ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.activity_comment, null);
        // The inflated layout starts gone and becomes visible only through show.
        addView(parentView);
        parentView.setVisibility(View.GONE);

        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);

        tvSend = findViewById(R.id.tvSend);
        tvSend.setOnClickListener(this);

        tvTitle = findViewById(R.id.tvTitle);
        etComment = findViewById(R.id.etComment);
        etComment.addTextChangedListener(new TextListener());
        rlCommentLayout = findViewById(R.id.rlCommentInputLayout);
        animbottomOut = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_out);
        // Fill-after keeps the inner layout at its final animated position, so after the
        // out-animation it stays off screen until the in-animation runs.
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils
                .loadAnimation(getContext(), R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new AnimListener());
        // The listener is on the outer panel, so a tap released on it hides the panel; returning
        // true consumes the touches that reach the panel.
        parentView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        && view.getId() != R.id.rlCommentInputLayout) {
                    hiden();
                }
                return true;
            }
        });
    }

    public void setLoginActivity(Class<?> openLoginActivity) {
        this.openLoginActivity = openLoginActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            hiden();
            // Cancel also empties the text and toUser, so the next opening starts blank.
            etComment.getText().clear();
            toUser = "";
        } else if (v.getId() == R.id.tvSend) {

            String comment = etComment.getText().toString().trim();
            // Length is measured after trimming, so input made only of whitespace counts as 0 and
            // is refused; for example, "  hi " passes as "hi".
            if (comment.length() < 1 || comment.length() > 200) {
                DZToastUtil.showShort(String.format(
                        getResources().getString(R.string.commentError), 200));
            } else {
                hidenKeyBoard();
                hiden();
                // The listener must be set before Send is pressed, because it is called without a
                // null check.
                commentViewVisiableListener.submit(toUser
                        + etComment.getText().toString().trim());
            }
        }
    }

    private void hidenKeyBoard() {
        DeviceUtils.hideSoftKeyboard(getContext(), etComment);
    }

    private void showKeyBoard() {
        DeviceUtils.showSoftKeyboard(getContext(), etComment);
    }

    /**
     * 设置评论框标题
     *
     * @param title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 评论框弹出
     */
    public void show() {
        // Both tests must pass, so a second show during the in-animation, or while the panel is
        // already visible, does nothing.
        if (parentView.getVisibility() == View.GONE && !isShow) {
            isShow = true;
            rlCommentLayout.startAnimation(animBottomIn);
            parentView.setVisibility(View.VISIBLE);
            etComment.requestFocus();
        }
    }

    public String getComments() {
        return "" + etComment.getText();
    }

    /**
     * 评论框的消失效果
     */
    public void hiden() {
        // Only starts the out-animation; AnimListener sets the panel to gone when the animation
        // ends.
        isShow = false;
        rlCommentLayout.startAnimation(animbottomOut);
    }

    public void clearComments() {
        etComment.setText("");
    }

    public void setCommentViewVisiableListener(
            IcommentViewVisiableListener commentViewVisiableListener) {
        this.commentViewVisiableListener = commentViewVisiableListener;
    }

    public boolean isShow() {
        // Reports the panel's actual visibility instead of the isShow flag, which is reset when
        // the in-animation ends.
        return parentView.getVisibility() == View.VISIBLE;
    }

    public interface IcommentViewVisiableListener {
        void showState(boolean isShow);

        void submit(String comments);
    }

    private class AnimListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
            // At the start, isShow true means the in-animation, so the inner layout is made
            // visible; otherwise the keyboard is hidden before the layout slides out.
            if (isShow) {// 说明动画是启动
                rlCommentLayout.setVisibility(View.VISIBLE);
            } else {// 说明现在动画时消失
                hidenKeyBoard();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isShow) {// 当前显示状态，那么动画一定是启动动画
                showKeyBoard();
                // The flag is reset here, so isShow is false while the panel stays open; show
                // still will not run again because the panel is no longer gone.
                isShow = !isShow;
                if (commentViewVisiableListener != null) {
                    commentViewVisiableListener.showState(true);
                }
                etComment.requestFocus();
            } else {// 当前动画时消失动画
                // Setting both the panel and the inner layout to gone lets the gone check in show
                // pass on the next opening.
                parentView.setVisibility(View.GONE);
                rlCommentLayout.setVisibility(View.GONE);

                if (commentViewVisiableListener != null) {
                    commentViewVisiableListener.showState(false);
                }
            }
        }

    }// end inner class

    /**
     * 监视文本框
     */
    public class TextListener implements TextWatcher {
        private String inputText = "";

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            inputText = s.toString();
            // Only warns when the text goes past 200 characters; nothing is cut, and Send refuses
            // the text later.
            if (inputText.length() > 200) {
                DZToastUtil.showShort(String.format(getResources().getString(
                        R.string.commentError), 200));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is disabled and greyed while the text is empty or only whitespace; onClick
            // still checks the length again.
            if (TextUtils.isEmpty(inputText.trim())) {
                tvSend.setClickable(false);
                tvSend.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text_normal));
            } else {
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }
    } // end inner class
}
