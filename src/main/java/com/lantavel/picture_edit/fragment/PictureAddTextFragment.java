/*
 * Lets the user type text and place it on the picture as a sticker. When the view is created, it
 * loads the picture from the URI in the arguments and opens a text dialog straight away. The
 * dialog returns an IMGText through onText, which adds it to the IMGView with this fragment as the
 * IMGAddOneListener, and addOneClick reopens the same dialog for another piece of text. Save and
 * cancel hide the fragment and report to the listener, which must be set first. setOriginalBitmap
 * reuses the existing views when the fragment is shown again.
 */
package com.lantavel.picture_edit.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGText;
import com.lantavel.picture_edit.listener.IMGAddOneListener;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyTextEditDialog;

public class PictureAddTextFragment extends Fragment implements View.OnClickListener, XyTextEditDialog.Callback, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, IMGAddOneListener {
    // 下方保存和取消的父布局
    private LinearLayout mBottomSaveOrCancelContainerLl;
    // 唯一的ImageView
    private IMGView mPictureIv;
    // 底部保存按钮
    private ImageButton mBottomSaveIb;
    // 底部取消按钮
    private ImageButton mBottomCancelIb;
    // 底部标题
    private TextView mBottomTitleTv;
    // 编辑完成的监听
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    // 当前要编辑的bitmap
    private Bitmap mCurrentBitmap;

    /**
     * Created on first use by showAddOneDialog and reused afterwards, so its show and dismiss
     * listeners are registered only once.
     */
    private XyTextEditDialog mTextDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_text, container, false);
        // 底部保存和取消的父布局
        mBottomSaveOrCancelContainerLl = view.findViewById(R.id.bottom_container_save_cancel_ll);
        // 图片
        mPictureIv = view.findViewById(R.id.image_canvas);
        // 底部保存按钮
        mBottomSaveIb = view.findViewById(R.id.ib_picture_edit_bottom_save);
        // 底部取消按钮
        mBottomCancelIb = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        // 中间显示的标题
        mBottomTitleTv = view.findViewById(R.id.tv_title);
        mBottomTitleTv.setText(R.string.text_name);

        // 底部按钮添加点击监听
        mBottomCancelIb.setOnClickListener(this);
        // Buttons are matched in onClick by reference. The picture is loaded before the dialog
        // opens, so the canvas already holds it when text comes back.
        mBottomSaveIb.setOnClickListener(this);
        // 初始化bitmap
        initBitmap();
        // 展示弹框
        showAddOneDialog();

        return view;
    }

    /**
     * 初始化bitmap
     */
    private void initBitmap() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle. A missing URI or a failed decode leaves the canvas unchanged.
        Bundle arguments = getArguments();
        Uri imageUri = arguments.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), imageUri);
            if (bitmap != null) {
                mCurrentBitmap = bitmap;
                mPictureIv.setImageBitmap(mCurrentBitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The canvas is read before the hide is requested. commit only schedules the transaction,
        // so the listener is notified before the fragment disappears.
        if (v == mBottomSaveIb) {
            Bitmap bitmap = mPictureIv.saveBitmap();
            dismissFragment();
            // 通知编辑完成
            mBitmapEditFinishListener.bitmapEditFinish(bitmap);
        } else if (v == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        }
    }

    /**
     * 设置初始图片
     */
    public void setOriginalBitmap(Bitmap originalBitmap) {
        // A null argument is ignored. This needs onCreateView to have run, because it writes
        // straight to mPictureIv.
        if (originalBitmap != null) {
            mCurrentBitmap = originalBitmap;
            mPictureIv.setImageBitmap(mCurrentBitmap);
        }
    }

    /**
     * 设置图片编辑完成的监听
     */
    public void setBitmapEditFinishListener(OnBitmapEditFinishListener listener) {
        mBitmapEditFinishListener = listener;
    }

    @Override
    public void onText(IMGText text) {
        // Passing this as the IMGAddOneListener lets the canvas call addOneClick later, which
        // reopens the same dialog instance.
        mPictureIv.addStickerText(text, this);
    }

    @Override
    public void addOneClick() {
        showAddOneDialog();
    }

    /**
     * Lazy creation means every call after the first only calls show() on the same dialog, keeping
     * the listeners attached once.
     */
    private void showAddOneDialog() {
        if (mTextDialog == null) {
            mTextDialog = new XyTextEditDialog(getContext(), this);
            mTextDialog.setOnShowListener(this);
            mTextDialog.setOnDismissListener(this);
        }
        mTextDialog.show();
    }

    /**
     * 隐藏该Fragment
     */
    private void dismissFragment() {
        // hide keeps the fragment and its views, so setOriginalBitmap can load a new picture into
        // the same canvas later.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the picture last set by initBitmap or setOriginalBitmap, so a bitmap handed to
        // setOriginalBitmap must not be used by the caller after destroy.
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        mPictureIv = null;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
