/*
 * Adjusts the brightness, contrast and saturation of the picture using one SeekBar that drives a
 * PhotoEnhance. Tapping one of the three labels makes it the current type, highlights its icon,
 * shows the bar and restores that type's last released progress. Each progress change sets the
 * matching value on PhotoEnhance and replaces mBitmap with the processed result shown in the
 * ImageView. The initial type hides the bar, resets all three stored progresses to
 * DEFAULT_PROGRESS and binds PhotoEnhance to the current mBitmap. Save hands mBitmap to the
 * listener, cancel reports cancellation, and both hide the fragment.
 */
package com.lantavel.picture_edit.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.PhotoEnhance;

public class PictureAdjustFragment extends Fragment implements View.OnClickListener {

    /**
     * Type codes for mCurrentType. They differ from the codes PhotoEnhance.handleImage takes,
     * which onProgressChanged maps separately.
     */
    private static final int INIT_TYPE = 0;
    private static final int BRIGHTNESS_TYPE = 1;
    private static final int SATURATION_TYPE = 2;
    private static final int CONTRAST_TYPE = 3;
    /**
     * Starting value for all three adjustments. Selecting INIT_TYPE writes it to the bar and to
     * all three stored progress values.
     */
    public final int DEFAULT_PROGRESS = 127;
    private ImageView mPictureIv;
    private ImageButton mSaveIb;
    private ImageButton mCancelIb;
    private TextView mTitleTv;
    private LinearLayout mSeekBarLl;
    private SeekBar mSeekBar;
    private TextView mBrightnessTv;
    private TextView mContrastTv;
    private TextView mSaturationTv;
    /**
     * Index 0 is the gray color for unselected labels and index 1 is the color for the selected
     * one. It is filled lazily in setAllButtonStatus.
     */
    private int[] mTextColorArrs;
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * Stays -1 until onCreateView selects INIT_TYPE. With -1 or INIT_TYPE, a progress change
     * matches no case in onProgressChanged and only shows mBitmap again.
     */
    private int mCurrentType = -1;
    /**
     * Holds the loaded picture and, after any adjustment, the latest output of handleImage. Save
     * hands this bitmap to the listener, and onDestroy recycles it.
     */
    private Bitmap mBitmap;
    private PhotoEnhance mPhotoEnhance;
    /**
     * Last released progress for each type, stored in onStopTrackingTouch and put back on the bar
     * when the user returns to that type.
     */
    private int mSProgress;
    private int mCProgress;
    private int mBProgress;

    public PictureAdjustFragment() {

    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener listener) {
        mBitmapEditFinishListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_adjust, container, false);

        mPictureIv = view.findViewById(R.id.iv_pic);
        mSaveIb = view.findViewById(R.id.ib_picture_edit_bottom_save);
        mCancelIb = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mTitleTv = view.findViewById(R.id.tv_title);
        mSeekBarLl = view.findViewById(R.id.ll_seekbar);
        mSeekBar = view.findViewById(R.id.seekbar);
        mBrightnessTv = view.findViewById(R.id.tv_brightness);
        mContrastTv = view.findViewById(R.id.tv_contrast);
        mSaturationTv = view.findViewById(R.id.tv_saturation);

        mBrightnessTv.setOnClickListener(this);
        mContrastTv.setOnClickListener(this);
        mSaturationTv.setOnClickListener(this);
        mCancelIb.setOnClickListener(this);
        mSaveIb.setOnClickListener(this);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // handleImage: 0 饱和度, 1 亮度, 2 对比度
                switch (mCurrentType) {
                    // Maps type codes to handleImage codes: brightness 1 to 1, contrast 3 to 2,
                    // saturation 2 to 0. For example, with contrast selected, dragging to 90 calls
                    // setContrast(90) and then handleImage(2).
                    case BRIGHTNESS_TYPE:
                        mPhotoEnhance.setBrightness(i);
                        mBitmap = mPhotoEnhance.handleImage(1);
                        break;
                    case CONTRAST_TYPE:
                        mPhotoEnhance.setContrast(i);
                        mBitmap = mPhotoEnhance.handleImage(2);
                        break;
                    case SATURATION_TYPE:
                        mPhotoEnhance.setSaturation(i);
                        mBitmap = mPhotoEnhance.handleImage(0);
                        break;
                }
                // Skips the view update while mBitmap is null, for example when no picture was
                // loaded from the arguments.
                if (mBitmap != null) {
                    mPictureIv.setImageBitmap(mBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a drag stores a value. Progress set in code by onClick or
                // INIT_TYPE never reaches these fields.
                switch (mCurrentType) {
                    case BRIGHTNESS_TYPE:
                        mBProgress = seekBar.getProgress();
                        break;
                    case CONTRAST_TYPE:
                        mCProgress = seekBar.getProgress();
                        break;
                    case SATURATION_TYPE:
                        mSProgress = seekBar.getProgress();
                        break;
                }
            }
        });
        // initBitmap must run before setCurrentType(INIT_TYPE), because INIT_TYPE builds
        // PhotoEnhance from whatever mBitmap holds at that moment.
        initBitmap();
        mTitleTv.setText(R.string.adjust_name);
        setCurrentType(INIT_TYPE);

        return view;
    }

    private void initBitmap() {
        // getArguments() is used without a null check, so an arguments Bundle is required. Without
        // a decodable URI, mBitmap stays null and PhotoEnhance is built with null.
        Bundle arguments = getArguments();
        Uri imageUri = arguments.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), imageUri);
            if (bitmap != null) {
                mBitmap = bitmap;
                mPictureIv.setImageBitmap(mBitmap);
            }
        }
    }

    private void setAllButtonStatus(int type) {
        // Built on the first call, the INIT_TYPE selection in onCreateView, before any
        // setButtonDrawable call reads it.
        if (mTextColorArrs == null) {
            mTextColorArrs = new int[]{
                    getContext().getResources().getColor(R.color.picture_edit_adjust_text_gray),
                    getContext().getResources().getColor(R.color.picture_edit_adjust_text)
            };
        }
        // Each adjustment type gives its own label the colored icon and the selected color, grays
        // the other two and shows the bar. INIT_TYPE grays all three and hides the bar.
        switch (type) {
            case BRIGHTNESS_TYPE:
                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_brightness, false);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                mSeekBarLl.setVisibility(View.VISIBLE);
                break;
            case CONTRAST_TYPE:
                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_contrast, false);
                mSeekBarLl.setVisibility(View.VISIBLE);
                break;
            case INIT_TYPE:
                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                mSeekBarLl.setVisibility(View.GONE);
                // mCurrentType is already INIT_TYPE here, so the change event this reset may fire
                // applies no adjustment.
                mSeekBar.setProgress(DEFAULT_PROGRESS);
                mBProgress = mSProgress = mCProgress = DEFAULT_PROGRESS;
                if (mPhotoEnhance == null) {
                    // Created once. Later INIT_TYPE selections, such as the one from
                    // setOriginalBitmap, rebind the same instance to the new mBitmap.
                    mPhotoEnhance = new PhotoEnhance(mBitmap);
                } else {
                    mPhotoEnhance.setBitmap(mBitmap);
                }
                break;
            case SATURATION_TYPE:
                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_saturation, false);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                mSeekBarLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void setButtonDrawable(TextView textView, int id, boolean gray) {
        Drawable draw = getActivity().getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. The icon goes above the text.
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        textView.setCompoundDrawables(null, draw, null, null);
        textView.setTextColor(gray ? mTextColorArrs[0] : mTextColorArrs[1]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // setCurrentType runs before setProgress, so any change event fired by setProgress reaches
        // the new type. Example: brightness is released at 200 and then contrast is tapped, so the
        // bar moves to mCProgress (127 by default) and applies setContrast(127). Tapping
        // brightness again restores 200 and applies brightness again.
        if (id == R.id.tv_brightness) {
            setCurrentType(BRIGHTNESS_TYPE);
            mSeekBar.setProgress(mBProgress);
        } else if (id == R.id.tv_contrast) {
            setCurrentType(CONTRAST_TYPE);
            mSeekBar.setProgress(mCProgress);
        } else if (id == R.id.tv_saturation) {
            setCurrentType(SATURATION_TYPE);
            mSeekBar.setProgress(mSProgress);
        } else if (id == R.id.ib_picture_edit_bottom_save) {
            // Saves whatever mBitmap holds: the original picture if nothing was dragged, otherwise
            // the latest processed output.
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(mBitmap);
        } else if (id == R.id.ib_picture_edit_bottom_cancel) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        }
    }

    private void setCurrentType(int currentType) {
        mCurrentType = currentType;
        setAllButtonStatus(mCurrentType);
    }

    /**
     * A null argument is ignored. Otherwise the view must already exist, and selecting INIT_TYPE
     * hides the bar, resets all stored progresses to DEFAULT_PROGRESS and points PhotoEnhance at
     * the new picture.
     */
    public void setOriginalBitmap(Bitmap originalBitmap) {
        if (originalBitmap != null) {
            mPictureIv.setImageBitmap(originalBitmap);
            mBitmap = originalBitmap;
            setCurrentType(INIT_TYPE);
        }
    }

    /**
     * 隐藏该Fragment
     */
    private void dismissFragment() {
        // hide keeps the fragment and its views alive, so setOriginalBitmap can reuse them when it
        // is shown again.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the current mBitmap, which may be the bitmap passed to setOriginalBitmap or the
        // last result handed to the listener, so neither may be used after destroy.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }
}
