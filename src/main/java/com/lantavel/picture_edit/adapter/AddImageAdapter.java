/*
 * Shows a list of bitmaps as rows of a RecyclerView, placing each in the image view of
 * item_recycler_add_image. Taps are reported to an optional listener with the row's position and
 * its bitmap.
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

import com.lantavel.picture_edit.R;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.AddImageViewHolder>{
    private Context mContext;//上下文对象
    /**
     * Kept by reference, not copied: its size is the item count and each index maps to one row, so
     * outside changes appear once the adapter is notified.
     */
    private List<Bitmap> mDataList;//数据源
    //监听器
    private AddImageAdapter.OnItemClickListener onItemClickListener;

    public AddImageAdapter(Context context, List<Bitmap> dataList) {
        this.mContext=context;
        this.mDataList=dataList;
    }

    //监听器的set方法
    public void setOnItemClickListener(AddImageAdapter.OnItemClickListener l) {
        // Null is allowed; taps are then ignored.
        onItemClickListener=l;
    }


    @NonNull
    @Override
    public AddImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        View viewHolder= LayoutInflater.from(mContext).inflate(R.layout.item_recycler_add_image,parent,false);
        return new AddImageViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull AddImageViewHolder holder, final int position) {
        // The holder stores no view references, so the image view is looked up again on every
        // bind.
        ImageView itemImage=holder.itemView.findViewById(R.id.iv_item_addimage);
        itemImage.setImageBitmap(mDataList.get(position));
        //view的点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(onItemClickListener!=null){
                    // The bitmap is read from the list at click time, using the position captured
                    // when the row was bound.
                    onItemClickListener.onItemClick(position,mDataList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    //ViewHolder
    class AddImageViewHolder extends RecyclerView.ViewHolder{
        public AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //点击接口
    public interface OnItemClickListener{
        void onItemClick(int position,Bitmap bitmap);
    }
}
