/*
 * Builds a configurable two-button dialog as a platform DialogFragment, in either a confirm style
 * that shows a message or an input style that shows a text field. A nested Builder, created with
 * an Activity, writes text, sizes, colors, margins, flags and listeners straight into the private
 * fields of one dialog instance. build() hands that instance back, and show() displays it through
 * the Activity's FragmentManager. No view exists until the framework calls onCreateView, which
 * inflates the layout and applies the stored fields to it; onStart then sets the window's gravity
 * and width. Button clicks go through onClick to an OnDialogClickListener before the dialog
 * closes, and cancel and dismiss events are forwarded to optional platform listeners.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.text.FJEditTextCount;

/**
 * Serves as the click listener for both buttons. onClick tells them apart by view id, so another
 * view registered with this listener does nothing unless its id is handled there.
 */
public class CommonDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Values for mStyle. onCreateView hides the input field for STYLE_CONFIRM and hides the
     * content text for STYLE_INPUT; any other value runs neither branch, so both views stay as the
     * layout defines them.
     */
    public static final int STYLE_CONFIRM = 1;
    public static final int STYLE_INPUT = 2;

    /**
     * Default text colors as hex strings; the constructor parses them with Color.parseColor into
     * the int color fields.
     */
    public static final String COLOR_TITLE_TXT = "#333333";
    public static final String COLOR_CONTENT_TXT = "#333333";
    public static final String COLOR_CANCEL_TXT = "#4766F9";
    public static final String COLOR_CONFIRM_TXT = "#4766F9";

    /**
     * Default text sizes, which TextView.setTextSize with a single argument reads as scaled pixels
     * (sp).
     */
    public static final int SIZE_TITLE_TXT = 16;
    public static final int SIZE_CONTENT_TXT = 14;
    public static final int SIZE_CANCEL_TXT = 16;
    public static final int SIZE_CONFIRM_TXT = 16;

    /**
     * View references, filled only in onCreateView; the getters below return null before the view
     * is built.
     */
    private View mVContainer, mVLineHorizontal, mVLineVertical;
    private FJEditTextCount mEtInput;
    /**
     * 标题、内容、取消、确定
     */
    private TextView mTvTitle, mTvContent, mTvCancel, mTvConfirm;
    private LinearLayout mllBtnContainer;

    /**
     * One of STYLE_CONFIRM or STYLE_INPUT; it chooses which body view onCreateView hides.
     */
    private int mStyle;
    /**
     * Flags read in onCreateView. mSingleBtn hides the cancel button and the vertical divider; the
     * other two go to setCancelable and to the dialog's setCanceledOnTouchOutside.
     */
    private boolean mSingleBtn, mCancelable, mCanceledOnTouchOutside;
    /**
     * 标题、内容样式属性
     */
    private int mDialogWidth, mContainerCorner, mContainerBackgroundColor;
    /**
     * The title margins are raw pixels passed unchanged to the layout params, unlike the width and
     * radius setters, which convert from dp.
     */
    private int mTitleTxtSize, mTitleTopMargin, mTitleBottomMargin, mTitleLeftMargin, mTitleRightMargin;
    private int mTitleTxtColor;
    /**
     * Content text size and margins; as with the title, the margins are pixels.
     */
    private int
            mContentTxtSize, mContentTopMargin, mContentBottomMargin, mContentLeftMargin,
            mContentRightMargin;
    private int mContentTxtColor;

    /**
     * Stroke width of the input field's border and its margins, all in pixels. The default stroke
     * of 1 is one pixel, while setEditTextStrokeWidth converts its argument from dp.
     */
    private int mInputStrokeWeight, mInputTopMargin, mInputBottomMargin, mInputLeftMargin, mInputRightMargin;
    /**
     * 取消、确认按钮样式属性
     */
    private int mCancelTxtSize, mConfirmTxtSize;
    private int mCancelTxtColor;
    private int mConfirmTxtColor;
    /**
     * 横纵线样式属性
     */
    private int mLineHorizontalWeight, mBtnContainerHeight, mLineHorizontalColor;
    /**
     * Divider thickness and color in pixels and color ints. For these fields and
     * mBtnContainerHeight, zero means "keep the layout's own value", so a fully transparent color
     * (int 0) cannot be chosen through them.
     */
    private int mLineVerticalWeight, mLineVerticalColor;
    /**
     * 外部样式属性
     */
    private int mGravity;
    /**
     * 标题、内容、取消、确定按钮、内容输入 属性
     */
    private String mTitle, mContent, mTxtCancel, mTxtConfirm, mInputHint;
    /**
     * 用于show()的FragmentManager与Tag
     */
    private FragmentManager mFragmentManager;
    /**
     * Tag passed to show(). The Builder sets it to the Activity's simple class name, so two such
     * dialogs shown from one Activity share the same tag.
     */
    private String mTag;

    /**
     * Listeners set by the Builder. The click listener gets button events; the four platform
     * listeners are either forwarded by the overrides below or attached to the Dialog.
     */
    private OnDialogClickListener onDialogClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnShowListener mOnShowListener;
    private DialogInterface.OnKeyListener mOnKeyListener;

    /**
     * Built lazily on the first onCreateView and then reused, so corner, color or stroke changes
     * made after the view is first created do not reach these drawables.
     */
    private GradientDrawable mContainerBackgroundDrawable, mInputDrawable;

    /**
     * Fills every style field with defaults, so a dialog built without any Builder calls still
     * shows a confirm-style card. mTitle, mContent, mTxtCancel and mTxtConfirm stay null, which
     * onCreateView's TextUtils.isEmpty checks treat as empty.
     */
    public CommonDialog() {
        mStyle = STYLE_CONFIRM;
        mTitleTxtSize = SIZE_TITLE_TXT;
        mContentTxtSize = SIZE_CONTENT_TXT;
        mCancelTxtSize = SIZE_CANCEL_TXT;
        mConfirmTxtSize = SIZE_CONFIRM_TXT;
        mTitleTxtColor = Color.parseColor(COLOR_TITLE_TXT);
        mContentTxtColor = Color.parseColor(COLOR_CONTENT_TXT);
        mCancelTxtColor = Color.parseColor(COLOR_CANCEL_TXT);
        mConfirmTxtColor = Color.parseColor(COLOR_CONFIRM_TXT);

        mLineHorizontalWeight = 0;
        mLineHorizontalColor = 0;
        mLineVerticalWeight = 0;
        mLineVerticalColor = 0;
        mBtnContainerHeight = 0;

        mGravity = Gravity.CENTER;
        // Converted from dp with the system display density. With density 3.0 this gives 250 * 3.0
        // + 0.5 = 750.5, which is truncated to 750 pixels.
        mDialogWidth = dpToPx(250);

        // Title and content margins are pixels, not dp, so they look smaller on denser screens.
        mTitleTopMargin = 34;
        mTitleBottomMargin = 20;
        mTitleLeftMargin = 50;
        mTitleRightMargin = 50;


        mContentTopMargin = 0;
        mContentBottomMargin = 30;
        mContentLeftMargin = 50;
        mContentRightMargin = 50;


        // A corner radius of 40 pixels for the container background; setRadius replaces it with a
        // value converted from dp.
        mContainerCorner = 40;
        mContainerBackgroundColor = Color.WHITE;

        mInputStrokeWeight = 1;

        mInputHint = "请输入";
        mInputTopMargin = 0;
        mInputBottomMargin = 30;
        mInputLeftMargin = 50;
        mInputRightMargin = 50;

        // The dialog starts with two buttons and can be closed by a back press or by a touch
        // outside it.
        mSingleBtn = false;
        mCancelable = true;
        mCanceledOnTouchOutside = true;
    }


    /**
     * The Builder's texts, styles and listeners are not saved, so a dialog that the system
     * re-creates, as after a rotation, closes instead of showing the defaults.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Runs after the view exists and again each time the fragment starts, so the window gravity
     * and width are reapplied on every start.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets only the container's rounded drawable show, so
            // its corners are not drawn over a rectangular window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().getLayoutParams();

            // The width is a fixed pixel value; the height is left as the window attributes
            // already have it.
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.gravity = mGravity;
                params.width = mDialogWidth;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // The layout must contain every id looked up below. The title, content, divider, input and
        // button-container views must sit in LinearLayouts, because their layout params are cast
        // to LinearLayout.LayoutParams.
        View view = inflater.inflate(R.layout.layout_dialog_common, container);
        mVContainer = view.findViewById(R.id.ll_container);
        mVLineHorizontal = view.findViewById(R.id.v_line_horizontal);
        mVLineVertical = view.findViewById(R.id.v_line_vertical);
        mEtInput = view.findViewById(R.id.et_input);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mllBtnContainer = view.findViewById(R.id.ll_btn_container);


        // 容器背景
        if (mContainerBackgroundDrawable == null) {
            // The container drawable gets the chosen corner radius and background color, with a
            // stroke width of 0.
            mContainerBackgroundDrawable = getShapeDrawable(mContainerCorner, mContainerBackgroundColor, 0, Color.WHITE);
        }
        mVContainer.setBackground(mContainerBackgroundDrawable);


        // 设置标题
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                mTvTitle.getLayoutParams();
        // Margins are written before the visibility check but only matter when a title is shown,
        // since a View.GONE view takes no space.
        layoutParams.topMargin = mTitleTopMargin;
        layoutParams.leftMargin = mTitleLeftMargin;
        layoutParams.rightMargin = mTitleRightMargin;
        layoutParams.bottomMargin = mTitleBottomMargin;
        mTvTitle.setLayoutParams(layoutParams);
        // A null or empty title hides the title view, and its size and color are then not applied.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
            mTvTitle.setTextSize(mTitleTxtSize);
            mTvTitle.setTextColor(mTitleTxtColor);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        // 设置内容
        LinearLayout.LayoutParams contentLayoutParams =
                (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
        contentLayoutParams.topMargin = mContentTopMargin;
        contentLayoutParams.leftMargin = mContentLeftMargin;
        contentLayoutParams.rightMargin = mContentRightMargin;
        contentLayoutParams.bottomMargin = mContentBottomMargin;
        mTvContent.setLayoutParams(contentLayoutParams);
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mContent);
            mTvContent.setTextSize(mContentTxtSize);
            mTvContent.setTextColor(mContentTxtColor);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        // 设置取消按钮
        if (!TextUtils.isEmpty(mTxtCancel)) {
            // A label is replaced only when it is non-empty, so a null or empty label keeps the
            // text from the layout. Size, color and click listener are always applied.
            mTvCancel.setText(mTxtCancel);
        }
        mTvCancel.setTextSize(mCancelTxtSize);
        mTvCancel.setTextColor(mCancelTxtColor);
        mTvCancel.setOnClickListener(this);

        // 设置确定按钮
        if (!TextUtils.isEmpty(mTxtConfirm)) {
            mTvConfirm.setText(mTxtConfirm);
        }
        mTvConfirm.setTextSize(mConfirmTxtSize);
        mTvConfirm.setTextColor(mConfirmTxtColor);
        mTvConfirm.setOnClickListener(this);

        // 横纵线样式改变
        if (mLineHorizontalWeight != 0) {
            // The horizontal divider's thickness becomes its height; below, the vertical divider's
            // thickness becomes its width.
            LinearLayout.LayoutParams vLineParams =
                    (LinearLayout.LayoutParams) mVLineHorizontal.getLayoutParams();
            vLineParams.height = mLineHorizontalWeight;
            mVLineHorizontal.setLayoutParams(vLineParams);
        }
        // Zero is the unset value, so the divider keeps the layout's color unless a nonzero color
        // int was given.
        if (mLineHorizontalColor != 0) {
            mVLineHorizontal.setBackgroundColor(mLineHorizontalColor);
        }

        if (mLineVerticalWeight != 0) {
            LinearLayout.LayoutParams vLineParams =
                    (LinearLayout.LayoutParams) mVLineVertical.getLayoutParams();
            vLineParams.width = mLineVerticalWeight;
            mVLineVertical.setLayoutParams(vLineParams);
        }
        if (mLineVerticalColor != 0) {
            mVLineVertical.setBackgroundColor(mLineVerticalColor);
        }

        // 按钮高度
        if (mBtnContainerHeight != 0) {
            // Replaces the button row height only when a nonzero pixel height was set.
            LinearLayout.LayoutParams vLineParams =
                    (LinearLayout.LayoutParams) mllBtnContainer.getLayoutParams();
            vLineParams.height = mBtnContainerHeight;
            mllBtnContainer.setLayoutParams(vLineParams);
        }

        // 只有一个按钮
        if (mSingleBtn) {
            // With a single button, only the confirm button remains visible in the row.
            mVLineVertical.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
        }

        // 设置样式
        if (mStyle == STYLE_CONFIRM) {
            // Confirm style hides the field, but onClick still reads its text on confirm and
            // passes whatever it holds to onContentInput.
            mEtInput.setVisibility(View.GONE);
        } else if (mStyle == STYLE_INPUT) {
            // Input style shows the field in place of the content text, so a content string that
            // was set is not displayed.
            mTvContent.setVisibility(View.GONE);

            mEtInput.setEtHint(mInputHint);
            // The input border is built once with a white fill, the stored stroke width and a
            // light gray stroke, and is reused afterwards.
            if (mInputDrawable == null) {
                mInputDrawable = getShapeDrawable(0, Color.WHITE, mInputStrokeWeight, Color.LTGRAY);
            }
            mEtInput.setBackground(mInputDrawable);
            // The margins are written into the params object the field already holds.
            LinearLayout.LayoutParams etLayoutParams =
                    (LinearLayout.LayoutParams) mEtInput.getLayoutParams();
            etLayoutParams.topMargin = mInputTopMargin;
            etLayoutParams.leftMargin = mInputLeftMargin;
            etLayoutParams.rightMargin = mInputRightMargin;
            etLayoutParams.bottomMargin = mInputBottomMargin;
        }

        // Applied on each view creation, so cancelable and outside-touch flags set through the
        // Builder before showing take effect.
        setCancelable(mCancelable);
        // Show and key listeners go on the Dialog directly. Cancel and dismiss reach this fragment
        // through the onCancel and onDismiss overrides, because DialogFragment registers itself as
        // the Dialog's cancel and dismiss listener.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setOnShowListener(mOnShowListener);
            dialog.setOnKeyListener(mOnKeyListener);
        }


        return view;
    }

    /**
     * The fragment's own dismiss handling in super runs first, and the external listener is told
     * afterwards.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Called for a back press or an outside touch when those are allowed, not for button clicks,
     * which call dismiss(). In both cases onDismiss follows.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    /**
     * The listener is called before dismiss(), so it can still read the dialog's views. Both
     * buttons close the dialog whether or not a listener is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onCancelClick();
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // On confirm, the listener receives onConfirmClick and then onContentInput with the
            // field's text, in that order and in both styles; an empty field yields "".
            if (onDialogClickListener != null) {
                onDialogClickListener.onConfirmClick();
                onDialogClickListener.onContentInput(
                        TextUtils.isEmpty(mEtInput.getText().toString()) ? "" :
                                mEtInput.getText().toString());
            }
            dismiss();
        }
    }

    /**
     * Uses the FragmentManager and tag stored by the Builder, so it needs an instance obtained
     * from Builder.build(). A dialog made with the plain constructor has neither set.
     */
    public void show() {
        show(mFragmentManager, mTag);
    }

    /**
     * Makes a rectangle drawable with the given corner radius, fill color and stroke, with all
     * sizes in pixels.
     */
    private GradientDrawable getShapeDrawable(int corner, int backgroundColor, int strokeWeight,
            int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setStroke(strokeWeight, strokeColor);
        return gradientDrawable;
    }

    /**
     * Uses the system Resources density rather than an Activity's, and adds 0.5 before the int
     * cast to round to the nearest pixel. With density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, which
     * becomes 5.
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The getters expose the inflated views for further styling; each returns null until
     * onCreateView has run.
     */
    public View getContainer() {
        return mVContainer;
    }

    public View getLineHorizontal() {
        return mVLineHorizontal;
    }

    public View getLineVertical() {
        return mVLineVertical;
    }

    public FJEditTextCount getEditText() {
        return mEtInput;
    }

    public TextView getTitleTextView() {
        return mTvTitle;
    }

    public TextView getContentTextView() {
        return mTvContent;
    }

    public TextView getCancelTextView() {
        return mTvCancel;
    }

    public TextView getConfirmTextView() {
        return mTvConfirm;
    }

    public LinearLayout getButtonContainer() {
        return mllBtnContainer;
    }

    /**
     * Callbacks from onClick. onContentInput is called only on confirm, right after
     * onConfirmClick.
     */
    public interface OnDialogClickListener {
        /**
         * 取消按钮点击监听
         */
        void onCancelClick();

        /**
         * 确定按钮点击监听
         */
        void onConfirmClick();

        /**
         * 点击确定时回调输入内容
         *
         * @param input 输入内容
         */
        void onContentInput(String input);
    }

    /**
     * Writes directly into the private fields of the one CommonDialog made in its constructor.
     * build() returns that same instance, so setters called after build() still change the dialog
     * until its view is created.
     */
    public static class Builder {

        private CommonDialog dialog;
        private Activity activity;

        /**
         * Captures the Activity's platform FragmentManager and simple class name for show(). The
         * Activity is also kept for resolving string, color and dimension resources.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            this.dialog = new CommonDialog();

            this.dialog.mTag = activity.getClass().getSimpleName();
            this.dialog.mFragmentManager = activity.getFragmentManager();
        }

        /**
         * 确认、输入样式
         */
        public CommonDialog.Builder setStyle(int style) {
            // Expects STYLE_CONFIRM or STYLE_INPUT; the value is stored without any check.
            dialog.mStyle = style;
            return this;
        }

        /**
         * 单个按钮时 右侧竖线不显示、取消文案不显示
         */
        public CommonDialog.Builder setSingleBtn(boolean singleBtn) {
            dialog.mSingleBtn = singleBtn;
            return this;
        }

        /**
         * 设置可取消
         */
        public CommonDialog.Builder setCancelable(boolean cancelable) {
            dialog.mCancelable = cancelable;
            return this;
        }

        /**
         * 设置触摸外部可取消
         */
        public CommonDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 设置对话框宽度
         */
        public CommonDialog.Builder setWidth(float width) {
            // Takes the width in dp and converts it with dpToPx. setWidthResource instead reads a
            // dimension resource that is already in pixels and truncates it to an int.
            dialog.mDialogWidth = dpToPx(width);
            return this;
        }

        /**
         * 设置对话框宽度
         */
        public CommonDialog.Builder setWidthResource(@DimenRes int width) {
            dialog.mDialogWidth = (int) activity.getResources().getDimension(width);
            return this;
        }

        /**
         * 设置容器圆角半径
         */
        public CommonDialog.Builder setRadius(float radius) {
            // Takes the radius in dp. It only affects the container drawable if set before the
            // view is first created.
            dialog.mContainerCorner = dpToPx(radius);
            return this;
        }

        /**
         * 设置容器圆角半径
         */
        public CommonDialog.Builder setRadiusResource(@DimenRes int radius) {
            dialog.mContainerCorner = (int) activity.getResources().getDimension(radius);
            return this;
        }

        /**
         * 设置容器背景色
         */
        public CommonDialog.Builder setBackgroundColor(@ColorInt int color) {
            dialog.mContainerBackgroundColor = color;
            return this;
        }

        /**
         * 设置容器背景色
         */
        public CommonDialog.Builder setBackgroundColorResource(@ColorRes int color) {
            dialog.mContainerBackgroundColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置标题
         */
        public CommonDialog.Builder setTitle(String title) {
            // A null or empty title hides the title view.
            dialog.mTitle = title;
            return this;
        }

        /**
         * 设置标题
         */
        public CommonDialog.Builder setTitle(@StringRes int title) {
            dialog.mTitle = activity.getString(title);
            return this;
        }

        /**
         * 设置标题文字大小
         */
        public CommonDialog.Builder setTitleTxtSize(int size) {
            // The size is in sp and is applied through TextView.setTextSize.
            dialog.mTitleTxtSize = size;
            return this;
        }

        /**
         * 设置标题文字颜色
         */
        public CommonDialog.Builder setTitleTxtColor(@ColorInt int color) {
            dialog.mTitleTxtColor = color;
            return this;
        }

        /**
         * 设置标题文字颜色
         */
        public CommonDialog.Builder setTitleTxtColorResource(@ColorRes int color) {
            dialog.mTitleTxtColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置标题margin
         *
         * @param left   左边
         * @param top    上边
         * @param right  右边
         * @param bottom 下边
         */
        public CommonDialog.Builder setTitleMargins(int left, int top, int right, int bottom) {
            // Unlike width and radius, these margins are pixels and are not converted from dp.
            dialog.mTitleTopMargin = top;
            dialog.mTitleLeftMargin = left;
            dialog.mTitleRightMargin = right;
            dialog.mTitleBottomMargin = bottom;
            return this;
        }

        /**
         * 设置内容
         */
        public CommonDialog.Builder setContent(String content) {
            dialog.mContent = content;
            return this;
        }

        /**
         * 设置内容
         */
        public CommonDialog.Builder setContent(@StringRes int content) {
            dialog.mContent = activity.getString(content);
            return this;
        }

        /**
         * 设置内容文字大小
         */
        public CommonDialog.Builder setContentTxtSize(int size) {
            dialog.mContentTxtSize = size;
            return this;
        }

        /**
         * 设置内容文字颜色
         */
        public CommonDialog.Builder setContentTxtColor(@ColorInt int color) {
            dialog.mContentTxtColor = color;
            return this;
        }

        /**
         * 设置内容文字颜色
         */
        public CommonDialog.Builder setContentTxtColorResource(@ColorRes int color) {
            dialog.mContentTxtColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置内容margin
         *
         * @param left   左边
         * @param top    上边
         * @param right  右边
         * @param bottom 下边
         */
        public CommonDialog.Builder setContentMargins(int left, int top, int right, int bottom) {
            dialog.mContentTopMargin = top;
            dialog.mContentLeftMargin = left;
            dialog.mContentRightMargin = right;
            dialog.mContentBottomMargin = bottom;
            return this;
        }

        /**
         * 设置输入框边框粗细
         */
        public CommonDialog.Builder setEditTextStrokeWidth(float width) {
            // Takes the stroke width in dp and converts it to pixels; the constructor's default is
            // one pixel.
            dialog.mInputStrokeWeight = dpToPx(width);
            return this;
        }

        /**
         * 设置输入框边框粗细
         */
        public CommonDialog.Builder setEditTextStrokeWidthResource(@DimenRes int width) {
            dialog.mInputStrokeWeight = (int) activity.getResources().getDimension(width);
            return this;
        }

        /**
         * 设置输入框提示文字
         */
        public CommonDialog.Builder setEditTextHint(String hint) {
            dialog.mInputHint = hint;
            return this;
        }

        /**
         * 设置输入框提示文字
         */
        public CommonDialog.Builder setEditTextHint(@StringRes int hint) {
            dialog.mInputHint = activity.getString(hint);
            return this;
        }

        /**
         * 设置输入框margin
         *
         * @param left   左边
         * @param top    上边
         * @param right  右边
         * @param bottom 下边
         */
        public CommonDialog.Builder setEditTextMargins(int left, int top, int right, int bottom) {
            dialog.mInputTopMargin = top;
            dialog.mInputLeftMargin = left;
            dialog.mInputRightMargin = right;
            dialog.mInputBottomMargin = bottom;
            return this;
        }

        /**
         * 设置取消文案
         */
        public CommonDialog.Builder setCancel(String cancel) {
            dialog.mTxtCancel = cancel;
            return this;
        }

        /**
         * 设置取消文案
         */
        public CommonDialog.Builder setCancel(@StringRes int cancel) {
            dialog.mTxtCancel = activity.getString(cancel);
            return this;
        }

        /**
         * 设置取消文字大小
         */
        public CommonDialog.Builder setCancelTxtSize(int size) {
            dialog.mCancelTxtSize = size;
            return this;
        }

        /**
         * 设置取消文字颜色
         */
        public CommonDialog.Builder setCancelTxtColor(@ColorInt int color) {
            dialog.mCancelTxtColor = color;
            return this;
        }

        /**
         * 设置取消文字颜色
         */
        public CommonDialog.Builder setCancelTxtColorResource(@ColorRes int color) {
            dialog.mCancelTxtColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置确认文案
         */
        public CommonDialog.Builder setConfirm(String confirm) {
            dialog.mTxtConfirm = confirm;
            return this;
        }

        /**
         * 设置确认文案
         */
        public CommonDialog.Builder setConfirm(@StringRes int confirm) {
            dialog.mTxtConfirm = activity.getString(confirm);
            return this;
        }

        /**
         * 设置确认文字大小
         */
        public CommonDialog.Builder setConfirmTxtSize(int size) {
            dialog.mConfirmTxtSize = size;
            return this;
        }

        /**
         * 设置确认、按钮文字颜色
         */
        public CommonDialog.Builder setConfirmTxtColor(@ColorInt int color) {
            dialog.mConfirmTxtColor = color;
            return this;
        }

        /**
         * 设置确认、按钮文字颜色
         */
        public CommonDialog.Builder setConfirmTxtColorResource(@ColorRes int color) {
            dialog.mConfirmTxtColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置水平方向线高度
         */
        public CommonDialog.Builder setHorizontalLineHeight(float height) {
            // Takes the thickness in dp. A value that rounds to 0 pixels, such as 0.1 dp at
            // density 3 (0.3 + 0.5 = 0.8, truncated to 0), leaves the layout's own divider height.
            dialog.mLineHorizontalWeight = dpToPx(height);
            return this;
        }

        /**
         * 设置水平方向线颜色
         */
        public CommonDialog.Builder setHorizontalLineColor(@ColorInt int color) {
            dialog.mLineHorizontalColor = color;
            return this;
        }

        /**
         * 设置水平方向线颜色
         */
        public CommonDialog.Builder setHorizontalLineColorResource(@ColorRes int color) {
            dialog.mLineHorizontalColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置垂直方向线宽度
         */
        public CommonDialog.Builder setVerticalLineWidth(float width) {
            dialog.mLineVerticalWeight = dpToPx(width);
            return this;
        }

        /**
         * 设置垂直方向线颜色
         */
        public CommonDialog.Builder setVerticalLineColor(@ColorInt int color) {
            dialog.mLineVerticalColor = color;
            return this;
        }

        /**
         * 设置垂直方向线颜色
         */
        public CommonDialog.Builder setVerticalLineColorResource(@ColorRes int color) {
            dialog.mLineVerticalColor = ContextCompat.getColor(activity, color);
            return this;
        }

        /**
         * 设置按钮高度
         */
        public CommonDialog.Builder setButtonHeight(int height) {
            // Takes the height in dp and converts it to pixels; a result of 0 keeps the layout's
            // row height.
            dialog.mBtnContainerHeight = dpToPx(height);
            return this;
        }

        /**
         * 设置按钮高度
         */
        public CommonDialog.Builder setButtonHeightResource(@DimenRes int height) {
            dialog.mBtnContainerHeight = (int) activity.getResources().getDimension(height);
            return this;
        }

        /**
         * Dialog的位置
         */
        public CommonDialog.Builder setGravity(int gravity) {
            // A Gravity constant for the window position, applied in onStart.
            dialog.mGravity = gravity;
            return this;
        }

        /**
         * 设置按钮点击监听
         */
        public CommonDialog.Builder setOnDialogClickListener(OnDialogClickListener listener) {
            // The listener is invoked for both buttons; with no listener, the buttons just close
            // the dialog.
            this.dialog.onDialogClickListener = listener;
            return this;
        }

        /**
         * 设置dismiss监听
         */
        public CommonDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.mOnDismissListener = listener;
            return this;
        }

        /**
         * 设置cancel监听
         */
        public CommonDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.mOnCancelListener = listener;
            return this;
        }

        /**
         * 设置show监听
         */
        public CommonDialog.Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            dialog.mOnShowListener = listener;
            return this;
        }

        /**
         * 设置Key监听
         */
        public CommonDialog.Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.mOnKeyListener = listener;
            return this;
        }

        /**
         * Returns the dialog this Builder has been configuring; calling it twice returns the same
         * object.
         */
        public CommonDialog build() {
            return dialog;
        }
    }
}
