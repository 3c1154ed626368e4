/*
 * Filter screen: shows the argument image in a large ImageView, with a horizontal RecyclerView of
 * four GPUImage filters built by getGpuAllFilter. The FilterAdapter receives the filter list and
 * the original bitmap. It reports a click through onItemClick with a finished bitmap, which
 * becomes mFilteredBitmap and is displayed. Pressing and holding the compare button shows the
 * original until release. Save passes mFilteredBitmap to the OnBitmapEditFinishListener and cancel
 * only notifies; both hide the fragment, so setOriginalBitmap can later swap the source image and
 * clear the chosen filter.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.FilterAdapter;
import com.lantavel.picture_edit.adapter.FilterEntity;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Fragment use to add filter to picture
 */
public class PictureFilterFragment extends Fragment implements View.OnClickListener, FilterAdapter.OnItemClickListener {
    /**
     * views
     */
    private ImageView mPictureIv;
    /**
     * Compare button: while it is pressed, its touch listener swaps the big picture back to the
     * original.
     */
    private ImageView mOriginalIv;
    private RecyclerView mRecyclerView;

    private LinearLayout mBottomSaveOrCancelContainerLl;
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;

    /**
     * Bitmaps
     */
    private Bitmap mOriginalBitmap;
    /**
     * Result of the last filter item clicked. It is null until then, and null again after
     * setOriginalBitmap. It is shown again when the compare button is released and is passed on at
     * save.
     */
    private Bitmap mFilteredBitmap;

    /**
     * filter adapter
     */
    private FilterAdapter mFilterAdapter;


    /**
     * edit Finish listener, which will be called after filter changes and dismiss the fragment.
     */
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * Call this before save or cancel is clicked, because onClick uses the listener without a
     * check.
     */
    public void setBitmapEditFinishListener(OnBitmapEditFinishListener listener) {
        mBitmapEditFinishListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_filter, container, false);
        mPictureIv = view.findViewById(R.id.iv_filter_big_picture);
        mOriginalIv = view.findViewById(R.id.iv_original);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mBottomSaveOrCancelContainerLl = view.findViewById(R.id.bottom_container_save_cancel_ll);
        mBottomSaveIb = view.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = view.findViewById(R.id.tv_title);

        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);
        mOriginalIv.setOnClickListener(this);
        // ACTION_DOWN shows the original. ACTION_UP shows the filtered result, or the original
        // when no filter has been picked. Other actions change nothing.
        mOriginalIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPictureIv.setImageBitmap(mOriginalBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        mPictureIv.setImageBitmap(mFilteredBitmap != null ? mFilteredBitmap : mOriginalBitmap);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's normal click handling
                // still runs.
                return false;
            }
        });

        // initBitmap must run before initRecyclerView, because the adapter is built with
        // mOriginalBitmap.
        initBitmap();
        initRecyclerView();
        return view;
    }

    private void initBitmap() {
        Bundle bundle = getArguments();
        // The fragment needs arguments. A missing URI or a failed decode leaves mOriginalBitmap
        // null, and the adapter then receives that null.
        Uri imageUri = bundle.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), imageUri);
            if (bitmap != null) {
                mOriginalBitmap = bitmap;
                mPictureIv.setImageBitmap(mOriginalBitmap);
            }
        }
    }

    /**
     * set original Bitmap, which will be shown in editing area and calculated by filter
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        // A null bitmap is stored too, unlike in the crop and mosaic fragments. The old filtered
        // result is always dropped, so it is neither shown when the compare button is released nor
        // passed on at save. mFilterAdapter must exist, so onCreateView must have run first.
        mOriginalBitmap = bitmap;
        mFilteredBitmap = null;
        if (mOriginalBitmap != null) {
            mPictureIv.setImageBitmap(mOriginalBitmap);
        }
        mFilterAdapter.setOriginalBitmap(bitmap);
    }

    private void initRecyclerView() {
        // Horizontal list with one entry per filter, separated by horizontal dividers.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        List<FilterEntity> filterEntities = new ArrayList<>();
        List<GPUImageFilter> filters = getGpuAllFilter();
        // Titles are paired with filters by index. This array needs at least as many entries as
        // getGpuAllFilter returns, because the loop is bounded by the filter count (four here).
        int[] titles = new int[]{
                R.string.filter_chongyin,
                R.string.filter_quxian,
                R.string.filter_zongjing,
                R.string.filter_danse
        };
        for (int i = 0; i < filters.size(); i++) {
            filterEntities.add(new FilterEntity(getResources().getString(titles[i]), filters.get(i)));
        }
        // The adapter gets mOriginalBitmap as loaded by initBitmap, which may be null.
        mFilterAdapter = new FilterAdapter(getActivity(), filterEntities, mOriginalBitmap);
        mFilterAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mFilterAdapter);
    }

    /**
     * @return filters used
     */
    private List<GPUImageFilter> getGpuAllFilter() {
        // The order here sets the list order and which title each filter gets from the titles
        // array.
        List<GPUImageFilter> filters = new ArrayList<>();

        // Vignette centred at (0.5, 0.5) in normalised coordinates with a black colour. 0.3 and
        // 0.75 are where the fade starts and ends.
        filters.add(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f));// 晕影
        // Brightness offset of 0.15 on GPUImage's -1 to 1 scale, where 0 leaves the image
        // unchanged.
        filters.add(new GPUImageBrightnessFilter(0.15f)); // 亮度
        // Full intensity (1.0) with the given RGBA tint colour.
        filters.add(new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f})); // 单色
        filters.add(new GPUImageGrayscaleFilter()); // 黑白

        return filters;
    }

    @Override
    public void onClick(View v) {
        // Matched by view id, unlike the crop and mosaic fragments, which compare references. A
        // click on the compare button reaches neither branch.
        if (v.getId() == R.id.ib_picture_edit_bottom_cancel) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        } else if (v.getId() == R.id.ib_picture_edit_bottom_save) {
            dismissFragment();
            // Passes mFilteredBitmap, which is null if no filter item was clicked since the image
            // was set.
            mBitmapEditFinishListener.bitmapEditFinish(mFilteredBitmap);
        }
    }

    /**
     * actions after an item is clicked
     */
    @Override
    public void onItemClick(int position, Bitmap bitmap) {
        // A null result from the adapter is ignored, so the current selection and display stay as
        // they are.
        if (bitmap == null) {
            return;
        }
        mFilteredBitmap = bitmap;
        mPictureIv.setImageBitmap(mFilteredBitmap);
    }

    /**
     * dismiss the fragment
     */
    private void dismissFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hidden, not removed, so the views survive for a later setOriginalBitmap.
        transaction.hide(this);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's cache is cleared first, then the two bitmaps this fragment holds are
        // recycled. The isRecycled checks skip any bitmap that is already recycled.
        if (mFilterAdapter != null) {
            mFilterAdapter.clearBitmapCache();
        }
        if (mOriginalBitmap != null && !mOriginalBitmap.isRecycled()) {
            mOriginalBitmap.recycle();
        }
        if (mFilteredBitmap != null && !mFilteredBitmap.isRecycled()) {
            mFilteredBitmap.recycle();
        }
    }
}
