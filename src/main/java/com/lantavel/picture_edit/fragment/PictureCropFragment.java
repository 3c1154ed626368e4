/*
 * Crop screen: loads the image named by the "EXTRA_PIC_EDIT_IMAGE_URI" argument into an IMGView,
 * posts a switch to IMGMode.CLIP, and routes bottom-bar clicks to that view. Save calls doClip and
 * then saveBitmap, and hands the result to the OnBitmapEditFinishListener; cancel only notifies
 * the listener. Both hide the fragment rather than remove it, so the same views stay alive and
 * setOriginalBitmap can load a new image into them later. A bottom dialog sets fixed aspect ratios
 * through resetRation.
 */
package com.lantavel.picture_edit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

/**
 * Fragment use to crop picture
 */
public class PictureCropFragment extends Fragment implements View.OnClickListener{
    /**
     * bitmap to show in editing area
     */
    private Bitmap mCurrentBitmap;

    /**
     * Editing canvas that receives every crop action: clip, reset, rotate, ratio and save. It is
     * set to null in onDestroy.
     */
    private IMGView mImgView;

    /**
     * edit Finish listener, which will be called after crop area changes and dismiss the fragment.
     */
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * views
     */
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;
    private TextView mBottomReduceTv;
    private ImageView mBottomRotate;
    private ImageView mBottomRatio;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_crop, container, false);
        mImgView = view.findViewById(R.id.image_canvas);
        mBottomSaveIb = view.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = view.findViewById(R.id.tv_title);
        mBottomReduceTv = view.findViewById(R.id.ib_picture_crop_bottom_reduce);
        mBottomRotate = view.findViewById(R.id.ib_picture_crop_bottom_rotate);
        mBottomRatio = view.findViewById(R.id.ib_picture_crop_bottom_ratio);
        mBottomTitleTv.setText(R.string.crop_name);
        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);
        mBottomReduceTv.setOnClickListener(this);
        mBottomRotate.setOnClickListener(this);
        mBottomRatio.setOnClickListener(this);
        // This must come after the findViewById calls, because initBitmap writes into mImgView.
        initBitmap();
        // The mode change is posted, so it runs later on the UI thread after the view is attached
        // rather than while the view is being created.
        mImgView.post(new Runnable() {
            @Override
            public void run() {
                mImgView.setMode(IMGMode.CLIP);
            }
        });
        return view;
    }

    private void initBitmap() {
        // The fragment needs arguments. A missing URI or an image that cannot be decoded leaves
        // the canvas empty and mCurrentBitmap unchanged.
        Bundle bundle = getArguments();
        Uri imageUri = bundle.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), imageUri);
            if (bitmap != null) {
                mCurrentBitmap = bitmap;
                mImgView.setImageBitmap(mCurrentBitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the stored fields, so only the five buttons wired
        // in onCreateView reach a branch.
        if (v == mBottomSaveIb) {
            // doClip runs before saveBitmap, so the bitmap passed on is taken after the clip step.
            mImgView.doClip();
            Bitmap newBitmap = mImgView.saveBitmap();
            // The hide transaction is committed before the listener is called. commit only
            // schedules it, so the listener runs while the fragment is still shown.
            // setBitmapEditFinishListener must have been called first, because the listener is
            // used here without a check.
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(newBitmap);
        } else if (v == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        } else if (v == mBottomReduceTv) {
            mImgView.resetClip();
        } else if (v == mBottomRotate) {
            mImgView.doRotate();
        } else if (v == mBottomRatio) {
            showRatioSelectDialog();
        }
    }

    /**
     * show ratio select dialog
     */
    private void showRatioSelectDialog() {

        // The BottomDialog style, together with the bottom gravity set below, shows the dialog as
        // a sheet along the bottom edge of the screen.
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
        bottomDialog.setContentView(contentView);

        contentView.findViewById(R.id.ratio_1_1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mImgView.resetRation(1);
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.ratio_4_3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each value is the second number of the ratio divided by the first: 4:3 gives 3/4
                // = 0.75, 16:9 gives 9/16 = 0.5625, and 1:1 gives 1.
                mImgView.resetRation(0.75F);
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.ratio_16_9).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mImgView.resetRation(0.5625F);
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.ratio_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // After setContentView the content view has layout params from its new parent, so they can
        // be changed here. The width becomes the full display width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * set original Bitmap, which will be shown in editing area
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current image stays. This needs onCreateView to have
        // run, since mImgView is set there.
        if (bitmap != null) {
            mCurrentBitmap = bitmap;
            mImgView.setImageBitmap(mCurrentBitmap);
        }
    }

    /**
     * set OnBitmapEditFinishListener listener which will be called after crop area changes.
     */
    public void setBitmapEditFinishListener(OnBitmapEditFinishListener listener) {
        mBitmapEditFinishListener = listener;
    }

    /**
     * dismiss the fragment
     */
    private void dismissFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is hidden, not removed, so it stays in the manager with its views and can
        // be shown again with a new image.
        transaction.hide(this);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only mCurrentBitmap is recycled. The bitmap from saveBitmap went to the listener and is
        // not held by this fragment.
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        mImgView = null;
    }
}
