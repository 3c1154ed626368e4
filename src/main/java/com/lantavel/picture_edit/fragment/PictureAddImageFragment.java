/*
 * Shows the picture to be edited in an IMGView with a horizontal strip of eight watermark bitmaps
 * below it, and tapping a watermark adds it to the picture as a sticker. The picture comes from
 * the URI in the fragment arguments when the view is created, or later from setOriginalBitmap,
 * which writes to the same canvas and so needs the view to exist. Save reads the finished bitmap
 * from the canvas, hides the fragment and passes the bitmap to the listener. Cancel hides the
 * fragment and reports cancellation. The listener must be set before either button is tapped.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.AddImageAdapter;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 增加图片
 */
public class PictureAddImageFragment extends Fragment implements View.OnClickListener, AddImageAdapter.OnItemClickListener {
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

    // 当前要编辑的bitmap
    private Bitmap mCurrentBitmap;

    // 编辑完成的监听
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    // RecyclerView
    private RecyclerView mRecyclerView;
    // Adapter
    private AddImageAdapter mAdapter;
    // 初始化数据
    private List<Bitmap> mDataList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_image, container, false);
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
        mBottomTitleTv.setText(R.string.watermark_name);

        // RecyclerView
        mRecyclerView = view.findViewById(R.id.recycler_view);

        // 底部按钮添加点击监听
        mBottomCancelIb.setOnClickListener(this);
        // Both buttons go to onClick, which tells them apart by comparing the clicked view with
        // these two fields.
        mBottomSaveIb.setOnClickListener(this);
        // 初始化bitmap
        initBitmap();
        // 初始化RecyclerView
        initRecyclerView();

        return view;
    }

    /**
     * 初始化bitmap
     */
    private void initBitmap() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle. A missing URI or a failed decode leaves both the canvas and
        // mCurrentBitmap unchanged.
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
        // The bitmap is read from the canvas before the hide is requested. commit only schedules
        // the transaction, so the listener runs before the fragment actually disappears.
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
        // A null argument is ignored and the current picture stays. dismissFragment only hides
        // this fragment, so its views survive and a new picture can be loaded into the same canvas
        // when it is shown again.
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

    /**
     * 隐藏该Fragment
     */
    private void dismissFragment() {
        // hide keeps the fragment added and its view hierarchy alive, which is what lets
        // setOriginalBitmap reuse mPictureIv later.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The list is horizontal and not reversed. Each drawable is decoded once here and kept in
        // mDataList until onDestroy. The array order is the order handed to the adapter, so
        // watermark_4 comes first and watermark_3 comes last.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 初始化数据
        mDataList = new ArrayList<>();
        int[] watermarkIds = {
                R.drawable.icon_picture_edit_watermark_4,
                R.drawable.icon_picture_edit_watermark_8,
                R.drawable.icon_picture_edit_watermark_1,
                R.drawable.icon_picture_edit_watermark_5,
                R.drawable.icon_picture_edit_watermark_6,
                R.drawable.icon_picture_edit_watermark_2,
                R.drawable.icon_picture_edit_watermark_7,
                R.drawable.icon_picture_edit_watermark_3
        };
        for (int i = 0; i < watermarkIds.length; i++) {
            mDataList.add(BitmapFactory.decodeResource(getResources(), watermarkIds[i]));
        }
        mAdapter = new AddImageAdapter(getActivity(), mDataList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * pos is not used; only the bitmap reaches the canvas.
     */
    @Override
    public void onItemClick(int pos, Bitmap bitmap) {
        // 添加贴纸
        mPictureIv.addStickerImage(bitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the picture last set by initBitmap or setOriginalBitmap, so a bitmap handed to
        // setOriginalBitmap must not be used by the caller after this fragment is destroyed. The
        // isRecycled checks stop the same bitmap from being recycled twice.
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        if (mDataList != null) {
            for (Bitmap dataBitmap : mDataList) {
                // Every decoded watermark is recycled, then the list reference is dropped so this
                // loop cannot run again on the same bitmaps.
                if (!dataBitmap.isRecycled()) {
                    dataBitmap.recycle();
                }
            }
            mDataList = null;
        }
        mPictureIv = null;
    }
}
