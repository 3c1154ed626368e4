/*
 * Extends the shared news list adapter with one extra view type, 28, for theme section headers;
 * NewsListAdapter binds all other types. A section header shows the section title in the app
 * colour and a "more" link that opens SubjectMoreListActivity with that section's id and title. As
 * a divider size provider, it gives every row a 0.5 dp divider.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectMoreListActivity;

public class ThemeListAdapter extends NewsListAdapter implements FlexibleDividerDecoration.SizeProvider {


    /**
     * Whether section headers show the more link; it is read on each bind, so a change applies to
     * rows bound afterwards.
     */
    private boolean showMore = true;

    public ThemeListAdapter(Context context, boolean showMore) {
        super(context, 0);
        this.showMore = showMore;
        // Rows of type 28 are bound by bindThemeSection and must be ThemeSectionEntity instances,
        // since convert casts them.
        addItemType(28, R.layout.list_item_sub_title_layout);
    }

    public ThemeListAdapter(Context context) {
        this(context, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 28:
                bindThemeSection(helper, (ThemeSectionEntity) item);
                break;
            default:
                super.convert(helper, item);
                break;
        }

    }

    private void bindThemeSection(BaseViewHolder helper, final ThemeSectionEntity item) {
        RelativeLayout rl_sub_title_container = (RelativeLayout) helper.getView(R.id.sub_title_container);
        rl_sub_title_container.setClickable(true);
        TextView subTitle = (TextView) helper.getView(R.id.tvSubTitle);
        TextView ftv_more = (TextView) helper.getView(R.id.ftv_more);
        ftv_more.setTextColor(DUtils.getAppColor(mContext));
        // Visibility is set on every bind because the views may be recycled from other rows.
        rl_sub_title_container.setVisibility(View.VISIBLE);
        subTitle.setVisibility(View.VISIBLE);
        if (isShowMore()) {
            ftv_more.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the link takes up in the header layout.
            ftv_more.setVisibility(View.INVISIBLE);
        }
        subTitle.setText(item.getTitle());
        // appColor is inherited from NewsListAdapter, while the link colour above is read fresh
        // from DUtils on each bind.
        subTitle.setTextColor(appColor);
        ftv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectMoreListActivity.openMoreThemeNews(mContext, item.getId(), item.getTitle());
            }
        });
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Same size for every position: 0.5 dp converted to pixels and truncated to an int, e.g.
        // 1.5 at density 3 becomes 1.
        return (int) DeviceUtils.dpToPixel(mContext, 0.5f);
    }


    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
