/*
 * Shows service entries and never shows more than eight cells. When there are more than eight
 * items, the eighth cell becomes a "more" cell with a fixed icon and label in place of that item's
 * own content. hasMore is recomputed from the data size on every bind. isHasMore therefore
 * reflects the last bind, and a value passed to setHasMore lasts only until the next bind.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class ServiceAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    /**
     * The number of visible cells, counting the "more" cell.
     */
    private static final int ITEM_LIMIT = 8;
    private boolean hasMore = false;

    public ServiceAdapter() {
        super(R.layout.list_item_service);
    }

    @Override
    public int getItemCount() {
        int size = getData().size();
        // Example: 12 items give 8 cells, and 5 items give 5 cells.
        if (size > ITEM_LIMIT) {
            size = ITEM_LIMIT;
        }
        return size;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView imageView = helper.getView(R.id.service_item_list_img);
        TextView textView = helper.getView(R.id.service_item_list_txt);
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Recomputed here so the flag follows the current data, not a value set earlier.
        hasMore = getData().size() > ITEM_LIMIT;
        if (hasMore) {
            // Example with 12 items: positions 0 to 6 show their own icon and title, and position
            // 7 shows the "more" cell.
            if (position < ITEM_LIMIT - 1) {
                ImageLoader
                        .with(mContext)
                        .placeHolder(R.mipmap.ic_launcher)
                        .load(item.getImgUrl())
                        .into(imageView);
                textView.setText(item.getTitle());
            } else if (position == ITEM_LIMIT - 1) {
                ImageLoader.with(mContext).load(R.mipmap.more).into(imageView);
                // The fixed label for the "more" cell.
                textView.setText("更多");
            }
        } else {
            ImageLoader
                    .with(mContext)
                    .placeHolder(R.mipmap.ic_launcher)
                    .load(item.getImgUrl())
                    .into(imageView);
            textView.setText(item.getTitle());
        }
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
