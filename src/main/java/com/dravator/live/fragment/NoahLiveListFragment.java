/*
 * An abstract fragment that shows live entries in a pull-to-refresh recycler list. After injection
 * fills mPresenter, the first visible load, each refresh and each load-more all ask the presenter
 * for page mPage. The presenter answers through showNoahSenseLiveList, showMessage and
 * hideLoading. The base-class flag isRefresh, shared by those callbacks, decides whether results
 * replace or extend the list and which refresh indicator to stop. Tapping a row passes the entry's
 * id to onListItemClick, which this class does not implement, so a subclass must supply it.
 */
package com.dravator.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.live.NoahLiveListItemClickListener;
import com.dravator.live.R;
import com.dravator.live.adapter.NoahLiveListAdapter;
import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.di.DaggerNoahLiveListComponent;
import com.dravator.live.di.NoahLiveListModule;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.presenter.NoahLiveListPresenter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.HToast;

import java.util.ArrayList;

public abstract class NoahLiveListFragment extends HBaseRecyclerViewFragment<NoahLiveListPresenter>
        implements NoahLiveListContract.View, NoahLiveListItemClickListener {


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app-wide dependencies and a module holding this fragment as
        // the view, then injects this fragment, which fills mPresenter. This has to happen before
        // onLazyLoad, onRefresh or onLoadMore, since they call mPresenter.
        DaggerNoahLiveListComponent
                .builder()
                .appComponent(appComponent)
                .noahLiveListModule(new NoahLiveListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initWidget(Bundle view) {
        super.initWidget(view);
        // The empty layout starts out visible, so the list area shows its state until the first
        // result or error changes it.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {
        // isRefresh picks which indicator to stop, so only the one that started this request is
        // finished.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

        // With no rows on screen, the error is shown inside the empty layout as NETWORK_ERROR, and
        // its text is replaced only by a non-empty message. With rows present, the layout is
        // hidden and the message is shown as a toast, so the loaded rows stay visible.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            // A null message falls back to the module's network-error string.
            HToast.showShort(message == null ? mContext.getString(R.string.noah_live_net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_5)
                        /*获取分割线尺寸*/
                .colorResId(R.color.noah_live_listitem_sense_line)
                        /*获取分割线颜色*/
                .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NoahLiveListAdapter(mContext);
    }

    @Override
    public void showNoahSenseLiveList(ArrayList<NoahLiveEntity> noahLiveEntities) {
        // The empty layout is hidden first; only the refresh-with-no-results branch changes it
        // again.
        mEmptyLayout.setVisibility(View.GONE);

        if (noahLiveEntities == null || noahLiveEntities.size() == 0) {
            // An empty refresh clears the list and sets NODATA_ENABLE_CLICK on the empty layout.
            // An empty load-more keeps the current rows and only toasts that there is no more
            // data.
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<>());
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                HToast.showShort(com.dravator.live.R.string.noah_live_no_more_data);
            }
        } else {
            // A refresh swaps in the new entries, and a load-more appends them. For example, 20
            // rows plus a load-more of 10 gives 30, while a refresh returning 10 leaves 10.
            if (isRefresh) {
                mAdapter.replaceData(noahLiveEntities);
            } else {
                mAdapter.addData(noahLiveEntities);
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast relies on the adapter from getRecyclerAdapter holding NoahLiveEntity items at
        // each position.
        NoahLiveEntity item = (NoahLiveEntity) adapter.getItem(position);
        onListItemClick(item.id);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onLazyLoad() {
        // The first request runs when the base class triggers its lazy load, using whatever page
        // mPage currently holds.
        mPresenter.getNoahSenseLiveList(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // super runs first, so any page or mode change the base class makes is already in place
        // when mPage is read for the request.
        super.onLoadMore(refreshLayout);
        mPresenter.getNoahSenseLiveList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // As with load-more, super runs before mPage is read.
        mPresenter.getNoahSenseLiveList(mPage);
    }
}
