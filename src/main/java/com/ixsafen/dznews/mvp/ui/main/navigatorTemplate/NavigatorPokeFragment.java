/*
 * Shows a paged list of uploaded content for the navigator entry held in mCarouselNews, loaded
 * through UploadContentPresenter. initWidget decides from mCarouselNews.canUpload() whether the
 * take-photo button is shown and wired to the upload page. initData, onRefresh and onLoadMore each
 * call super first and then send the same getUploadContentList request, so whatever the base class
 * sets up happens before the request reads mPage. Results return through handleIndexPageData into
 * the base handleListData, and hideLoading ends either the refresh or the load-more animation
 * depending on isRefresh.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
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
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.BitmapUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.PokeListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 说明:曝光内容列表
 */
public class NavigatorPokeFragment extends BaseListFragment<UploadContentPresenter> implements UploadContentContract.View {
    /**
     * Entry button for uploading new content; it is hidden when the navigator entry does not allow
     * uploads.
     */
    @BindView(R.id .rlTakePhoto )RelativeLayout rl_takePhoto ;
    /**
     * Background of the take-photo button; it receives a round image filled with the app colour.
     */
    @BindView(R.id .vEditBg )ImageView iv_bg;

    /**
     * Injecting here sets mPresenter, and the view passed to UploadContentModule is this fragment,
     * so presenter results come back to the callbacks below; injection must happen before initData
     * uses mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUploadContentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Rows are UploadContentItemData, which is why onItemClick casts adapter items to that type.
     */
    @Override protected BaseQuickAdapter getRecyclerAdapter() {
        return new PokeListAdapter(mContext);
    }

    @Override protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout starts visible and is switched later by showNoData or by the base list
        // handling.
        mEmptyLayout.setVisibility(View.VISIBLE);
        if(mCarouselNews.canUpload()) {
            int appColor = DUtils.getAppColor(mContext);
            // A 200x200 square is filled with the app colour, then turned into a round bitmap so
            // the button background matches the app theme.
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888); // 生成Bitmap
            bitmap.eraseColor(appColor); // 填充颜色
            iv_bg.setImageBitmap(BitmapUtils.toRoundBitmap(bitmap));
            bitmap.recycle();
            rl_takePhoto.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The whole navigator entry is passed as a Parcelable under "CarouselNews", so
                    // the upload page receives the same entry this list shows.
                    bundle.putParcelable("CarouselNews" ,mCarouselNews );
                    PageSkip.startActivity(mContext, "/main/UploadGenericActivity" ,bundle );
                }
            });
        }else
            rl_takePhoto.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout .template_navigator_poke;
    }

    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request carries the entry id, the current page, the entry's isMine flag and its
        // template, so the list is scoped to this entry.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(),
                mCarouselNews.getTemplate());
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(),
                mCarouselNews.getTemplate());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(),
                mCarouselNews.getTemplate());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that come too fast after the previous one are ignored, so the detail page is not
        // opened twice.
        if (DoubleUtils.isFastDoubleClick())return;
        UploadContentItemData itemData = (UploadContentItemData)adapter.getItem(position);
        if (itemData != null) {
            // The item is marked as read before its row is redrawn, so the redraw can show the
            // read state.
            DUtils.readNews(mContext, itemData.getId());
            // Adapter rows include headers, so the data position is shifted by the header count;
            // with one header, item 3 is redrawn at row 4. The same number is also passed as the
            // payload.
            final int adjPosition = position + adapter.getHeaderLayoutCount();
            adapter.notifyItemChanged(adjPosition, adjPosition);
            Bundle bundle = new Bundle();
            // The detail page gets the content id and title under "KEY_CONTENT_ID" and
            // "KEY_CONTENT_TITLE".
            bundle.putLong("KEY_CONTENT_ID", itemData.getId());
            bundle.putString("KEY_CONTENT_TITLE", itemData.getTitle());
            PageSkip.startActivity(mContext, "/main/PokeDetailActivity", bundle);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh tells whether the finished request was a pull-to-refresh or a load-more, so
        // the matching animation is stopped.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String message) {
        // With no rows at all, the network-error layout takes the whole page; with rows already
        // shown, the layout is hidden and a toast is shown instead, using the net_error string
        // when message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(message == null ? mContext.getString(
                    R.string.net_error) : message);
        }
    }

    @Override public void handleIndexPageData(List<UploadContentItemData> list) {
        handleListData(list);
    }

    /**
     * This screen does nothing with the user, upload or type callbacks of the shared contract.
     */
    @Override public void handleUserData(DBaseResult<DUser> userData) {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshUploadListEvent event) {
        // Only events whose shouldRefresh accepts this entry's template cause a reload;
        // autoRefresh runs the refresh path, which reaches onRefresh and fetches the first page
        // again.
        if (event.shouldRefresh(mCarouselNews.getTemplate()))
            mRefreshLayout.autoRefresh();
    }

    @Override
    public void handleUploadData(DBaseResult data) {

    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {

    }

    @Override
    public void handleTypeListData(List<DepQuizTypeData> typeList) {

    }
}
