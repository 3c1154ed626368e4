/*
 * Inflates one fixed layout per item, sizes each item to a share of the screen width, and hands
 * holder creation and binding to an IRecommendBindingData listener. Without a listener, items are
 * only inflated and sized, using a plain holder. The adapter keeps its own copy of the data.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IRecommendBindingData<T> mListener;
    private int widthItem = 0;
    private ArrayList<T> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private int layoutId;

    public RecommendItemAdapter(Context userContext, int layoutId, float widthPer) {
        mInflater = LayoutInflater.from(userContext);
        this.mContext = userContext;
        this.layoutId = layoutId;
        // The fraction becomes pixels here; for example, 0.22 on a 1080-pixel-wide screen gives
        // (int) 237.6 = 237.
        this.widthItem = (int) (widthPer * UiUtils.getScreenWidth(mContext));

    }

    public void setWidthItem(float widthPer) {
        this.widthItem = (int) (widthPer * UiUtils.getScreenWidth(mContext));
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole content. The data must not be null, since ArrayList.addAll rejects it,
     * and later changes to the caller's list are not seen.
     */
    public void setData(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's XML layout params, which is why params with
        // the item width and full height are set right after.
        View view = mInflater.inflate(layoutId, null, false);
        // Width is applied here when a holder is created, and again on each bind.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthItem, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        if (mListener != null)
            return mListener.initHolder(view);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        // Holders made before a setWidthItem call still carry the old width, so this check resizes
        // them on rebind and skips setLayoutParams when nothing changed.
        if (itemParams != null && itemParams.width != widthItem) {
            itemParams.width = widthItem;
            holder.itemView.setLayoutParams(itemParams);
        }
        if (mListener != null) {
            mListener.bindingData(list.get(position), holder);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setIRecommendBindingData(IRecommendBindingData<T> listener) {
        this.mListener = listener;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public RecommendTab tab;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
