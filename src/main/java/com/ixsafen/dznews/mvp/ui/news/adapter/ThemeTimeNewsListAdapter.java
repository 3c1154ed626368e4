/*
 * Shows theme news along a time axis. It reuses NewsListAdapter's binding for each item layout but
 * wraps every layout inside a timeline parent view. After the parent class binds an item, each
 * SimpleNews row gets its time label and the first data row gets a top marker. The constructor
 * recomputes the inherited image widths for the narrower content area.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;

public class ThemeTimeNewsListAdapter extends NewsListAdapter implements FlexibleDividerDecoration.SizeProvider{

    public ThemeTimeNewsListAdapter(Context context, long carouselNewsId) {
        super(context, 0);
        this.carouselNewsId = carouselNewsId;

        // Content width is the screen width minus 15 dp on each side, in pixels.
        screenWidth = UiUtils.getScreenWidth(context) - (int) DensityUtil.dp2px(15 * 2);
        // Three atlas images share the row after item padding on both sides and two 5 dp gaps;
        // e.g. screenWidth 1000, padding 20 and 5 dp as 10 give (1000 - 40 - 20) / 3 = 313.33.
        atlasWidth = (screenWidth - context.getResources().getDimension(R.dimen.list_item_padding) * 2 - UiUtils.dip2px(context, 5f) * 2) / 3;
        videoWidth = screenWidth - context.getResources().getDimension(R.dimen.list_item_padding) * 2;
        thirdWidth = screenWidth - context.getResources().getDimension(R.dimen.list_item_padding) * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
       // The parent class binds first, so the inner item layout is filled before the timeline
       // parts.
       super.convert(helper,item);
        if (item instanceof SimpleNews){
            SimpleNews newEntity= (SimpleNews) item;
            TextView parent= (TextView) helper.getView(R.id.tvParentTime);
            parent.setText(newEntity.getTimeaxis());
            // The header count is subtracted so only the first data row shows the marker; the else
            // branch resets recycled rows.
            if (helper.getLayoutPosition()-getHeaderLayoutCount()==0){
                helper.getView(R.id.ivTopicLiftTop).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ivTopicLiftTop).setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every row gets a 0.5 dp divider, truncated to whole pixels.
        return (int) DeviceUtils.dpToPixel(mContext, 0.5f);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Each item's own layout is inflated and placed inside the wrapper's RelativeLayout with
        // id parent, so tvParentTime and ivTopicLiftTop exist for every view type.
        View parentView=mLayoutInflater.inflate(R.layout.list_topic_time_news_parent,parent,false);
        View childView=mLayoutInflater.inflate(layoutResId, parent, false);
        RelativeLayout parent_child= parentView.findViewById(R.id.parent);
        parent_child.addView(childView);
      return parentView;
    }
}
