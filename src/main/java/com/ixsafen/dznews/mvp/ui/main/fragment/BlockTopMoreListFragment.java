/*
 * Shows a paged news list for one content id through the injected presenter. initBundle reads the
 * id from the arguments, and the id is then sent with the inherited page counter on the first
 * load, on pull-to-refresh and on load-more. Results come back through handleNewsListBaseData. It
 * fills the header only when the parent reports a refresh and always passes the contents to the
 * inherited list handling. Taps on items whose display mode starts with "special" are dropped, and
 * all other taps go to the parent handler.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerBlockTopMoreListComponent;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.BlockTopMoreListPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class BlockTopMoreListFragment extends VideoListHelpFragment<BlockTopMoreListPresenter> implements BlockTopMoreListContract.View {

    /**
     * Content id sent with every list request. It stays 0 when the fragment was created without an
     * arguments bundle.
     */
    private long id;

    /**
     * The id is stored in the arguments rather than a field so that initBundle can read it back
     * whenever the fragment is rebuilt from its arguments.
     */
    public static BlockTopMoreListFragment newInstance(long id) {
        BlockTopMoreListFragment fragment = new BlockTopMoreListFragment();
        Bundle args = new Bundle();
        args.putLong("KEY_CONTENT_ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment to the module as the view and then injects mPresenter. initData
        // calls mPresenter, so injection has to have happened before it runs.
        DaggerBlockTopMoreListComponent.builder()
                .appComponent(appComponent)
                .blockTopMoreListModule(new BlockTopMoreListModule(this))
                .build().inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            id = bundle.getLong("KEY_CONTENT_ID");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First request. mPage is the page counter kept by the parent class.
        mPresenter.getNewsListBase(id, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The parent call runs first. The request then reads mPage as the parent left it, and the
        // same holds for onLoadMore below.
        super.onRefresh(refreshlayout);
        mPresenter.getNewsListBase(id, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListBase(id, mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews news = (SimpleNews) adapter.getItem(position);
        if (news != null) {
            // A "special" item does nothing on tap. Returning here keeps it away from the parent's
            // click handling, while a null item still falls through to the parent.
            if (news.getDisplayMode().startsWith("special")) {
                return;
            }
        }
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the network-error string.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        hideLoadings();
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
    public void showNoData(String state) {
        showNoDatas(state);
    }

    @Override
    public void handleNewsListBaseData(NewsListData newsListData) {
        // The header focus items are only rebuilt on refresh, so loading later pages leaves the
        // header untouched.
        if (isRefresh) {
            handleHeaderData(newsListData.getFocus(), null, null);
        }
        handleListData(newsListData.getContents());
    }

    @Override
    public void setData(Object data) {

    }
}
