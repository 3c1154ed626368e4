/*
 * Shows a pull-to-refresh, paged list of uploaded content for the navigator entry held in
 * mCarouselNews, and offers an add button when that entry allows uploads. initData, onRefresh and
 * onLoadMore all send the same request to the presenter: the entry id, the current mPage, the
 * entry's isMine flag and its template. The presenter answers through the
 * UploadContentContract.View callbacks, and handleIndexPageData passes the list on to the base
 * class. Tapping add first fetches the user's info, and handleUserData then opens either the
 * upload page or the login page. A RefreshUploadListEvent for this entry's template reloads the
 * list.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.event.RefreshUploadListEvent;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.BurstListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NavigatorBurstFragment extends VideoListHelpFragment<UploadContentPresenter>
        implements UploadContentContract.View {
    /**
     * Holds the add button; it is hidden in initWidget when the entry does not allow uploads.
     */
    @BindView(R.id.fl_upload_container)
    FrameLayout mFlAddContainer;
    @BindView(R.id.burst_add)
    ImageView imageView_add;

    public static NavigatorBurstFragment newInstance() {
        return new NavigatorBurstFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment as the contract view so the injected presenter reports back to it.
        // The component must be built before any use of mPresenter.
        DaggerUploadContentComponent.builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_burst;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new BurstListAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Puts a divider of size 14 between rows, and one after the last row as well.
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .size(14)
                .colorResId(R.color.wenzheng_item_divider)
                .showLastDivider()
                .build();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only entries that allow uploads get a tinted, clickable add button; for any other entry
        // the whole container is removed from the layout.
        if (mCarouselNews.canUpload()) {
            AppColorUtils.setVectorColor(imageView_add, DUtils.getAppColor(mContext));
            imageView_add.setOnClickListener(v -> {
                // Ignores rapid repeat taps so that only one user-info request is sent.
                if (DoubleUtils.isFastDoubleClick()) return;
                // The reply goes to handleUserData, which decides between the upload page and the
                // login page.
                mPresenter.getUserInfo();
            });
        } else {
            mFlAddContainer.setVisibility(View.GONE);
        }
        ((BurstListAdapter) mAdapter).setListPalyTag(getListVideoPlayerTag());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the first list page as soon as the fragment's data is initialised.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Runs after the base refresh handling, so the request uses whatever page value the base
        // class has left in mPage.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The same request as a refresh; the base call runs first and so decides which mPage value
        // is loaded next.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapped rows are turned into a news-detail launch; null items are skipped.
        if (DoubleUtils.isFastDoubleClick()) return;
        UploadContentItemData item = (UploadContentItemData) adapter.getItem(position);
        if (item == null) return;
        // Copies the item's fields into a SimpleNews so the shared news-detail page can show it.
        // The item's detail URL serves as both the link URL and the detail URL.
        SimpleNews news = new SimpleNews();
        news.setId(item.getId());
        news.setLinkUrl(item.getDetailUrl());
        news.setDetailUrl(item.getDetailUrl());
        news.setShareUrl(item.getDetailShareUrl());
        news.setTemplate(item.getTemplate());
        news.setTitle(item.getTitle());
        // Sharing and commenting are switched on for every opened item, whatever the item itself
        // holds.
        news.setIsShare(1L);
        news.setMeno(item.getUploadContent());
        news.setImgUrl(item.getImgUrl());
        news.setComments(item.getComments());
        news.setCanComment(1);
        news.setDisplayMode(item.getDisplayMode());
        PageSkip.skipNewsDetailPage(mContext, news);
        // The adapter counts header rows, so the data index is shifted before refreshing the row.
        // For example, position 2 with one header becomes row 3. The row index is also passed as
        // the payload.
        int position2 = position + adapter.getHeaderLayoutCount();
        adapter.notifyItemChanged(position2, position2);
    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showNoData(String hint) {
        showNoDatas(hint);
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> list) {
        // Lets the base class merge the page into the adapter.
        handleListData(list);
    }

    @Override
    public void handleUploadContentData(UploadContentItemData result) {
    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {
        // A successful result with a user goes to the upload page, with the entry passed under
        // "CarouselNews". A failed result, or one without data, sends the user to phone login.
        if (result.isSuccess() && result.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("CarouselNews", mCarouselNews);
            PageSkip.startActivity(mContext, "/main/UploadGenericActivity", bundle);
        } else {
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
        }
    }

    @Override
    public void handleUploadData(DBaseResult data) {
    }

    @Override
    public void handleTypeListData(List<DepQuizTypeData> list) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshUploadListEvent event) {
        // Only events meant for this entry's template start an automatic refresh on the main
        // thread.
        if (event.shouldRefresh(mCarouselNews.getTemplate())) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message is shown as the network-error string.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
