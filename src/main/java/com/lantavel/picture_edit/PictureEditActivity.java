/*
 * Loads a picture whose path arrives in the launching intent, compresses it with Luban and shows
 * it, then lets the user run editing tools as fragments placed in the frame layout over the
 * picture. Each tool receives the current bitmap written to a file Uri and reports back through
 * bitmapEditFinish or bitmapEditCancel. A finished edit is appended to mAllBitmapList, and
 * mCurrentStep indexes that list for the back and forward buttons. The top and bottom button bars
 * are hidden while a tool is open and shown again when it finishes, is cancelled or is dismissed
 * with the back key. Saving writes the current bitmap to a file, returns its path to the caller
 * and adds it to the media store, while onDestroy recycles the kept bitmaps and deletes the
 * recorded temporary files.
 */
package com.lantavel.picture_edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantavel.picture_edit.fragment.PictureAddImageFragment;
import com.lantavel.picture_edit.fragment.PictureAddTextFragment;
import com.lantavel.picture_edit.fragment.PictureAdjustFragment;
import com.lantavel.picture_edit.fragment.PictureCropFragment;
import com.lantavel.picture_edit.fragment.PictureFilterFragment;
import com.lantavel.picture_edit.fragment.PictureMosaicFragment;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * "图片编辑"界面
 */
public class PictureEditActivity extends FragmentActivity
        implements View.OnClickListener, OnBitmapEditFinishListener {

    /**
     * 图片编辑模块入口(请参照如下常量的名称), intent 需要添加的数据
     * putExtra(EXTRA_IMAGE_URI, path);
     */
    public static final String EXTRA_IMAGE_URI = "EXTRA_PIC_EDIT_IMAGE_URI";
    /* 功能(模块) intent 传递的key */
    // 调整功能
    public static final String PICTURE_EDIT_ADJUST = "PICTURE_EDIT_ADJUST";
    // 水印功能（添加图片）
    public static final String PICTURE_EDIT_WATERMARK = "PICTURE_EDIT_WATERMARK";
    // 马赛克功能
    public static final String PICTURE_EDIT_MOSAIC = "PICTURE_EDIT_MOSAIC";
    // 文字功能（添加文字）
    public static final String PICTURE_EDIT_ADDTEXT = "PICTURE_EDIT_ADDTEXT";
    // 剪裁功能
    public static final String PICTURE_EDIT_CROP = "PICTURE_EDIT_CROP";
    // 滤镜功能
    public static final String PICTURE_EDIT_FILTER = "PICTURE_EDIT_FILTER";

    private static final String TAG = "PictureEditActivity";
    public static final int PICTURE_EDIT_REQUEST = 388;
    /**
     * Extra key under which the save branch of onClick puts the absolute path of the written file
     * in the result intent.
     */
    public static final String PICTURE_EDIT_PATH = "XY_PICTURE_EDIT_RESULT";
    public static final int PICTURE_EDIT_RESULT = 388;

    /**
     * These two bars are hidden while a tool fragment covers the picture;
     * showTopAndBottomContainer switches both together.
     */
    private RelativeLayout mTopContainRl;
    private LinearLayout mBottomContainLl;
    private FrameLayout mFrameLayout;

    private ImageView mPictureIv;
    private ImageButton mCancelIb;
    private ImageButton mSaveIb;
    private ImageButton mBackIb;
    private ImageButton mForwardIb;
    private ImageButton mAdjustIb;
    private ImageButton mWaterMarkIb;
    private ImageButton mMosaicIb;
    private ImageButton mTextIb;
    private ImageButton mCropIb;
    private ImageButton mFilterIb;

    // 图片编辑各选项Fragment的管理类
    private FragmentManager mFragmentManager;

    // 调整模块
    private PictureAdjustFragment mAdjustFragment;
    // 添加图片模块
    private PictureAddImageFragment mAddImageFragment;
    // 马赛克模块
    private PictureMosaicFragment mMosaicFragment;
    // 添加文字模块
    private PictureAddTextFragment mAddTextFragment;
    // 裁切模块
    private PictureCropFragment mCropFragment;
    // 滤镜模块
    private PictureFilterFragment mFilterFragment;

    // 当前的Fragment模块
    private Fragment mCurrentFragment;

    /**
     * Same object as this, set in onCreate before initBitmap needs it for Luban and for
     * convertBitmapToUri.
     */
    private Context mContext;

    // 当前的图片Bitmap
    private Bitmap mCurrentBitmap;

    /**
     * 图片编辑过程中的所有Bitmap(每次操作完图片(如添加马赛克,添加文字,调整等),都将保存一个对应的Bitmap到该集合中)
     * <p>
     * 用于实行图片操作的前进与后退
     */
    private List<Bitmap> mAllBitmapList;
    // 编辑过程中生成的所有图片文件的Uri
    private List<Uri> mAllBitmapUriList;
    // 当前所在的步骤(mAllBitmapList中的位置)
    private int mCurrentStep = -1;

    // 存放原始图片的path,用于加载显示时,压缩图片(避免图片过大,加载缓慢,甚至OOM)
    private String mOriginalPath;

    /**
     * The lists and fragment manager are created before initWidget and initBitmap, because the
     * compression callback and later clicks write into them. Compression finishes later, so right
     * after onCreate mCurrentBitmap is still null and mCurrentStep is -1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_edit);
        // 初始化图片编辑所用的全部Bitmap的集合类
        mAllBitmapList = new ArrayList<>();
        mAllBitmapUriList = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();

        mContext = this;

        // 布局初始化
        initWidget();
        // 初始化Bitmap
        initBitmap();
        // 设置图片编辑底部的功能是否可见
        setBottomButtonFunctionVisibie();
    }

    /**
     * 设置图片编辑底部的功能是否可见
     */
    private void setBottomButtonFunctionVisibie() {
        // Each tool button is shown only when the caller put a true boolean extra under its key; a
        // missing extra hides it, so a caller passing no extras gets no tool buttons at all.
        mAdjustIb.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_ADJUST, false) ? View.VISIBLE : View.GONE);
        mWaterMarkIb.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_WATERMARK, false) ? View.VISIBLE : View.GONE);
        mMosaicIb.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_MOSAIC, false) ? View.VISIBLE : View.GONE);
        mTextIb.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_ADDTEXT, false) ? View.VISIBLE : View.GONE);
        mCropIb.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_CROP, false) ? View.VISIBLE : View.GONE);
        mFilterIb.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_FILTER, false) ? View.VISIBLE : View.GONE);
    }

    /**
     * 压缩图片成功后的回调方法
     *
     * @param file
     */
    private void compressBitmapSuccess(File file) {
        // First entry of the history: mCurrentStep goes from -1 to 0 and the compressed bitmap
        // becomes index 0. Back and forward stay disabled from initWidget, since the button-state
        // update is not called here.
        mCurrentBitmap = BitmapUtils.getBitmapByFile(file);

        mCurrentStep++;
        mAllBitmapList.add(mCurrentBitmap);

        mPictureIv.setImageBitmap(mCurrentBitmap);

        // The compressed file's Uri is recorded so that onDestroy deletes it along with the other
        // generated files. A picture too small to compress comes back as is: it stays the caller's.
        if (!file.getAbsolutePath().equals(new File(mOriginalPath).getAbsolutePath())) {
            mAllBitmapUriList.add(Uri.fromFile(file));
        }

        Log.d("step_log", "mCurrentStep : " + mCurrentStep + "           mBitmapListsize : " + mAllBitmapList.size());
    }

    /**
     * 初始化Bitmap
     */
    private void initBitmap() {
        Intent intent = getIntent();
        // Without an intent or a path nothing is loaded: mCurrentBitmap stays null and any tool
        // opened later gets a null Uri from getUriByBitmap.
        if (intent == null) {
            return;
        }
        String path = intent.getStringExtra(EXTRA_IMAGE_URI);
        if (path == null) {
            return;
        }
        // Kept so compressBitmapSuccess can tell whether Luban handed back this same file instead
        // of a new compressed copy, which is what happens for pictures under the ignoreBy(200)
        // threshold.
        mOriginalPath = path;

        // 使用Luban压缩图片
        Luban.with(mContext)
                .load(path) // 传人要压缩的图片
                .ignoreBy(200) // 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { // 设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        compressBitmapSuccess(file);
                    }

                    // On failure only a log line is written; the history stays empty and
                    // mCurrentStep stays -1.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.d("picture_edit", "Luban compress image error : " + e.getMessage());
                    }
                }).launch();   // 启动压缩
    }

    /**
     * Dispatches by view id; the two bottom edit ids have empty branches, so a click on them has
     * no effect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_picture_edit_cancel) {
            // 取消按钮(顶部左侧)
            finish();

        } else if (id == R.id.ib_picture_edit_save) {
            // 保存按钮(顶部右侧)
            File file = BitmapUtils.generateFileByBitmap(this, mCurrentBitmap);

            // 将存入的数据存入
            Intent intent = new Intent();
            // The caller reads the saved file's absolute path under PICTURE_EDIT_PATH. The result
            // is set before the media store step, so it is returned even if that step throws.
            intent.putExtra(PICTURE_EDIT_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, intent);


            Log.d("picture_edit", "file path : " + file.getAbsolutePath());

            // 通知图库更新
            try {
                // insertImage adds a gallery entry titled with the current time in milliseconds,
                // and the scan broadcast asks the media scanner to index the file itself. A
                // FileNotFoundException is only printed, and the activity still finishes.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + "", null);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            finish();

        } else if (id == R.id.ib_picture_edit_back) {
            // 回退
            mCurrentStep--;
            // There is no bounds check here: stepping back works because
            // changeBackStepAndForwardImageButtonStatus disables the back button at step 0.
            // Example: with three bitmaps at step 2, back gives step 1 with both buttons enabled,
            // and back again gives step 0 with back disabled.
            mCurrentBitmap = mAllBitmapList.get(mCurrentStep);
            mPictureIv.setImageBitmap(mCurrentBitmap);
            // 改变回退,前进按钮的状态
            changeBackStepAndForwardImageButtonStatus();

        } else if (id == R.id.ib_picture_edit_forward) {
            // 前进
            mCurrentStep++;
            // Likewise relies on the forward button being disabled whenever mCurrentStep is the
            // last index of mAllBitmapList.
            mCurrentBitmap = mAllBitmapList.get(mCurrentStep);
            mPictureIv.setImageBitmap(mCurrentBitmap);
            // 改变回退,前进按钮的状态
            changeBackStepAndForwardImageButtonStatus();

        } else if (id == R.id.ib_picture_edit_adjust) {
            // 调整
            showAdjustFragment();

        } else if (id == R.id.ib_picture_edit_watermark) {
            // 水印(添加图片)
            showAddImageFragment();

        } else if (id == R.id.ib_picture_edit_mosaic) {
            // 马赛克
            showMosaicFragment();

        } else if (id == R.id.ib_picture_edit_text) {
            // 添加文字
            showAddTextFragment();

        } else if (id == R.id.ib_picture_edit_crop) {
            // 剪裁
            showCropFragment();

        } else if (id == R.id.ib_picture_edit_filter) {
            // 滤镜
            showFilterFragment();

        } else if (id == R.id.ib_picture_edit_bottom_save) {
            // 底部编辑状态的"确定"按钮

        } else if (id == R.id.ib_picture_edit_bottom_cancel) {
            // 底部编辑状态的"取消"按钮

        }
    }

    /**
     * 隐藏某各Fragment
     *
     * @param fragment
     */
    private void dismissFragment(Fragment fragment) {
        // Fallback only; onCreate already sets the manager.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The fragment is hidden, not removed, so it stays attached. The watermark, mosaic, text
        // and crop tools remove the old instance the next time they open, while adjust and filter
        // are shown again.
        transaction.hide(fragment);
        transaction.commit();
        // 显示顶部和底部容器
        showTopAndBottomContainer(true);
    }

    /**
     * 显示或隐藏图片编辑页面顶部和底部装有按钮的容器
     *
     * @param visible
     */
    private void showTopAndBottomContainer(boolean visible) {
        if (visible) {
            mTopContainRl.setVisibility(View.VISIBLE);
            mBottomContainLl.setVisibility(View.VISIBLE);
        } else {
            mTopContainRl.setVisibility(View.GONE);
            mBottomContainLl.setVisibility(View.GONE);
        }
    }

    /**
     * OnBitmapEditFinishListener的方法,作为局部的Fragment操作图片执行完毕后,向该Activity发送的消息(回调方法)
     * <p>
     * 功能是讲Fragment中编辑好的图片显示在该Activity内
     *
     * @param bitmap
     */
    @Override
    public void bitmapEditFinish(Bitmap bitmap) {
        // 显示顶部和底部容器
        showTopAndBottomContainer(true);

        // A null result, or the very bitmap already shown, adds no history step; the bars are
        // restored first in every case.
        if (bitmap == null) {
            return;
        }
        if (bitmap == mCurrentBitmap) {
            return;
        }
        // Editing after stepping back discards the forward branch. Example: four bitmaps at step
        // 1, so indices 3 and 2 are dropped, the new bitmap becomes index 2 and mCurrentStep
        // becomes 2.
        mAllBitmapList = removeListStartByPosition(mAllBitmapList, mCurrentStep);
        mCurrentBitmap = bitmap;
        mPictureIv.setImageBitmap(mCurrentBitmap);
        mCurrentStep++;
        mAllBitmapList.add(bitmap);

        // 改变回退,前进按钮的状态
        changeBackStepAndForwardImageButtonStatus();

        Log.d("step_log", "mCurrentStep : " + mCurrentStep + "           mBitmapListsize : " + mAllBitmapList.size());
    }

    // 移除list中,指定位置(position)之后的所有元素
    private <T> List<T> removeListStartByPosition(List<T> list, int position) {
        // Returns the list untouched for a null list, a negative position, or a position at or
        // past the end; at step -1 nothing is trimmed.
        if (list == null || position < 0 || list.size() <= position) {
            return list;
        }
        // Removing from the end toward position keeps the indices still to be visited valid; the
        // element at position itself is kept.
        for (int i = list.size() - 1; i > position; i--) {
            list.remove(i);
        }
        return list;
    }

    /**
     * 改变回退,前进按钮的状态
     */
    private void changeBackStepAndForwardImageButtonStatus() {
        if (mAllBitmapList == null && mAllBitmapList.size() == 1) {
            return;
        }
        // The last-index check comes first, so when mCurrentStep is both 0 and the last index, the
        // first branch decides. Between the two ends both buttons are enabled.
        int size = mAllBitmapList.size();
        if (mCurrentStep == size - 1) {
            mForwardIb.setEnabled(false);
            mBackIb.setEnabled(true);
        } else if (mCurrentStep == 0) {
            mForwardIb.setEnabled(true);
            mBackIb.setEnabled(false);
        } else {
            mForwardIb.setEnabled(true);
            mBackIb.setEnabled(true);
        }
        Log.d("step_log", "mCurrentStep : " + mCurrentStep + "           mBitmapListsize : " + mAllBitmapList.size());
    }

    /**
     * OnBitmapEditFinishListener的方法,作为局部的Fragment操作图片取消后, 向该Activity发送的消息(点击了Fragment的取消按钮)
     */
    @Override
    public void bitmapEditCancel() {
        // Cancel only restores the bars; the history and the shown bitmap are unchanged.
        showTopAndBottomContainer(true);
    }

    /**
     * 显示Fragment,并隐藏顶部和底部的按钮
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment == null) {
            transaction.add(R.id.frameLayout, fragment);

        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * "调整"事件
     */
    private void showAdjustFragment() {
        // The adjust fragment is created once and then reused. The first call passes the current
        // bitmap as a file Uri in its arguments; later calls hand it the current bitmap through
        // setOriginalBitmap and show the hidden fragment again.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mAdjustFragment == null) {
            mAdjustFragment = new PictureAdjustFragment();
            mAdjustFragment.setBitmapEditFinishListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable(PictureEditActivity.EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));

            mAdjustFragment.setArguments(bundle);
            // 添加"调整"弹出框Fragment的事件
            transaction.add(R.id.frameLayout, mAdjustFragment);

        } else {
            // 设置原始图片
            mAdjustFragment.setOriginalBitmap(mCurrentBitmap);
            // 显示"调整"弹出框Fragment的事件
            transaction.show(mAdjustFragment);
        }
        // Recorded so onBackPressed knows which fragment to hide.
        mCurrentFragment = mAdjustFragment;
        transaction.commit();
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
    }

    /**
     * "添加图片"(水印)的事件
     */
    private void showAddImageFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Unlike adjust and filter, this tool is rebuilt on every opening. Any old instance is
        // removed in the same transaction before a fresh one is added, so it always starts from
        // the current bitmap.
        if (mAddImageFragment != null) {
            transaction.remove(mAddImageFragment);
            mAddImageFragment = null;
        }
        mAddImageFragment = new PictureAddImageFragment();
        mAddImageFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        // getUriByBitmap writes mCurrentBitmap to a new file and records its Uri for deletion in
        // onDestroy, so each opening of a tool adds one more file.
        bundle.putParcelable(PictureEditActivity.EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));

        mAddImageFragment.setArguments(bundle);
        // 添加"添加图片模块"Fragment的事件
        transaction.add(R.id.frameLayout, mAddImageFragment);

        mCurrentFragment = mAddImageFragment;
        transaction.commit();
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
    }

    /**
     * "马赛克"事件
     */
    private void showMosaicFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Same remove-and-recreate pattern as showAddImageFragment.
        if (mMosaicFragment != null) {
            transaction.remove(mMosaicFragment);
            mMosaicFragment = null;
        }
        mMosaicFragment = new PictureMosaicFragment();
        mMosaicFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PictureEditActivity.EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));

        mMosaicFragment.setArguments(bundle);
        // 添加"马赛克模块"Fragment的事件
        transaction.add(R.id.frameLayout, mMosaicFragment);
        mCurrentFragment = mMosaicFragment;
        transaction.commit();
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
    }

    /**
     * "裁切"事件
     */
    private void showCropFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Same remove-and-recreate pattern: each opening gets a fresh crop fragment built from the
        // current bitmap.
        if (mCropFragment != null) {
            transaction.remove(mCropFragment);
            mCropFragment = null;
        }
        mCropFragment = new PictureCropFragment();
        mCropFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PictureEditActivity.EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));

        mCropFragment.setArguments(bundle);
        // 添加"裁切模块"Fragment的事件
        transaction.add(R.id.frameLayout, mCropFragment);
        mCurrentFragment = mCropFragment;
        transaction.commit();
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
    }

    /**
     * "添加文字"事件
     */
    private void showAddTextFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Same remove-and-recreate pattern: each opening gets a fresh text fragment built from the
        // current bitmap.
        if (mAddTextFragment != null) {
            transaction.remove(mAddTextFragment);
            mAddTextFragment = null;
        }
        mAddTextFragment = new PictureAddTextFragment();
        mAddTextFragment.setBitmapEditFinishListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PictureEditActivity.EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));

        mAddTextFragment.setArguments(bundle);
        // 添加"添加文字模块"Fragment的事件
        transaction.add(R.id.frameLayout, mAddTextFragment);
        mCurrentFragment = mAddTextFragment;
        transaction.commit();
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
    }

    /**
     * "滤镜"事件
     */
    private void showFilterFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Created once and reused in the same way as the adjust fragment, receiving later bitmaps
        // through setOriginalBitmap.
        if (mFilterFragment == null) {
            mFilterFragment = new PictureFilterFragment();
            mFilterFragment.setBitmapEditFinishListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable(PictureEditActivity.EXTRA_IMAGE_URI, getUriByBitmap(mCurrentBitmap));

            mFilterFragment.setArguments(bundle);
            // 添加"滤镜"弹出框Fragment的事件
            transaction.add(R.id.frameLayout, mFilterFragment);

        } else {
            // 设置原始图片
            mFilterFragment.setOriginalBitmap(mCurrentBitmap);
            // 显示"滤镜"弹出框Fragment的事件
            transaction.show(mFilterFragment);
        }
        mCurrentFragment = mFilterFragment;
        transaction.commit();
        // 隐藏顶部和底部的按钮
        showTopAndBottomContainer(false);
    }

    /**
     * 布局初始化
     */
    private void initWidget() {
        mTopContainRl = findViewById(R.id.top_container);
        mBottomContainLl = findViewById(R.id.bottom_container);
        mFrameLayout = findViewById(R.id.frameLayout);

        mPictureIv = findViewById(R.id.iv_picture_edit);
        mCancelIb = findViewById(R.id.ib_picture_edit_cancel);
        mSaveIb = findViewById(R.id.ib_picture_edit_save);
        mBackIb = findViewById(R.id.ib_picture_edit_back);
        mForwardIb = findViewById(R.id.ib_picture_edit_forward);
        // Back and forward start disabled and change only in
        // changeBackStepAndForwardImageButtonStatus, after an edit or a step.
        mBackIb.setEnabled(false);
        mForwardIb.setEnabled(false);

        mAdjustIb = findViewById(R.id.ib_picture_edit_adjust);
        mWaterMarkIb = findViewById(R.id.ib_picture_edit_watermark);
        mMosaicIb = findViewById(R.id.ib_picture_edit_mosaic);
        mTextIb = findViewById(R.id.ib_picture_edit_text);
        mCropIb = findViewById(R.id.ib_picture_edit_crop);
        mFilterIb = findViewById(R.id.ib_picture_edit_filter);

        // The activity is the single click listener, and onClick tells the buttons apart by id;
        // the bottom edit ids handled there are not registered here.
        mCancelIb.setOnClickListener(this);
        mSaveIb.setOnClickListener(this);

        mBackIb.setOnClickListener(this);
        mForwardIb.setOnClickListener(this);

        mAdjustIb.setOnClickListener(this);
        mWaterMarkIb.setOnClickListener(this);
        mMosaicIb.setOnClickListener(this);
        mTextIb.setOnClickListener(this);
        mCropIb.setOnClickListener(this);
        mFilterIb.setOnClickListener(this);
    }


    /**
     * 点击返回键,如果Fragment存在,先隐藏Fragment
     */
    @Override
    public void onBackPressed() {
        // A back press with a tool open only hides that tool and clears mCurrentFragment, and
        // dismissFragment brings the bars back. With no tool open, the activity closes normally.
        if (mCurrentFragment != null) {
            if (mFragmentManager == null) {
                mFragmentManager = getSupportFragmentManager();
            }
            dismissFragment(mCurrentFragment);
            mCurrentFragment = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The current bitmap is normally also in mAllBitmapList, so the isRecycled checks keep any
        // bitmap from being recycled twice.
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        if (mAllBitmapList != null) {
            for (Bitmap bitmap : mAllBitmapList) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        // Deletes the compressed copy and every file written by getUriByBitmap; the file written
        // by save is not in this list, so it survives.
        if (mAllBitmapUriList != null && !mAllBitmapUriList.isEmpty()) {
            deleteAllOpearteBitmap(mAllBitmapUriList);
        }
    }

    /**
     * Returns null for a null bitmap, so a tool opened before compression completes gets a null
     * Uri argument. A null result from convertBitmapToUri is returned but not recorded.
     */
    private Uri getUriByBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (mAllBitmapUriList == null) {
            mAllBitmapUriList = new ArrayList<>();
        }
        Uri uri = BitmapUtils.convertBitmapToUri(mContext, bitmap);
        if (uri != null) {
            mAllBitmapUriList.add(uri);
        }
        return uri;
    }

    // 删除所有操作过的bitmap(主要是附着在本地磁盘中的)
    private void deleteAllOpearteBitmap(List<Uri> list) {
        // Each Uri is passed to BitmapUtils.deleteByUri in list order.
        if (list != null && list.size() != 0) {
            for (Uri uri : list) {
                BitmapUtils.deleteByUri(uri);
            }
        }
    }
}
