/*
 * Shows a small centered Android dialog with an image, optionally spinning, and an optional
 * message on a rounded translucent background. The constructor inflates the layout and creates the
 * Dialog. Builder setters write straight into that instance's fields, and build returns the same
 * object. Styling is applied late: show first runs initWidgetData to push the stored fields onto
 * the views and dialog, then displays it, so every setter called before a show takes effect at
 * that show.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class LoadingDialog {
    private Context mContext;
    private Dialog mLoadingDialog;
    private TextView mTipTextView;
    private ImageView mImageView;
    private LinearLayout mLayout;

    /**
     * Style state set by Builder and applied to the views in initWidgetData on each show; the
     * defaults stand until a setter overrides them.
     */
    private String mMessage;
    private Boolean mCancelable = true;
    private Boolean mCanceledOnTouchOutside = true;
    private float mTextSize = 15F;
    private int mTextColor;
    private int mImageRes = 0;
    /**
     * Passed straight to GradientDrawable.setCornerRadius, so the value is in pixels, not dp.
     */
    private int mRadius = 10;
    private int mBackgroundColor;
    private boolean isNeedAnimation;
    /**
     * Milliseconds for one full 0 to 359 degree turn when animation is enabled.
     */
    private int mAnimationDuration = 800;

    public LoadingDialog(Context context) {
        mContext = context;
        // The view tree and Dialog are built here, before any Builder setter runs, so setters only
        // ever change fields.
        setContentView();
    }

    /**
     * 初始化 View
     */
    private void setContentView() {
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // attributes set below decide the size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_loading, null);
        mLayout = view.findViewById(R.id.dialog_loading_view);
        mImageView = view.findViewById(R.id.image_view_upload);
        mTipTextView = view.findViewById(R.id.tipTextView);

        // setContentView runs only from the constructor, so this is always null here and exactly
        // one Dialog is created per LoadingDialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(mContext);

            final Window window = mLoadingDialog.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                ViewGroup.LayoutParams layoutParams = decor.getLayoutParams();

                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.gravity = Gravity.CENTER;

                    // Fixed width of 115 dp in pixels; height wraps the content. At density 2.0
                    // this is (int)(230 + 0.5) = 230 px.
                    params.width = dpToPx(115);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            }
            if (window != null) {
                // A transparent window background lets the layout's own rounded background show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingDialog.setContentView(mLayout);

        // Default colors: the 0x80 alpha makes the dark grey roughly half transparent.
        mBackgroundColor = Color.parseColor("#80222222");
        mTextColor = ContextCompat.getColor(mContext, R.color.white);
    }

    /**
     * Copies the stored style fields onto the views and dialog; called from show, so it reflects
     * every setter called before that show.
     */
    private void initWidgetData() {

        if (mLayout != null) {
            //此处代码自定义 LoadingDialog 的背景样式
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(mBackgroundColor); //设置背景色
            gradientDrawable.setCornerRadius(mRadius);//设置背景圆角
            mLayout.setBackground(gradientDrawable);
        }

        // Text, size and color are applied only when a non-empty message is set; otherwise the
        // TextView keeps its layout defaults.
        if (mTipTextView != null && !TextUtils.isEmpty(mMessage)) {
            mTipTextView.setText(mMessage);
            // setTextSize(float) treats the value as sp.
            mTipTextView.setTextSize(mTextSize);
            mTipTextView.setTextColor(mTextColor);
        }
        // The image is loaded on every show, whether or not animation is on.
        ImageLoader.with(mContext).load(mImageRes).into(mImageView);
        if (isNeedAnimation) {
            //设置动画
            RotateAnimation rotateAnimation = new RotateAnimation(0, 359f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(mAnimationDuration);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            // Infinite repeats with a linear interpolator give a constant-speed spin.
            rotateAnimation.setInterpolator(new LinearInterpolator());
            mImageView.startAnimation(rotateAnimation);
        }
        // Both Boolean fields are unboxed here, so the values given to the Builder setters must
        // not be null.
        mLoadingDialog.setCancelable(mCancelable);
        mLoadingDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);

    }

    /**
     * 显示 loading
     */
    public void show() {
        // Styling runs before the null check, so every call re-applies all fields.
        initWidgetData();
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * ISHOWING
     */
    public boolean isShowing() {
        if (mLoadingDialog != null) {
            return mLoadingDialog.isShowing();
        }
        return false;
    }

    /**
     * DISMISS
     */
    public void dismiss() {
        // Dismisses only while showing, so repeated calls do nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 链式操作
     */
    public static class Builder {

        /**
         * Every setter writes into this instance, and build returns it unchanged, so repeated
         * build calls return the same LoadingDialog.
         */
        public LoadingDialog dialog;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new LoadingDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.mMessage = message;
            return this;
        }

        public Builder setImageRes(int imageRes) {
            dialog.mImageRes = imageRes;
            return this;
        }


        public Builder setNeedAnimation() {
            dialog.isNeedAnimation = true;
            return this;
        }

        public Builder setAnimationDuration(int duration) {
            dialog.mAnimationDuration = duration;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            dialog.mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
            dialog.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * The int is widened to float and applied as sp when the dialog is shown.
         */
        public Builder setTextSize(int size) {
            dialog.mTextSize = size;
            return this;
        }

        public Builder setTextColor(int color) {
            dialog.mTextColor = color;
            return this;
        }

        public Builder setTextColorResource(int colorRes) {
            // Resolved at once with the Builder's context, so the stored value is a color int just
            // like setTextColor's.
            dialog.mTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setRadius(int radius) {
            dialog.mRadius = radius;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            dialog.mBackgroundColor = color;
            return this;
        }

        public Builder setBackgroundColorResource(@ColorRes int colorRes) {
            dialog.mBackgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public LoadingDialog build() {
            return dialog;
        }

    }

    /**
     * dp 转 px
     *
     * @param dp dp
     * @return pix
     */
    public static int dpToPx(final float dp) {
        // Multiplies by the system display density and adds 0.5 before truncating, which rounds
        // positive values to the nearest pixel; 10 dp at density 1.5 gives (int)(15.5) = 15.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
