/*
 * Mosaic screen: loads the argument image into an IMGView, posts a switch to IMGMode.MOSAIC, and
 * wires save, cancel and a revert button. Save passes saveBitmap's result to the
 * OnBitmapEditFinishListener, revert calls undoMosaic, and cancel only notifies the listener. The
 * fragment is hidden rather than removed, so setOriginalBitmap can load a new image into the same
 * view. That call needs onCreateView to have run, and save or cancel need
 * setBitmapEditFinishListener.
 */
package com.lantavel.picture_edit.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

/**
 * Fragment use to add mosaic to picture.
 */
public class PictureMosaicFragment extends Fragment implements View.OnClickListener {

    /**
     * bitmap to show in editing area.
     */
    private Bitmap mCurrentBitmap;

    /**
     * The IMGView canvas that receives the mosaic mode, undo and save calls. It is set to null in
     * onDestroy.
     */
    private IMGView mPictureIv;

    /**
     * edit Finish listener, which will be called after mosaic changes and dismiss the fragment.
     */
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * views
     */
    private LinearLayout mBottomSaveOrCancelContainerLl;
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;
    private ImageView mMosaicRevert;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mosaic, container, false);
        mBottomSaveOrCancelContainerLl = view.findViewById(R.id.bottom_container_save_cancel_ll);
        mPictureIv = view.findViewById(R.id.image_canvas);
        mBottomSaveIb = view.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = view.findViewById(R.id.tv_title);
        mMosaicRevert = view.findViewById(R.id.mosaic_revert);
        // The revert button shares this fragment's onClick, which tells the buttons apart by
        // reference.
        mMosaicRevert.setOnClickListener(this);

        mBottomTitleTv.setText(R.string.mosaic_name);
        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);
        initBitmap();
        // Posted, so the mode is set after the view is attached rather than during creation.
        mPictureIv.post(new Runnable() {
            @Override
            public void run() {
                mPictureIv.setMode(IMGMode.MOSAIC);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initBitmap() {
        Bundle bundle = getArguments();
        // The fragment needs arguments. A missing URI or a failed decode leaves the canvas empty
        // and mCurrentBitmap unchanged.
        Uri imageUri = bundle.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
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
        if (v == mBottomSaveIb) {
            // The bitmap comes straight from saveBitmap. There is no clip step before it, unlike
            // in the crop fragment.
            Bitmap bitmap = mPictureIv.saveBitmap();
            // The hide is committed, and so scheduled, before the listener runs. The listener is
            // used without a null check.
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(bitmap);
        } else if (v == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        } else if (v == mMosaicRevert) {
            mPictureIv.undoMosaic();
        }
    }

    /**
     * set original Bitmap, which will be shown in editing area
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            mCurrentBitmap = bitmap;
            // undoMosaic is called before the new image is set. A null bitmap skips both calls and
            // keeps the current image.
            mPictureIv.undoMosaic();
            mPictureIv.setImageBitmap(mCurrentBitmap);
        }
    }

    /**
     * set OnBitmapEditFinishListener listener which will be called after mosaic changes.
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
        // Hidden, not removed, so the same IMGView can take a new image later.
        transaction.hide(this);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the image that was loaded or set is recycled. The saved bitmap went to the listener
        // and is not held here.
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        mPictureIv = null;
    }
}
