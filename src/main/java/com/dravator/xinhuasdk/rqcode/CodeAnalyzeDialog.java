/*
 * Shows a bottom sheet dialog for a long-pressed web image, with rows for share, save and QR-code
 * recognition plus a cancel button. The caller sets the image path, the three flags and the
 * callbacks, then calls checkShow. checkShow hides every row, shows the enabled ones and, when
 * recognition is on, decodes the image through CodeUtils in the background, so the dialog only
 * appears once decoding finishes. Each tap runs its built-in action if there is one, then reports
 * one of the position constants to DialogItemClickListener. Nothing in this class dismisses the
 * dialog, so the listener has to do it.
 */
package com.dravator.xinhuasdk.rqcode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

public class CodeAnalyzeDialog extends Dialog implements View.OnClickListener {

    /**
     * Positions passed to DialogItemClickListener.onItemClick; 0 to 3 tell the listener which
     * button was tapped.
     */
    public static final int WEB_IMAGE_SHARE_POSITION = 0;//分享
    public static final int WEB_IMAGE_SAVE_POSITION = 1;//下载
    public static final int WEB_IMAGE_CODE_ANALYZE_POSITION = 2;//识别二维码
    public static final int WEB_IMAGE_CANCEL_POSITION = 3;//取消

    /**
     * These flags are read only by checkShow, so they must be set before it is called; changing
     * them afterwards does not change rows already shown.
     */
    private boolean isNeedImageSave;
    private boolean isNeedImageCodeAnalyze;
    private boolean isNeedImageShare;

    private String webImagePath;
    private Activity activity;
    private LinearLayout llWebImageShare;
    private LinearLayout llWebImageSave;
    private LinearLayout llWebImageCodeAnalyze;

    private TextView tvWebImageShare;
    private TextView tvWebImageSave;
    private TextView tvAnalyzeCode;
    private TextView tvAnalyzeCancel;

    /**
     * Stays null until a decode in checkShow succeeds; the recognize click only forwards it to
     * codeAnalyzeResultCall when it is non-empty.
     */
    private String mCodeAnalyzeResult;
    private WebLongPressAction.CodeAnalyzeResult codeAnalyzeResultCall;
    private WebLongPressAction.CustomHandleShareEvent customHandleShareEvent;
    private DialogItemClickListener dialogItemClickListener;

    public CodeAnalyzeDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
    }

    public CodeAnalyzeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity or this cast throws ClassCastException; the Activity is
        // kept so that a default share handler can be built on the first share tap.
        this.activity = (Activity) context;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width make the dialog span the full
        // screen width along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_qrcode_analyz);
        // The back key does not cancel the dialog, so it closes only when the listener calls
        // dismiss.
        setCancelable(false);

        llWebImageShare = window.findViewById(R.id.ll_web_image_share);
        llWebImageSave = window.findViewById(R.id.ll_web_image_save);
        llWebImageCodeAnalyze = window.findViewById(R.id.ll_web_code_analyze);
        tvWebImageShare = window.findViewById(R.id.tv_webImageShare);
        tvWebImageSave = window.findViewById(R.id.tv_webImageSave);
        tvAnalyzeCode = window.findViewById(R.id.tv_analyzeQrCode);
        tvAnalyzeCancel = window.findViewById(R.id.tv_analyzCancel);

        // Click listeners go on the text views, not on the row containers, so tapping a row
        // outside its text does nothing.
        tvAnalyzeCode.setOnClickListener(this);
        tvAnalyzeCancel.setOnClickListener(this);
        tvWebImageSave.setOnClickListener(this);
        tvWebImageShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a non-empty path, a missing share handler is replaced by DefaultWebImageShareEvent
        // and kept in the field, so later taps reuse it. With an empty path the share is skipped,
        // but the listener is still told position 0.
        if (v.getId() == R.id.tv_webImageShare) {
            if (!TextUtils.isEmpty(webImagePath)) {
                if (customHandleShareEvent == null && activity != null) {
                    customHandleShareEvent = new DefaultWebImageShareEvent(activity);
                }
                if (customHandleShareEvent != null) {
                    customHandleShareEvent.onPerformWebImageShare(webImagePath);
                }
            }
            if (dialogItemClickListener != null) {
                dialogItemClickListener.onItemClick(this, WEB_IMAGE_SHARE_POSITION);
            }
        } else if (v.getId() == R.id.tv_webImageSave) {
            // Save does no work here; saving the image is left to the listener.
            if (dialogItemClickListener != null) {
                dialogItemClickListener.onItemClick(this, WEB_IMAGE_SAVE_POSITION);
            }
        } else if (v.getId() == R.id.tv_analyzeQrCode) {
            // If decoding failed or never ran, the callback is skipped and only the listener hears
            // position 2.
            if (codeAnalyzeResultCall != null && !TextUtils.isEmpty(mCodeAnalyzeResult)) {
                codeAnalyzeResultCall.onRqCodeAnalyzeResult(mCodeAnalyzeResult);
            }
            if (dialogItemClickListener != null) {
                dialogItemClickListener.onItemClick(this, WEB_IMAGE_CODE_ANALYZE_POSITION);
            }
        } else if (v.getId() == R.id.tv_analyzCancel) {
            if (dialogItemClickListener != null) {
                dialogItemClickListener.onItemClick(this, WEB_IMAGE_CANCEL_POSITION);
            }
        }
    }

    public boolean isNeedImageSave() {
        return isNeedImageSave;
    }

    public void setNeedImageSave(boolean needImageSave) {
        isNeedImageSave = needImageSave;
    }

    public boolean isNeedImageCodeAnalyze() {
        return isNeedImageCodeAnalyze;
    }

    public void setNeedImageCodeAnalyze(boolean needImageCodeAnalyze) {
        isNeedImageCodeAnalyze = needImageCodeAnalyze;
    }

    public String getWebImagePath() {
        return webImagePath;
    }

    public void setWebImagePath(String webImagePath) {
        this.webImagePath = webImagePath;
    }

    public WebLongPressAction.CodeAnalyzeResult getCodeAnalyzeResultCall() {
        return codeAnalyzeResultCall;
    }

    public void setCodeAnalyzeResultCall(WebLongPressAction.CodeAnalyzeResult codeAnalyzeResultCall) {
        this.codeAnalyzeResultCall = codeAnalyzeResultCall;
    }

    public boolean isNeedImageShare() {
        return isNeedImageShare;
    }

    public void setNeedImageShare(boolean needImageShare) {
        isNeedImageShare = needImageShare;
    }

    public WebLongPressAction.CustomHandleShareEvent getCustomHandleShareEvent() {
        return customHandleShareEvent;
    }

    public void setCustomHandleShareEvent(WebLongPressAction.CustomHandleShareEvent customHandleShareEvent) {
        this.customHandleShareEvent = customHandleShareEvent;
    }

    /**
     * Example: share true, save false, recognize true. If decoding fails, the share row and cancel
     * show. If it succeeds, the recognize row is added and the text is stored. An empty path or
     * all three flags false returns before show, so the dialog never appears.
     */
    public void checkShow() {
        llWebImageShare.setVisibility(View.GONE);
        llWebImageSave.setVisibility(View.GONE);
        llWebImageCodeAnalyze.setVisibility(View.GONE);
        if (TextUtils.isEmpty(webImagePath)) {
            return;
        }
        if (!isNeedImageShare && !isNeedImageSave && !isNeedImageCodeAnalyze) {
            return;
        }
        if (isNeedImageShare) {
            llWebImageShare.setVisibility(View.VISIBLE);
        } else {
            llWebImageShare.setVisibility(View.GONE);
        }
        if (isNeedImageSave) {
            llWebImageSave.setVisibility(View.VISIBLE);
        } else {
            llWebImageSave.setVisibility(View.GONE);
        }
        if (isNeedImageCodeAnalyze) {
            // The dialog is shown from the decode callback on the main thread, so show() is
            // delayed until decoding finishes.
            CodeUtils.analyzeRqCodeNetUrl(webImagePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(String result) {
                    mCodeAnalyzeResult = result;
                    llWebImageCodeAnalyze.setVisibility(View.VISIBLE);
                    show();
                }

                @Override
                public void onAnalyzeFailed() {
                    llWebImageCodeAnalyze.setVisibility(View.GONE);
                    // If recognition was the only enabled row and it failed, the dialog is not
                    // shown at all, because only cancel would remain.
                    if (isNeedImageShare || isNeedImageSave) {
                        show();
                    }
                }
            });
        } else {
            llWebImageCodeAnalyze.setVisibility(View.GONE);
            show();
        }
    }

    public DialogItemClickListener getDialogItemClickListener() {
        return dialogItemClickListener;
    }

    public void setDialogItemClickListener(DialogItemClickListener dialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener;
    }

    /**
     * Gets the dialog and one of the four position constants after each button's own action has
     * run.
     */
    public interface DialogItemClickListener {
        /**
         * dialog item点击
         *
         * @param dialog   dialog
         * @param position position 点击的position
         */
        void onItemClick(Dialog dialog, int position);
    }

}
