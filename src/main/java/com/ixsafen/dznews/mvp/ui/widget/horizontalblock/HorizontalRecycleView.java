/*
 * A RecyclerView laid out as one horizontal row, where each item takes a set share of the screen
 * width. The adapter is created only in setAdapterItemLayout, so that call must come before
 * setIBindingData or setData, which both use it.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixsafen.dznews.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRecycleView<T> extends RecyclerView {

    RecommendItemAdapter adapter;
    private int pageSize = 0;
    /**
     * Share of the screen width given to each item, 0.5 by default; the two-argument constructor
     * reads it from the first HorizontalRecycleLayout attribute.
     */
    private float widthPer = 0.5f;
    private ArrayList<T> blockEntities;

    public HorizontalRecycleView(Context context) {
        super(context);
        init();
    }

    public HorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRecycleLayout);
        widthPer = typedArray.getFloat(0, widthPer);
        typedArray.recycle();
        init();
    }

    public HorizontalRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    /**
     * If the adapter already exists, the new width is pushed to it and every item rebinds;
     * otherwise the value is used when the adapter is built.
     */
    public void setWidthPer(float widthPer) {
        this.widthPer = widthPer;
        if (adapter != null)
            adapter.setWidthItem(widthPer);

    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

    }

    public void setAdapterItemLayout(int itemLayout) {
        adapter = new RecommendItemAdapter(getContext(), itemLayout, widthPer);
        setAdapter(adapter);
    }

    public void setData(List<T> list) {
        adapter.setData(list);
    }

    public void setData(List<T> list, float widthPer) {
        if (adapter != null)
            adapter.setWidthItem(widthPer);
        adapter.setData(list);
    }

    public void setIBindingData(IRecommendBindingData<T> IBindingData) {
        adapter.setIRecommendBindingData(IBindingData);
    }
}
