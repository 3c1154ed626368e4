/*
 * Builds everything in the constructor: loads the shared layout into the window, keeps four text
 * views and hides the parts it doesn't use. Setters then change those views in place, and button
 * clicks read the listener field at click time, so it can be set before or after show.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * Two-button confirm dialog: title, message, sure and cancel. It uses the layout of
 * WarmPhotoDialog without its icons, notice line and custom content. The buttons only report to
 * OnActionBtnClickListener; closing the dialog is left to the listener.
 */
public class ConfirmDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;
    private TextView tvCancel;
    private OnActionBtnClickListener actionBtnClickListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialogNickName);
        Window window = getWindow();
        // Content is set here rather than in onCreate, so the text and colour setters can be used
        // right after construction, before show.
        window.setContentView(R.layout.dig_warm_photo);
        tvTitle = window.findViewById(R.id.tvTitle);
        tvContent = window.findViewById(R.id.tvContent);
        tvSure = window.findViewById(R.id.sureTV);
        tvCancel = window.findViewById(R.id.cancelTV);
        // These four views belong to the shared layout; GONE rather than INVISIBLE takes them out
        // of the layout so no empty space remains.
        window.findViewById(R.id.tvNotice).setVisibility(View.GONE);
        window.findViewById(R.id.imgCancel).setVisibility(View.GONE);
        window.findViewById(R.id.imgNotice).setVisibility(View.GONE);
        window.findViewById(R.id.otherContent).setVisibility(View.GONE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the buttons do nothing and the dialog stays open.
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onSure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onCancel();
                }
            }
        });
    }

    /**
     * 弹窗文字颜色, as colour resources
     */
    public void setDialogTxtColor(@ColorRes int sureColor, @ColorRes int cancelColor, @ColorRes int titleColor, @ColorRes int contentColor) {
        // Arguments are resource ids, each resolved to a colour against the dialog's context.
        tvSure.setTextColor(ContextCompat.getColor(getContext(), sureColor));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), cancelColor));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        tvContent.setTextColor(ContextCompat.getColor(getContext(), contentColor));
    }

    /**
     * 设置弹窗文字. An empty title or message hides that line.
     */
    public void setDigViewTxt(String title, String content, String sureText, String cancelText) {
        // TextUtils.isEmpty counts null as empty, so a null title hides the line and setText then
        // shows nothing for it.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        // Unlike title and message, button labels are never hidden: null becomes an empty label
        // and the button stays clickable.
        tvSure.setText(sureText == null ? "" : sureText);
        tvCancel.setText(cancelText == null ? "" : cancelText);
    }

    public void setActionBtnClickListener(OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }

    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }
}
