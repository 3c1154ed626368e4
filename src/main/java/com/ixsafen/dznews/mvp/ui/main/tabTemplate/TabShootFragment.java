/*
 * Paged list of uploaded photo posts for one CarouselNews item, with a button that opens the
 * upload screen when the item allows uploads. initBundle reads the item and a title-bar flag from
 * the arguments. initWidget then sets up the title bar and the button. initData, onRefresh and
 * onLoadMore each request a page using the item's id, mPage, isMine flag and template. Results
 * arrive through handleIndexPageData, which replaces the rows on refresh and appends them
 * otherwise, or through showNoData. hideLoading stops whichever indicator the shared isRefresh
 * flag points to.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.ShootListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class TabShootFragment extends BaseListFragment<UploadContentPresenter> implements UploadContentContract.View {

    /**
     * Creates an instance without arguments; initWidget and the list requests read mCarouselNews,
     * so a "CarouselNews" argument has to be supplied before they run.
     */
    public static TabShootFragment newInstance() {
        return new TabShootFragment();
    }

    @BindView(R.id.iv_take_photo_bg)
    ImageView ivTakePhotoBg;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.rl_take_photo)
    FrameLayout rlTakePhoto;

    /**
     * 是否需要标题栏
     */
    private boolean needTitleBar;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view passed to
        // UploadContentModule, then injects it, which fills mPresenter.
        DaggerUploadContentComponent.builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The upload button stays only when the item allows uploads, and its background image is
        // tinted with the app colour; otherwise the whole button is removed from layout.
        if (mCarouselNews.canUpload()) {
            ivTakePhotoBg.setColorFilter(DUtils.getAppColor(mContext));
            rlTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The upload screen receives the same item under the same "CarouselNews" key
                    // that initBundle reads here.
                    bundle.putParcelable("CarouselNews", mCarouselNews);
                    PageSkip.startActivity(mContext, "/main/UploadGenericActivity", bundle);
                }
            });
        } else {
            rlTakePhoto.setVisibility(View.GONE);
        }

    }

    @Override protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if(bundle != null){
            mCarouselNews = bundle.getParcelable("CarouselNews");
            // A missing title-bar flag defaults to false, so the bar is hidden.
            needTitleBar = bundle.getBoolean("NeedTitleBar", false);
        }
    }

    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the page currently held in mPage, along with the item's id, ownership flag and
        // template.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override public int getContentLayoutId() {
        return R.layout.fragment_free_to_shoot;
    }


    private void initTitleBar() {
        if (needTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(mContext));
            // Falls back to a fixed literal title when there is no item or its title is empty.
            mTitleBar.setTitle((mCarouselNews == null || TextUtils.isEmpty(mCarouselNews.getTitle())) ? "随手拍" : mCarouselNews.getTitle());
        } else {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
    }

    @Override protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Half-size divider lines between rows, coloured from a resource.
        return new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.size_0_5).colorResId(R.color.message_center_stroke).build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ShootListAdapter();
    }

    @Override public void showLoading() {
    }

    @Override public void hideLoading() {
        // isRefresh picks the indicator to stop: the pull-down header after a refresh, or the
        // load-more footer after a page load.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override public void showMessage(@NonNull String message) {
        // A null message is replaced by the generic network-error string.
        HToast.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override public void killMyself() {
    }

    @Override public void handleUploadContentData(UploadContentItemData data) {
    }

    @Override public void showNoData(String error) {
        // With nothing listed, the error fills the screen through the empty layout. With rows
        // already listed, the layout stays hidden and the error is only shown as a toast, so the
        // existing rows remain visible.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(error)) {
                mEmptyLayout.setErrorMessage(error);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(error == null ? getString(R.string.net_error) : error);
        }
    }

    @Override public void handleIndexPageData(List<UploadContentItemData> uploadContentItemDatas) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // An empty result on refresh clears the list and shows the clickable no-data state. On
        // load-more it only shows a no-more-data toast. For example, an empty next page leaves 20
        // listed rows unchanged.
        if (uploadContentItemDatas == null || uploadContentItemDatas.size() == 0) {
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<>());
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }

        } else {
            if (isRefresh) {
                // A refresh swaps in the new page in place of every earlier row.
                mAdapter.replaceData(uploadContentItemDatas);
            } else {
                // A load-more appends the new rows after the current ones.
                mAdapter.addData(uploadContentItemDatas);
            }
        }
    }

    @Override public void handleTypeListData(List<DepQuizTypeData> typeDatas) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a tap that follows the previous one too quickly, so a double tap does not open
        // two detail pages.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        UploadContentItemData uploadContentItemData = (UploadContentItemData) adapter.getItem(position);
        if (uploadContentItemData != null) {
            // Copies the upload into a SimpleNews so the shared news detail page can show it. The
            // detail URL serves as both the link and the detail URL, and sharing and commenting
            // are switched on with a value of 1.
            SimpleNews simpleNews = new SimpleNews();
            simpleNews.setId(uploadContentItemData.getId());
            simpleNews.setLinkUrl(uploadContentItemData.getDetailUrl());
            simpleNews.setDetailUrl(uploadContentItemData.getDetailUrl());
            simpleNews.setShareUrl(uploadContentItemData.getDetailShareUrl());
            simpleNews.setTemplate(uploadContentItemData.getTemplate());
            simpleNews.setTitle(uploadContentItemData.getTitle());
            simpleNews.setIsShare(1L);
            simpleNews.setMeno(uploadContentItemData.getUploadContent());
            simpleNews.setImgUrl(uploadContentItemData.getImgUrl());
            simpleNews.setComments(uploadContentItemData.getComments());
            simpleNews.setCanComment(1);
            simpleNews.setDisplayMode(uploadContentItemData.getDisplayMode());

            PageSkip.skipNewsDetailPage(mContext ,simpleNews);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override public void handleUserData(DBaseResult<DUser> dBaseResult) {

    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The base handler runs first, so the request reads mPage and isRefresh as that handler
        // leaves them.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Same request as refresh; the base load-more handler runs first, and hideLoading later
        // uses isRefresh to end the footer instead of the header.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override public void handleUploadData(DBaseResult dBaseResult) {

    }
}
