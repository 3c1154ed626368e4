/*
 * Shows a four-column grid of service entries under a colored header that names the section. The
 * entries come from the modilarSub list of a CarouselNews passed in the start bundle. No presenter
 * or network call is involved: setupActivityComponent injects nothing, initData copies the list
 * straight into the adapter, and refresh and load-more are turned off. Tapping an entry opens its
 * detail page with the entry itself. skipToSelf is the matching entry point, since it stores the
 * CarouselNews under the key that initBundle reads.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.MoreServiceAdapter;

import java.util.List;

@Route(path = "/main/MoreServiceActivity")
public class MoreServiceActivity extends HBaseRecyclerViewActivity {

    /**
     * Section whose title and sub-list drive the screen. It is null when the bundle lacks it.
     */
    private CarouselNews mCarouselNews;
    private View mMoreServicesHeadView;
    private TextView tvMoreServiceItemTitle;

    /**
     * Builds the bundle and routes to this screen's path through PageSkip.
     */
    public static void skipToSelf(Context context, CarouselNews carouselNews) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CarouselNews", carouselNews);
        PageSkip.startActivity(context, "/main/MoreServiceActivity", bundle);
    }

    @Override
    protected void setRecylerMode(RecyclerMode recyclerMode) {
        // Ignores the requested mode and always passes NONE, so the list has no pull-to-refresh or
        // load-more.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four columns per row; for example, 6 entries fill one full row and two cells of a second
        // row.
        return new CantScrollGridLayoutManager(this, 4);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Without a bundle this returns false and skips super.initBundle.
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();

        mEmptyLayout.setVisibility(View.VISIBLE);
        // The header is inflated without a parent and added to the adapter before any data, so it
        // sits above the grid. Its title falls back to an empty string when there is no section.
        mMoreServicesHeadView = LayoutInflater.from(this).inflate(R.layout.layout_more_service_head, null, false);
        mMoreServicesHeadView.findViewById(R.id.more_service_item_view).setBackgroundColor(DUtils.getAppColor(this));
        tvMoreServiceItemTitle = mMoreServicesHeadView.findViewById(R.id.more_service_item_title);
        mAdapter.addHeaderView(mMoreServicesHeadView);
        tvMoreServiceItemTitle.setText(mCarouselNews != null ? mCarouselNews.getTitle() : "");
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        // The title falls back to a fixed default when the section or its title is missing or
        // empty.
        mTitleBar.setTitle(mCarouselNews == null || TextUtils.isEmpty(mCarouselNews.getTitle()) ? "融媒体" : mCarouselNews.getTitle());
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Entries are shown only when the sub-list is non-null and non-empty; otherwise the
        // no_more_service message is shown.
        if (mCarouselNews != null && mCarouselNews.getModilarSub() != null && mCarouselNews.getModilarSub().size() > 0) {
            handleMoreService(mCarouselNews.getModilarSub());
        } else {
            showNoData(getString(R.string.no_more_service));
        }
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new MoreServiceAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returns null, so no divider decoration is supplied for the grid.
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }

    private void handleMoreService(List<CarouselNews> data) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceData(data);
    }

    private void showNoData(String message) {
        // If the adapter reports no items, the message goes on the no-data view, and the default
        // text stays when the message is empty. Otherwise the view is hidden and the message is
        // toasted, defaulting to no_more_service when null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }

        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(message == null ? getString(R.string.no_more_service) : message);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Items are CarouselNews themselves, so the entry goes to the detail page without
        // conversion.
        CarouselNews news = (CarouselNews) adapter.getItem(position);
        if (news != null) {
            PageSkip.skipNewsDetailPage(this, news);
        }
    }
}
