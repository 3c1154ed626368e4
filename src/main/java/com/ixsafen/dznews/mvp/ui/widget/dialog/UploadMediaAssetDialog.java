/*
 * Offers a bottom panel for adding material: pick from the album, take a photo, record a video, or
 * cancel. Each button carries its operation code as a view tag, and onClick forwards that tag to
 * the registered listener. Adding a button therefore only needs a tag and a listener. The video
 * button and its divider are hidden unless the three-argument constructor asks for them. The
 * dialog never dismisses itself, so the listener has to close it, cancel included.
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

/**
 * 选择/拍摄/录制图片/视频弹窗
 */
public class UploadMediaAssetDialog extends Dialog implements View.OnClickListener {

    private Button tv_album;
    private Button tv_camera;
    private Button tv_video;
    private Button tv_cancel;
    private Context mContext;

    public static final int OPERATION_TYPE_ALBUM = 0;//从相册选择
    public static final int OPERATION_TYPE_CAMERA = 1;//拍照
    /**
     * Video is 3 and cancel is 2, so listeners must compare against the constants rather than
     * assume declaration order.
     */
    public static final int OPERATION_TYPE_VIDEO = 3;
    public static final int OPERATION_TYPE_CANCEL = 2;//取消

    public UploadMediaAssetDialog(@NonNull Context context) {
        // Uses the platform default dialog theme and always hides the video option.
        super(context);
        mContext = context;
        initView(false);
    }


    public UploadMediaAssetDialog(@NonNull Context context, @StyleRes int themeResId , boolean isShowVideoBtn) {
        super(context, themeResId);
        mContext = context;
        initView(isShowVideoBtn);
    }

    private void initView(boolean isShowVideoBtn) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.layout_dialog_add_material);

        tv_album = window.findViewById(R.id.btn_pick_photo);
        tv_camera = window.findViewById(R.id.btn_take_photo);
        tv_video = window.findViewById(R.id.btn_take_video);
        tv_cancel = window.findViewById(R.id.btn_cancel);
        tv_album.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Tags are boxed Integers, and onClick unboxes them with an int cast, so a tag of any
        // other type would throw ClassCastException.
        tv_camera.setTag(OPERATION_TYPE_CAMERA);
        tv_video.setTag(OPERATION_TYPE_VIDEO);
        tv_album.setTag(OPERATION_TYPE_ALBUM);
        tv_cancel.setTag(OPERATION_TYPE_CANCEL);

        // The hidden video button keeps its listener and tag, but while it is GONE it cannot be
        // tapped.
        if (!isShowVideoBtn) {
            window.findViewById(R.id.btn_take_video).setVisibility(View.GONE);
            window.findViewById(R.id.video_divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored, and taps are dropped while no listener is set.
        if (v.getTag() != null) {
            int tag = (int) v.getTag();
            if (getOnItemClick() != null) {
                getOnItemClick().onItemClick(tag);
            }
        }
    }

    /**
     * Null until setOnItemClick is called.
     */
    private OnDialogItemOnClickListener onItemClick;

    public OnDialogItemOnClickListener getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnDialogItemOnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnDialogItemOnClickListener {
        void onItemClick(int itemType);
    }
}
