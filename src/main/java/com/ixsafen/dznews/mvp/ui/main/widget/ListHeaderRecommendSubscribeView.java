/*
 * Holds a horizontal list of recommended CarouselNews. Both constructors inflate the layout and
 * give the list a horizontal layout manager, and setRecommendData fills it.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

public class ListHeaderRecommendSubscribeView extends LinearLayout {

    private RecyclerView recyclerView;

    private Context mContext;

    public ListHeaderRecommendSubscribeView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public ListHeaderRecommendSubscribeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.recommend_recycler_view, this);
        recyclerView=(RecyclerView)findViewById(R.id.horizList);
        // Horizontal and not reversed, so items run in normal order and scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Each call builds a fresh adapter, attaches it to the list in place of the previous one, then
     * loads the items; no item click handler is set here.
     */
    public void setRecommendData(List<CarouselNews> rollingModelList) {
        RecommendSubscribeHorizontalAdapter adapter= new RecommendSubscribeHorizontalAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.replaceData(rollingModelList);

    }
}
