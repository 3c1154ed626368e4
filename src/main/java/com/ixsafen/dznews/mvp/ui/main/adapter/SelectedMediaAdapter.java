/*
 * Shows chosen photos and videos followed by one trailing "add" cell, and never shows more than
 * mMaxCount rows. The view type depends only on position: the final element of the data list is
 * the add cell (type 1), and every earlier element is a media cell (type 2) with a delete button.
 * The backing list must therefore keep the add placeholder as its last entry. A tap on delete
 * removes that entry from getData(). Only photo deletions are also reported to
 * OnItemDeleteListener.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.entity.SelectedMediaData;

public class SelectedMediaAdapter extends BaseQuickAdapter<SelectedMediaData, BaseViewHolder> {
    /**
     * The upper limit on visible rows, applied in getItemCount.
     */
    private int mMaxCount;
    private OnItemDeleteListener mOnItemDeleteListener;

    public SelectedMediaAdapter() {
        // Without an argument the cap is nine rows.
        this(9);
    }

    public SelectedMediaAdapter(int maxCount) {
        super(R.layout.submit_photo_item_layout);
        mMaxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Example: with a cap of 9 and 10 entries (nine media plus the add entry), 9 rows are
        // shown and index 9, the add cell, is not among them. With 9 or fewer entries every entry
        // is shown.
        return getData().size() > mMaxCount ? mMaxCount : getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // This compares against the full data size, not the capped count, so only the real last
        // element is typed as the add cell.
        if (position == getData().size() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedMediaData item) {
        // A media cell whose getMediaData is null is left unbound here.
        if (helper.getItemViewType() == 2) {
            LocalMedia localMedia = item.getMediaData();
            if (localMedia != null) {
                if (PictureMimeType.isVideo(localMedia.getPictureType())) {
                    convertVideoData(helper, item);
                } else {
                    convertPhotoData(helper, item);
                }
            }
        } else if (helper.getItemViewType() == 1) {
            // The add cell gets no click handler in this class.
            convertAddData(helper, item);
        }

    }

    private void convertAddData(BaseViewHolder helper, SelectedMediaData item) {
        ImageView ivImgDelete = helper.getView(R.id.ivImgDelete);
        // The add cell never shows the delete button.
        ivImgDelete.setVisibility(View.GONE);
        bindAddData(helper, item);
    }

    private void convertVideoData(BaseViewHolder helper, SelectedMediaData item) {
        ImageView ivImgDelete = helper.getView(R.id.ivImgDelete);
        ivImgDelete.setVisibility(View.VISIBLE);
        ivImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier removals shift it. A row
                // already being removed has none.
                int position = helper.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The notification and the list removal happen in the same click call, so both are
                // done before the next layout pass reads the data.
                notifyItemRemoved(position);
                getData().remove(position);
            }
        });
        bindVideoData(helper, item);
    }

    private void convertPhotoData(BaseViewHolder helper, SelectedMediaData item) {
        ImageView ivImgDelete = helper.getView(R.id.ivImgDelete);
        ivImgDelete.setVisibility(View.VISIBLE);
        ivImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with videos, the position is read at click time because earlier removals
                // shift it.
                int position = helper.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                notifyItemRemoved(position);
                getData().remove(position);
                if (mOnItemDeleteListener != null) {
                    // The listener receives the index the photo had before removal, and the list
                    // has already shrunk by then.
                    mOnItemDeleteListener.onDelete(position);
                }
            }
        });
        bindPhotoData(helper, item);
    }

    /**
     * Protected so subclasses can change how a photo cell's image is loaded; the image comes from
     * the item's photo path.
     */
    protected void bindPhotoData(BaseViewHolder helper, SelectedMediaData item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageLoader.with(mContext)
                .load(item.getPhotoPath())
                .into(ivImg);
    }

    /**
     * Passes the item's video path to the image loader for the cell's image.
     */
    protected void bindVideoData(BaseViewHolder helper, SelectedMediaData item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageLoader.with(mContext)
                .load(item.getVideoPath())
                .into(ivImg);
    }

    /**
     * Shows the fixed add icon, whatever the placeholder item holds.
     */
    protected void bindAddData(BaseViewHolder helper, SelectedMediaData item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageLoader.with(mContext)
                .load(R.mipmap.report_pic_add_click)
                .into(ivImg);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onDelete(int position);
    }
}
