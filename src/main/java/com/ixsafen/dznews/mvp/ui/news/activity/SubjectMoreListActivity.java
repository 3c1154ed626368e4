/*
 * Shows a paged list of news items for one theme, whose id and title arrive through
 * openMoreThemeNews. The Dagger-injected presenter is asked for mThemeId at the current mPage on
 * the first load, on pull-to-refresh and on load-more, and answers through showThemeMoreNews or,
 * on failure, showMessage. The base list class's isRefresh flag decides whether results replace or
 * extend the list and which indicator hideLoading stops. Tapping an item opens its detail page.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerSubjectMoreListComponent;
import com.ixsafen.dznews.di.module.news.SubjectMoreListModule;
import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.SubjectMoreListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;

@Route(path = "/news/ThemeMoreNewsListActivity")
public class SubjectMoreListActivity extends VideoListHelpActivity<SubjectMoreListPresenter> implements SubjectMoreListContract.View {

    public static final String BUNDLE_KEY_THEMEID = "themeId";
    public static final String BUNDLE_KEY_THEME_NAME = "themeName";

    private String mTitleText;

    private long mThemeId;
    public static void openMoreThemeNews(Context context, long themeId, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_THEMEID, themeId);
        bundle.putString(BUNDLE_KEY_THEME_NAME, title);
        PageSkip.startActivity(context, "/news/ThemeMoreNewsListActivity", bundle);
    }

    /**
     * Builds the component with a module holding this view and injects the presenter that the load
     * methods call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSubjectMoreListComponent
                .builder()
                .appComponent(appComponent)
                .subjectMoreListModule(new SubjectMoreListModule(this))
                .build()
                .inject(this);
    }

    /**
     * A null bundle returns false; a missing theme id reads as 0 and a missing name as null, which
     * setTitleBar replaces with the fallback title.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mThemeId = bundle.getLong(BUNDLE_KEY_THEMEID);
            mTitleText = bundle.getString(BUNDLE_KEY_THEME_NAME);
            return super.initBundle(bundle);
        } else {
            return false;
        }
    }

    /**
     * The empty layout is shown from the start as a placeholder until a response hides it or
     * switches it to an error or no-data state.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getThemeMoreInfo(mThemeId, mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(this, 0L);
    }

    /**
     * Items the adapter returns as null are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SimpleNews item = (SimpleNews) adapter.getItem(position);
        if (item != null) {
            PageSkip.skipNewsDetailPage(this, item);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Stops only the indicator matching the request kind given by isRefresh.
     */
    @Override
    public void hideLoading() {
        if (isRefresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishLoadmore();
    }

    /**
     * With an empty list the error goes into the empty layout; with items on screen the list
     * stays, the layout is hidden and the message is toasted, using the generic network error text
     * when message is null.
     */
    @Override
    public void showMessage(String message) {
        if (mAdapter.getItemCount() == 0) {
            // network error state
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * mPage is read after the super call, so the request uses whatever page state the base class
     * sets there.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getThemeMoreInfo(mThemeId, mPage);
    }

    /**
     * As with refresh, the super call runs first and the request uses the page state it leaves.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getThemeMoreInfo(mThemeId, mPage);
    }

    /**
     * Non-empty results replace the list on refresh and are appended on load-more. An empty
     * refresh shows the no-data layout only if the list is empty, so a refresh returning nothing
     * over 5 shown items keeps those 5; an empty load-more only toasts that there is no more data.
     */
    @Override
    public void showThemeMoreNews(ThemeMoreInfoData themeMore) {
        mEmptyLayout.setVisibility(View.GONE);
        if (themeMore != null && themeMore.getContents() != null && themeMore.getContents().size() > 0) {
            if (isRefresh) {
                mAdapter.replaceData(themeMore.getContents());
            } else {
                mAdapter.addData(themeMore.getContents());
            }
        } else {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0)
                    // no data state
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }

    /**
     * Unlike the detail screens, this title bar and its divider are made visible here, and the
     * title is the bundle's theme name, or the fixed fallback when empty.
     */
    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(!TextUtils.isEmpty(mTitleText) ? mTitleText : "专题");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }
}
