/*
 * Presents a bottom panel with three buttons for choosing a new head picture: pick from the album,
 * take a photo, or cancel. Each button reports its operation code to the listener set with
 * setOnItemClick, and nothing else happens on a click. The dialog never dismisses itself, even on
 * cancel, so the listener is responsible for closing it. Without a listener every button does
 * nothing.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixsafen.dznews.R;

public class UpDataUserHeadDialog extends Dialog implements View.OnClickListener {

    private Button tv_album;
    private Button tv_camear;
    private Button tv_cancel;
    private Context mContext;

    /**
     * These three values are the only ones onItemClick ever receives from this dialog.
     */
    public static final int OPERATION_TYPE_ALBUM = 0;//从相册选择
    public static final int OPERATION_TYPE_CAMEAR = 1;//拍照
    public static final int OPERATION_TYPE_CANCLE = 2;//取消

    public UpDataUserHeadDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
    }

    public UpDataUserHeadDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView(){
        Window window = getWindow();
        // Anchors the panel at the bottom with full screen width and a height that follows the
        // layout.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.select_head_dialog);

        // The views are looked up on the window after setContentView. Looking them up earlier
        // would return null, and the listener calls below would throw.
        tv_album = window.findViewById(R.id.btn_pick_photo);
        tv_camear = window.findViewById(R.id.btn_take_photo);
        tv_cancel = window.findViewById(R.id.btn_cancel);
        tv_album.setOnClickListener(this);
        tv_camear.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the dialog is shown still receives
        // the clicks.
        int id = v.getId();
        switch (id){
            case R.id.btn_pick_photo:
                //打开相册
                if (getOnItemClick() != null){
                    getOnItemClick().onItemClick(OPERATION_TYPE_ALBUM);
                }
                break;
            case R.id.btn_take_photo:
                //打开拍照
                if (getOnItemClick() != null){
                    getOnItemClick().onItemClick(OPERATION_TYPE_CAMEAR);
                }
                break;
            case R.id.btn_cancel:
                //取消
                if (getOnItemClick() != null){
                    getOnItemClick().onItemClick(OPERATION_TYPE_CANCLE);
                }
                break;
        }
    }

    /**
     * Null until setOnItemClick is called; while it is null, taps are dropped.
     */
    private OnDialogItemOnClickListener onItemClick;

    public OnDialogItemOnClickListener getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnDialogItemOnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for the three buttons; itemType is one of the OPERATION_TYPE constants above.
     */
    public interface OnDialogItemOnClickListener{
        void onItemClick(int itemType);
    }
}
