/*
 * Shows a list of CarouselNews as a horizontally scrolling row, each item about 22% of the screen
 * wide with a title and an image, and opens the news detail page when an item is tapped. The view
 * builds a HorizontalRecycleView child, gives it the item layout, and registers itself as that
 * list's binder. The adapter then asks this class both to create holders through initHolder and to
 * fill them through bindingData. Callers only pass data in through setData.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

public class HorizontalBlockView extends LinearLayout implements IRecommendBindingData<CarouselNews> {
    HorizontalRecycleView<CarouselNews> hlist;
    private Context mContext;

    public HorizontalBlockView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public HorizontalBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public HorizontalBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * The order matters here: the width share is set first so the adapter is built with it, and
     * setAdapterItemLayout must run before setIBindingData because that call goes to the adapter
     * it creates.
     */
    private void init(Context context) {
        mContext = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        hlist = new HorizontalRecycleView<>(context);
        hlist.setWidthPer(0.22f);
        hlist.setAdapterItemLayout(R.layout.horizontal_block_item_layout);
        hlist.setIBindingData(this);
        addView(hlist, params);
    }

    public void setData(List<CarouselNews> blockEntities) {
        hlist.setData(blockEntities);
    }

    @Override
    public void bindingData(final CarouselNews item, RecyclerView.ViewHolder holder) {
        // The cast holds because, while this view is the binder, the adapter builds every holder
        // through initHolder below.
        BlockItemViewHolder viewHolder = ((BlockItemViewHolder) holder);
        viewHolder.title.setText(item.getTitle());
        ImageLoader.with(mContext).isIgnorePicTextMode(true)
                .load(item.getImgUrl())
                .into(viewHolder.ivBlockImg);


        // Holders are recycled, so the listener is set again on every bind to capture the item now
        // shown.
        viewHolder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PageSkip.skipNewsDetailPage(mContext, item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder initHolder(View view) {
        BlockItemViewHolder viewHolder = new BlockItemViewHolder(view);
        viewHolder.title = view.findViewById(R.id.tvBlockTitle);
        viewHolder.ivBlockImg = view.findViewById(R.id.ivBlockImg);

        return viewHolder;
    }

    public class BlockItemViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView ivBlockImg;

        public BlockItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
