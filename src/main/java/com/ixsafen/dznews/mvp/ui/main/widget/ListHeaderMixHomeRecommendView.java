/*
 * Builds a titled, horizontally scrolling strip of recommended CarouselNews. init inflates the
 * layout, sets up the list with white size_10 dividers at both ends and wires a single click
 * handler to the adapter. setData only replaces the adapter's items, so init must have run first,
 * which both constructors ensure.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.MixHomeRecommendAdapter;

import java.util.List;

public class ListHeaderMixHomeRecommendView extends LinearLayout {

    private Context mContext;
    private MixHomeRecommendAdapter adapter;

    public ListHeaderMixHomeRecommendView(Context context) {
        this(context, null);
    }

    public ListHeaderMixHomeRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_mix_home_recommend, this);
        setOrientation(VERTICAL);
        ((TextView) findViewById(R.id.mix_home_recommend_name)).setText
                (mContext.getString(R.string.text_recommend_for_you));
        RecyclerView recyclerView = findViewById(R.id.mix_home_recommend_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // showFirstDivider and showLastDivider add spacing before the first item and after the
        // last one, not only between items.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_10)
                .colorResId(R.color.white)
                .showFirstDivider()
                .showLastDivider()
                .build());

        adapter = new MixHomeRecommendAdapter(mContext);
        // The last item opens the column editor instead of a news detail page
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is compared with getItemCount() - 1 at click time, so the editor entry
            // follows whatever item is last after setData swaps the list; getItem's result is
            // null-checked before the detail page opens.
            if (position != (adapter.getItemCount() - 1)) {
                CarouselNews news = (CarouselNews) adapter.getItem(position);
                if (news != null) {
                    PageSkip.skipNewsDetailPage(mContext, news);
                }
            } else {
                PageSkip.startActivity(mContext, "/main/ColumnEditActivity");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the whole item list in the adapter created by init, keeping the click handler
     * already attached to it.
     */
    public void setData(List<CarouselNews> list) {
        adapter.replaceData(list);
    }
}
