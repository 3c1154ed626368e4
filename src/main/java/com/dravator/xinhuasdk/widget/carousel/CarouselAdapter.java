/*
 * RecyclerView adapter that hands item layout and binding to a CarouselViewCreator.
 * onCreateViewHolder inflates the creator's layoutId into a plain holder. onBindViewHolder passes
 * the holder's root view and the item at that position to convert. The list is held by reference,
 * and a null list counts as empty.
 */
package com.dravator.xinhuasdk.widget.carousel;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CarouselAdapter<E> extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
    private CarouselViewCreator<E> mCarouselViewCreator;
    private List<E> mData;

    /**
     * Package-private, so instances come from the carousel package; later changes to the passed
     * list show up after a RecyclerView notify call.
     */
    CarouselAdapter(CarouselViewCreator<E> creator, List<E> data) {
        mCarouselViewCreator = creator;
        mData = data;
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(mCarouselViewCreator.layoutId(),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        // The position is not range-checked here; RecyclerView only binds positions below
        // getItemCount.
        mCarouselViewCreator.convert(holder.itemView, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    public List<E> getData(){
        return mData;
    }

    @Nullable
    public E getItem(@IntRange(from = 0) int position){
        // Lookups that are out of range or hit a null list return null instead of throwing.
        if (mData != null && position >= 0 && position < mData.size()){
            return mData.get(position);
        }
        return null;
    }

    /**
     * Keeps no view references; convert works on itemView directly.
     */
    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }
}
