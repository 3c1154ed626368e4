/*
 * Shows a two-column grid of short-video items for one column, fetched page by page through the
 * presenter, and opens a detail screen when an item is tapped. initBundle reads the title-bar
 * flag, initWidget then builds the title bar and grid spacing, and initData sends the first
 * request. Presenter results arrive in handleNewsListData, which mirrors the loaded items into
 * newsList and passes the page to handleListData. handleListData then replaces or appends adapter
 * data according to isRefresh. A tap sends the item, the accumulated list and the current page to
 * the detail activity, and a result code of 1 on return triggers a refresh.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.event.SpeechDataEvent;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.ShortVideoAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShortVideoListFragment extends BaseListFragment<NavigatorListPresenter> implements NavigatorListContract
        .View {

    /**
     * Read from the "NeedTitleBar" argument; it stays false when the arguments are missing.
     */
    private boolean needTitleBar;
    /**
     * Holds every item loaded since the last refresh and is passed whole to the detail screen. It
     * is created in initData, which must run before the first presenter callback.
     */
    private ArrayList<SimpleNews> newsList;

    /**
     * The flag is stored under the same "NeedTitleBar" key that initBundle reads back.
     */
    public static ShortVideoListFragment newInstance(boolean needTitleBar) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("NeedTitleBar", needTitleBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module is given this fragment as the view, and inject sets the presenter that the
        // data requests below go through.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ShortVideoAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two spans, so items are laid out two per row.
        return new GridLayoutManager(mContext,2);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returns no decoration here because initDividers adds both vertical and horizontal
        // spacing itself.
        return null;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle leaves needTitleBar at its default of false.
        if (bundle != null) {
            needTitleBar = bundle.getBoolean("NeedTitleBar", false);
        }
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // This relies on initBundle having already set needTitleBar.
        initTitleBar();
        initDividers();
    }

    private void initDividers() {
        // A zero-height header makes the adapter count one extra row, which is why handleListData
        // and showNoData subtract getHeaderLayoutCount before testing for an empty list.
        View view=new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));
        mAdapter.addHeaderView(view);
        // The 5dp left padding, converted to pixels for this device, balances the 5dp white
        // dividers so the outer columns get spacing on both sides.
        int paddingLeft= (int) DeviceUtils.dpToPixel(mContext,5.0F);
        ViewCompat.setPaddingRelative(mRecyclerView,paddingLeft,0,0,0);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Vertical dividers separate the two columns and horizontal ones separate rows. Both are
        // size_5 and white, and both also draw after the last item.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_5)
                .colorResId(R.color.white).showLastDivider().build());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_5)
                .colorResId(R.color.white).showLastDivider().build());

    }

    private void initTitleBar() {
        if (needTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            // Falls back to the fixed label when there is no column or its title is empty.
            mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews
                    .getTitle() : "短视频");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        newsList=new ArrayList<>();
        // mCarouselNews must be non-null here, since its id is read without the check used in
        // initTitleBar.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs first, so any page or refresh state it changes is in place before the same
        // request is sent again.
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        // A refresh shows the company icon at the top. Load-more shows the company name at the
        // bottom, and only when that name is non-empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            showBottomFromTips(mCarouselNews.getCompanyName());
        }
        if (isRefresh) {
            showAdverts(newsListData.getAdvertBoxData());
        }
        if (isRefresh) {
            // On refresh the mirror list is cleared so it matches the data that replaceData will
            // install.
            newsList.clear();
        }
        // Null contents leave newsList unchanged, but handleListData still receives null and
        // treats it as an empty page.
        if (newsListData.getContents() != null) {
            newsList.addAll(newsListData.getContents());
        }
        // 创建数据源
        List list = newsListData.getContents();
        handleListData(list);
    }

    @Override
    protected void handleListData(List list) {
        // The empty layout is hidden first and shown again only when a refresh returns nothing and
        // the adapter holds no data rows.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (list == null || list.size() == 0) {
            if (isRefresh) {
                // With the one header added in initDividers and no data, getItemCount is 1, and 1
                // minus 1 is 0, so the clickable no-data view appears.
                if (mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                // An empty load-more page keeps the existing items and only shows a "no more data"
                // toast.
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                // A refresh replaces all data, while load-more appends to the end.
                mAdapter.replaceData(list);
            } else {
                // The speech-id event is posted only when the adapter is a NewsListAdapter, and
                // before the new items are appended.
                if (mAdapter instanceof NewsListAdapter) {
                    SpeechDataEvent dataEvent = new SpeechDataEvent(mContext, ((NewsListAdapter) mAdapter)
                            .getSpeechIds(list), true);
                    EventBus.getDefault().post(dataEvent);
                }
                mAdapter.addData(list);
            }
        }
    }

    @Override
    public void handleSubListData(NewsListData newsListData, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a second tap that arrives too soon after the previous one.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        SimpleNews news = (SimpleNews) mAdapter.getItem(position);
        if (news == null) {
            return;
        }
        // The item is tagged with the column id and its position before being parcelled for the
        // detail screen.
        news.setModliarId(mCarouselNews.getId());
        news.setPosition(position);
        Intent intent = new Intent(mContext, ShortVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleNewsData", news);
        // The whole accumulated list and the current page number go along with the item.
        bundle.putParcelableArrayList("SimpleNewsListData", newsList);
        bundle.putInt("KEY_SHORT_VIDEO_PAGE_NUMBER", mPage);
        intent.putExtras(bundle);
        // Request code 4 is the value matched in onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 1 for request 4 refreshes the list; autoRefresh runs the refresh path,
        // which reloads and replaces the data.
        if (requestCode == 4 && resultCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is replaced by the network-error string.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // checkNotNull throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String message) {
        // With no data rows, the full network-error layout is shown, carrying the message if one
        // is given. Otherwise the current list stays visible and the message appears as a toast.
        if (mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

}
