/*
 * Shows a paged list of submitted items for one section, passed in as a CarouselNews, and opens a
 * detail page when an item is tapped. Dagger supplies a DepUploadPresenter. initData,
 * pull-to-refresh and load-more each ask it for a page, using the section's id, its isMine flag
 * and mPage. The presenter answers through handleData, showNoData and hideLoading. These read the
 * base class's isRefresh flag to decide whether to replace or append rows, and whether to close
 * the refresh or the load-more indicator. The section must be read from the bundle before the
 * title and the first request use it.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerDepUploadComponent;
import com.ixsafen.dznews.di.module.main.DepUploadModule;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.DepUploadPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.DepUploadAdapter;

import java.util.List;

/**
 * 功能描述：投稿列表
 */
@Route(path = "/main/DepUploadActivity")
public class DepUploadActivity extends HBaseRecyclerViewActivity<DepUploadPresenter>
        implements DepUploadContract.View {

    /**
     * Section whose id, isMine flag and title drive every request and the title bar. It stays null
     * when no bundle is given.
     */
    private CarouselNews mCarouselNews;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view in DepUploadModule, then injects the
        // presenter that every fetch below uses.
        DaggerDepUploadComponent
                .builder()
                .appComponent(appComponent)
                .depUploadModule(new DepUploadModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String getTitleName() {
        return mCarouselNews.getTitle();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new DepUploadAdapter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Reads the section under the key that callers must use when they start this screen.
            mCarouselNews = bundle.getParcelable("KEY_DEP_SUB_DATA");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // super.onRefresh runs first, so the request sees mPage as the base class leaves it.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mCarouselNews.getIsMine(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mCarouselNews.getIsMine(), mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // The empty layout starts visible, so a status shows until the first response arrives.
        mEmptyLayout.setVisibility(View.VISIBLE);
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
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First page request. The result comes back through handleData or showNoData.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mCarouselNews.getIsMine(), mPage);
    }

    @Override
    public void showNoData(String message) {
        // With nothing listed, a failure shows the full-screen network error view, and its default
        // text stays when message is empty. With rows already shown, the list stays and the
        // message is toasted, falling back to net_error when it is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }

        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
        }
    }

    @Override
    public void handleData(List<DepUploadData> data) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // An empty page on refresh shows the clickable no-data view, but only if the list is also
        // empty. An empty page on load-more only toasts no_more_data and keeps the existing rows;
        // for example, a page that returns 0 items leaves the list unchanged.
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // Refresh swaps the whole list, while load-more appends, so a 10-row list plus a
            // 10-row page shows 20 rows.
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // getItem can return null for a position outside the data, hence the check.
        DepUploadData data = (DepUploadData) adapter.getItem(position);
        if (data != null) {
            PageSkip.skipNewsDetailPage(this, buildSimpleNews(data));
        }
    }

    /**
     * Converts a list row into the SimpleNews that the detail page takes. The id and detail URL
     * come from the row, the share flag is 1, and the template and display mode are fixed codes.
     */
    public SimpleNews buildSimpleNews(DepUploadData data) {
        SimpleNews simpleNews = new SimpleNews();
        simpleNews.setId(data.getId());
        simpleNews.setTemplate("TUPL101");
        simpleNews.setLinkUrl(data.getDetailUrl());
        simpleNews.setIsShare(1L);
        simpleNews.setDisplayMode("DNWS001");
        return simpleNews;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes whichever indicator the current request started, judged by isRefresh.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Falls back to the net_error string when message is null.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }
}
