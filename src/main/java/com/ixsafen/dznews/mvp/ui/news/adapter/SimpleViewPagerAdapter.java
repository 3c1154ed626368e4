/*
 * Pages through a list of image addresses, each page a zoomable PhotoView filled by ImageLoader
 * and added to the pager's container. Taps on an image are passed to an optional
 * OnPhotoViewClickListener. Because getItemPosition always returns POSITION_NONE, replacing the
 * data through setData rebuilds every page.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SimpleViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mData = new ArrayList<>();
    private OnPhotoViewClickListener onPhotoViewClickListener;

    public SimpleViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list itself, so a later setData clears and refills that same list.
     */
    public SimpleViewPagerAdapter(Context context, ArrayList<String> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        //图片加载
        PhotoView photoView = new PhotoView(container.getContext());
        ImageLoader.with(mContext).load(mData.get(position)).into(photoView);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (onPhotoViewClickListener != null) {
                    onPhotoViewClickListener.onPhotoClick();
                }
            }
        });
        // The view has to be added to the container here; the pager keeps only the returned object
        // and matches it back in isViewFromObject.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
        // so new images show even at unchanged positions.
        return POSITION_NONE;
    }

    public void setData(ArrayList<String> data) {
        // A null list is ignored and the current pages stay.
        if (data==null) return;
        // Copying first keeps the data when the caller passes this adapter's own list, which clear
        // would otherwise empty before addAll.
        ArrayList<String> copy = new ArrayList<>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener onPhotoViewClickListener) {
        this.onPhotoViewClickListener = onPhotoViewClickListener;
    }

    public interface OnPhotoViewClickListener {
        void onPhotoClick();
    }
}
