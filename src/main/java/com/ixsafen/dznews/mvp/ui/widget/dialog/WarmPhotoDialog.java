/*
 * Builds a configurable alert with a title, an icon, content text, a notice line, a close icon,
 * two text buttons and a slot for a caller-supplied view. Callers set it up through setDigViewTxt
 * for the standard text form, or setOtherContent for a custom view. They then adjust it with the
 * style, image, gravity and color setters. Taps on the three controls reach an
 * OnActionBtnClickListener through a shared 500 ms debounce. Only the close icon dismisses the
 * dialog; the confirm button also locks all three controls until enableView is called.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;

public class WarmPhotoDialog extends Dialog {

    private TextView tvTitle;   //标题
    private ImageView ivNotice;   //顶部图标
    private TextView tvContent;    //内容
    private TextView tvCancel;    //取消按钮
    private TextView tvSure;      //确认按钮
    private EditText etNickname;
    private View  lineDiveBtn;    //中间分割线
    private View  lineTop;    //顶部分割线
    private TextView tvNotice;   //提示信息
    private ImageView ivCancel;
    private LinearLayout otherContent;
    private Context context;

    /**
     * The constructor inflates and wires all views, so every setter below can be called before
     * show.
     */
    public WarmPhotoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public WarmPhotoDialog(Context context) {
        this(context, R.style.dialogNickName);
    }

    private void initView() {
        Window window = this.getWindow();
        window.setContentView(R.layout.dig_warm_photo);
        tvTitle = window.findViewById(R.id.tvTitle);
        tvCancel = window.findViewById(R.id.cancelTV);
        tvSure = window.findViewById(R.id.sureTV);
        tvContent = window.findViewById(R.id.tvContent);
        lineDiveBtn = window.findViewById(R.id.lineBottom);
        lineTop = window.findViewById(R.id.lineTop);
        tvNotice = window.findViewById(R.id.tvNotice);
        ivCancel = window.findViewById(R.id.imgCancel);
        ivNotice = window.findViewById(R.id.imgNotice);
        otherContent = window.findViewById(R.id.otherContent);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lastClick is shared by all three controls. After a tap at 1000 ms, any of them
                // is blocked until more than 500 ms later, so a cancel at 1400 is dropped and one
                // at 1501 goes through.
                if(System.currentTimeMillis() - lastClick <= 500){
                    return;
                }
                lastClick = System.currentTimeMillis();
                if (actionBtnClickListener!=null){
                    actionBtnClickListener.ivCancel();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis() - lastClick <= 500){
                    return;
                }
                lastClick = System.currentTimeMillis();

                    // Unlike the close icon, this button does not dismiss the dialog; the listener
                    // decides what happens.
                    if (actionBtnClickListener!=null){
                        actionBtnClickListener.onCancel();
                    }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis() - lastClick <= 500){
                    return;
                }
                lastClick = System.currentTimeMillis();
                // The controls are disabled before the callback, so a slow confirm action cannot
                // be triggered twice. They stay locked until enableView is called, even if the
                // dialog is shown again.
                disableView();
                if (actionBtnClickListener!=null){
                    actionBtnClickListener.onSure();
                }
            }
        });
    }

    /**
     * Time of the last accepted tap in milliseconds; starting at 0 lets the first tap through.
     */
    private long lastClick = 0;

    public void enableView(){
        tvSure.setClickable(true);
        ivCancel.setClickable(true);
        tvCancel.setClickable(true);
    }

    /**
     * The listeners stay attached, so enableView makes the three controls work again.
     */
    public void disableView(){
        tvSure.setClickable(false);
        ivCancel.setClickable(false);
        tvCancel.setClickable(false);
    }

    private DialogType dialogType = DialogType.REMIND;

    /**
     * 弹窗显示样式
     */
    public void setDigShowStyle(DialogType dialogType,boolean isSureBtnShow,boolean isTitleVisible){
        this.dialogType = dialogType;
        // Only WARNING turns the title red; REMIND uses a fixed dark hex color.
        tvTitle.setTextColor(dialogType ==
                DialogType.WARNING ? (Color.RED) : (Color.parseColor("#323232")));
        // isSureBtnShow toggles the cancel text and the middle divider, and the confirm button's
        // visibility is not changed here. setDigViewTxt makes the cancel button, divider and title
        // visible again, so this must be called after it.
        tvCancel.setVisibility(isSureBtnShow ? (View.VISIBLE) : (View.GONE));
        lineDiveBtn.setVisibility(isSureBtnShow ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
    }

    public void setContentGravity(int gravity){
        if(tvContent!=null){
            tvContent.setGravity(gravity);
        }
    }

    /**
     * 设置弹窗文字
     */
    public void setDigViewTxt(final String title, final String content, final String noticeText, final String btnSureTxt, final String btnCancelTxt) {
        // Resets the dialog to the standard text form. Outside taps cancel it, both buttons and
        // both lines are shown, and any custom view from setOtherContent is removed.
        setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (content != null &&!content.equals("")){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }else {
            tvContent.setVisibility(View.GONE);
        }
        if (null!=noticeText&&(!noticeText.equals(""))){
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(noticeText);
        }else {
            tvNotice.setVisibility(View.GONE);
        }
        tvCancel.setVisibility(View.VISIBLE);
        // A null label becomes empty text, so the button stays visible but blank.
        tvCancel.setText(btnCancelTxt==null?"":btnCancelTxt);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText(btnSureTxt==null?"":btnSureTxt);
        otherContent.removeAllViews();
        otherContent.setVisibility(View.GONE);
        lineTop.setVisibility(View.VISIBLE);
        lineDiveBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置弹窗提示图标
     */
    public void setDigViewImg(int cancelImgRes, int noticeImgRes) {
        // A resource id of 0 hides the image; any other id is shown.
        if (cancelImgRes == 0) {
            ivCancel.setVisibility(View.GONE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
            ivCancel.setImageResource(cancelImgRes);
        }
        if (noticeImgRes == 0) {
            ivNotice.setVisibility(View.GONE);
        } else {
            ivNotice.setVisibility(View.VISIBLE);
            ivNotice.setImageResource(noticeImgRes);
        }
    }

    /**
     * 外部传入View
     */
    public void setOtherContent(View aView, String title,String content) {
        // Outside taps no longer close the dialog, and every built-in control is hidden, so the
        // custom view has to provide its own way to close it.
        setCanceledOnTouchOutside(false);
        ivNotice.setVisibility(View.GONE);
        ivCancel.setVisibility(View.GONE);
        tvNotice.setVisibility(View.GONE);
        lineTop.setVisibility(View.GONE);
        lineDiveBtn.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvSure.setVisibility(View.GONE);
        // An empty title or content leaves the earlier text in place, and neither view's
        // visibility is changed here.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
        otherContent.setVisibility(View.VISIBLE);
        // The view is appended without clearing first, so a second call stacks a second view until
        // setDigViewTxt removes them. A view that already has a parent makes addView throw.
        otherContent.addView(aView);
    }


    private OnActionBtnClickListener actionBtnClickListener;

    public OnActionBtnClickListener getActionBtnClickListener() {
        return actionBtnClickListener;
    }

    public void setActionBtnClickListener(OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }

    /**
     * 弹窗文字颜色
     */
    public  void  setDialogTxtColor(@ColorRes int sureColor, @ColorRes int cancelColor,@ColorRes int titleColor,@ColorRes int contentColor,@ColorRes int noticeColor){
        // An unknown color id throws Resources.NotFoundException, which is caught and printed.
        // Colors set before the failing one keep their new values.
        try {
            tvSure.setTextColor(context.getResources().getColor(sureColor));
            tvCancel.setTextColor(context.getResources().getColor(cancelColor));
            tvTitle.setTextColor(context.getResources().getColor(titleColor));
            tvContent.setTextColor(context.getResources().getColor(contentColor));
            tvNotice.setTextColor(ContextCompat.getColor(context, noticeColor));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * onSure and onCancel come from the two text buttons. ivCancel comes from the close icon,
     * which also dismisses the dialog after calling it.
     */
    public interface OnActionBtnClickListener {
        void onSure();
        void onCancel();
        void ivCancel();
    }

    /**
     * 弹窗类型  WARNING 警告类型（标题红色）  REMIND 提示类型
     */
    public enum DialogType{
        WARNING,REMIND
    }
}
