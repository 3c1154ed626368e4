/*
 * Shows the media chosen for an opinion upload: photo and video entries get a rounded thumbnail
 * and a padded delete icon, and the add entry shows an upload icon. An ItemTouchHelper attached in
 * the constructor handles reordering. Pressing a photo thumbnail starts a drag, and the callback
 * moves entries inside getData(). mSelectedIndex is kept pointing at the same entry across moves,
 * and an optional OnImgPickingListener is told of each move. The last data entry is treated as the
 * add button, so it cannot be dragged and cannot be a drop target.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.entity.SelectedMediaData;

import java.util.List;

public class TopicOpinionUploadAdapter extends SelectedMediaAdapter {

    /**
     * Position in getData() of the selected entry; onMove shifts it so that it keeps following the
     * same entry when other entries slide around it.
     */
    private int mSelectedIndex = 0;
    private View.OnTouchListener mTouchImgItemListener;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * One-shot callback set by onSelectedChanged; it clears itself once it has run for the holder
     * at the captured position.
     */
    private Action<BaseViewHolder> mBindViewObserver;
    private int mDeletePadding;
    /**
     * Thumbnail from the most recent bindPhotoData call; the delayed startDrag is posted through
     * it.
     */
    private ImageView ivImg;

    /**
     * The helper is attached here, so the adapter must be built with the RecyclerView that will
     * show it.
     */
    public TopicOpinionUploadAdapter(Context context, RecyclerView recyclerView) {
        mDeletePadding = (int) DeviceUtils.dpToPixel(context, 8);
        mItemTouchHelper = new ItemTouchHelper(newItemTouchHelperCallback());
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void bindAddData(BaseViewHolder holder, SelectedMediaData data) {
        ImageView ivImg = holder.getView(R.id.ivImg);
        ImageLoader.with(mContext).load(R.mipmap.ic_upload_add).into(ivImg);
    }

    @Override
    protected void bindPhotoData(BaseViewHolder holder, SelectedMediaData data) {
        // Kept in the field, unlike the local in bindVideoData, so that onSelectedChanged can post
        // on it. Only photos get the touch listener, so pressing a video thumbnail does not start
        // a drag.
        ivImg = holder.getView(R.id.ivImg);
        ivImg.setOnTouchListener(getTouchImgItemListener());
        ImageLoader.with(mContext).rectRoundCorner(4).load(data.getPhotoPath()).into(ivImg);

        ImageView ivImgDelete = holder.getView(R.id.ivImgDelete);
        ivImgDelete.setImageResource(R.mipmap.ic_delete);
        ViewCompat.setPaddingRelative(ivImgDelete, mDeletePadding, mDeletePadding, mDeletePadding, mDeletePadding);
    }

    @Override
    protected void bindVideoData(BaseViewHolder holder, SelectedMediaData data) {
        ImageView ivImg = holder.getView(R.id.ivImg);
        ImageLoader.with(mContext).rectRoundCorner(4).load(data.getPhotoPath()).into(ivImg);

        ImageView ivImgDelete = holder.getView(R.id.ivImgDelete);
        ivImgDelete.setImageResource(R.mipmap.ic_delete);
        ViewCompat.setPaddingRelative(ivImgDelete, mDeletePadding, mDeletePadding, mDeletePadding, mDeletePadding);
    }

    /**
     * Created lazily, with one instance shared by every photo thumbnail.
     */
    private View.OnTouchListener getTouchImgItemListener() {
        if (mTouchImgItemListener == null)
            mTouchImgItemListener = new OnImgTouchListener();
        return mTouchImgItemListener;
    }

    public OnImgPickingListener mImgPickingListener;

    private void registerBindViewObserver(Action<BaseViewHolder> helperAction) {
        mBindViewObserver = helperAction;
    }

    private void unRegisterBindViewObserver() {
        mBindViewObserver = null;
    }

    private ImgItemTouchHelperCallback newItemTouchHelperCallback() {
        return new ImgItemTouchHelperCallback();
    }

    class ImgItemTouchHelperCallback extends ItemTouchHelper.Callback {

        /**
         * Drag is allowed in all four directions only for positions 0 to size-2. The add entry and
         * holders with no adapter position (-1) get no flags, and swipe is always off. With three
         * entries, positions 0 and 1 can be dragged but 2 cannot.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {

            int position = holder.getAdapterPosition();
            int dragFlags = 0;
            if (position > -1 && position < getData().size() - 1)
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;

            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * Returns true in every branch; the two early returns leave the data and mSelectedIndex
         * unchanged.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int formPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (formPosition == toPosition)
                return true;

            //不允许item与添加按钮交换位置
            if (toPosition == getData().size() - 1)
                return true;

            // Removing and then inserting at toPosition shifts every entry in between by one
            // toward formPosition.
            SelectedMediaData remove = getData().remove(formPosition);
            getData().add(toPosition, remove);

            // Example with entries a–e and b selected (index 1): moving e from 4 to 1 gives
            // a,e,b,c,d. The branch toPosition ≤ 1 < formPosition applies, so the index becomes 2.
            // If instead e is selected (index 4) and b moves from 1 to 4, the result is a,c,d,e,b
            // and the index becomes 3.
            if (mSelectedIndex == formPosition)
                mSelectedIndex = toPosition;
            else if (mSelectedIndex == toPosition)
                mSelectedIndex = formPosition > toPosition ? (mSelectedIndex + 1) : (mSelectedIndex - 1);
            else if (toPosition <= mSelectedIndex && mSelectedIndex < formPosition)
                mSelectedIndex = mSelectedIndex + 1;
            else if (formPosition < mSelectedIndex && mSelectedIndex < toPosition)
                mSelectedIndex = mSelectedIndex - 1;

            // Notified after getData() has changed, so the RecyclerView's move matches the data.
            notifyItemMoved(formPosition, toPosition);

            if (mImgPickingListener != null)
                mImgPickingListener.onMove(formPosition, toPosition);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            //Release
            if (mSelectedIndex == viewHolder.getAdapterPosition())
                return;
            viewHolder.itemView.findViewById(R.id.ivImg).setSelected(false);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder == null) return;

            final int position = viewHolder.getAdapterPosition();
            registerBindViewObserver(new Action<BaseViewHolder>() {
                @Override
                public void call(final BaseViewHolder adapterViewHolder) {
                    if (adapterViewHolder.getAdapterPosition() != position)
                        return;
                    ivImg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mItemTouchHelper.startDrag(adapterViewHolder);
                        }
                    }, 500);
                    unRegisterBindViewObserver();
                }
            });
        }
    }

    /**
     * Starts a drag as soon as a photo thumbnail is pressed and consumes ACTION_DOWN. Other
     * actions return false, and a view without a BaseViewHolder tag is ignored.
     */
    private class OnImgTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            BaseViewHolder holder = (BaseViewHolder) v.getTag();
            if (holder == null) return false;
            // The masked action strips the pointer-index bits, so a multi-touch down still
            // compares correctly.
            int action = MotionEventCompat.getActionMasked(event);

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
            }
            return false;
        }
    }

    public interface Action<T> {
        void call(T t);
    }
    /**
     * onMove receives the same positions that were passed to notifyItemMoved, after getData() has
     * already been reordered.
     */
    public interface OnImgPickingListener {
        void onMove(int formPosition, int toPosition);

        void onRestore(List<SelectedMediaData> data);
    }
}
