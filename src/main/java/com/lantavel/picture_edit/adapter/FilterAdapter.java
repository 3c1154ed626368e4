/*
 * Renders one preview per filter entry: the shared original bitmap is run through GPUImage with
 * that entry's filter, and the entry's title is shown as the label. Filtered results are cached by
 * position, so rebinding a row that scrolls back reuses its bitmap instead of filtering again.
 * Taps report the position and the cached filtered bitmap. setOriginalBitmap swaps the source,
 * empties the cache and rebinds all rows, so every preview is rebuilt from the new image.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.picture_edit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder>{
    private Context mContext;//上下文对象
    private List<FilterEntity> mFilterList;//FilterEntity数据源
    /**
     * A single GPUImage is reused for every row, so each uncached bind sets both the image and the
     * filter before reading the result.
     */
    private GPUImage mGpuImage;//GPUImage
    /**
     * Keyed by adapter position, so entries only match their rows while the filter list order and
     * the original bitmap stay the same.
     */
    private Map<Integer, Bitmap> bitmapMap;//缓存bitmap的map
    private Bitmap mOriginalBitmap;//原图bitmap
    //监听器
    private OnItemClickListener onItemClickListener;


    public FilterAdapter(Context context, List<FilterEntity> bitmaptList, Bitmap originalBitmap) {
        this.mContext=context;
        this.mFilterList=bitmaptList;
        this.mOriginalBitmap=originalBitmap;

        bitmapMap = new HashMap<>();
        mGpuImage = new GPUImage(context);
    }

    //改变原图，且清理缓存,刷新adapter
    public void setOriginalBitmap(Bitmap bitmap){
        mOriginalBitmap=bitmap;
        // The cache is cleared before notifying, so the rebind finds no entries and filters the
        // new source.
        clearBitmapCache();
        this.notifyDataSetChanged();
    }

    //清理bitmap缓存
    public void clearBitmapCache(){
        if(bitmapMap!=null){
            bitmapMap.clear();
        }
    }

    //监听器的set方法
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener=l;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder= LayoutInflater.from(mContext).inflate(R.layout.item_recycler_filter,parent,false);
        return new FilterViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {
        TextView itemTitle=holder.itemView.findViewById(R.id.tv_item_filter);
        ImageView itemImage=holder.itemView.findViewById(R.id.iv_item_filter);
        itemTitle.setText(mFilterList.get(position).getTitle());
        Bitmap tempBitmap;

        //如果bitmapmap里没有这张bitmap，则进行滤镜变换
        if (bitmapMap.get(position) == null) {
            mGpuImage.setImage(mOriginalBitmap);

            mGpuImage.setFilter(mFilterList.get(position).getGpuImageFilter());
            tempBitmap=mGpuImage.getBitmapWithFilterApplied();
            bitmapMap.put(position,tempBitmap);
        }else{
            tempBitmap=bitmapMap.get(position);
        }
        //设置bitmap到view上
        itemImage.setImageBitmap(tempBitmap);

        //view的点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // This passes the filtered bitmap from the cache, not the original.
                    onItemClickListener.onItemClick(position,bitmapMap.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    //ViewHolder
    class FilterViewHolder extends RecyclerView.ViewHolder{

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //点击接口
    public interface OnItemClickListener{
        void onItemClick(int position,Bitmap bitmap);
    }

}
