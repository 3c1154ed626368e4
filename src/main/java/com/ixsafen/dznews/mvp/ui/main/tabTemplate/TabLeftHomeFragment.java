/*
 * Shows the home tab's news list: a search header, an optional focus banner and the index content,
 * fetched page by page through the injected presenter and returned to handleIndexPageData. The
 * inherited isRefresh flag decides how a result is used. On refresh it replaces the list, rebuilds
 * the banner and adverts, and posts the recommend data on the event bus; otherwise the result is
 * appended. A speech control child fragment in the bottom container is shown or hidden from the
 * synthesizer's play state at startup, and later from SpeechControlEvent posts.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.event.LeftHomeEvent;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderSearchView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabLeftHomeFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    private ListHeaderBannerView bannerView;

    private ListHeaderSearchView searchView;

    /**
     * Restored from the bundle key "CarouselNews". Its id is the only part kept for use, going to
     * the adapter and to every presenter request.
     */
    private CarouselNews mCarouselNews;
    private long         mCarouselNewsId;

    private SpeechControlFragment mSpeechControlFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Must run before initData, because that method calls mPresenter. The module is built
        // around this fragment as the contract's view.
        DaggerNavigatorListComponent.builder().appComponent(appComponent).navigatorListModule(new NavigatorListModule(this)).build().inject(this);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Only a saved bundle that carries a CarouselNews sets the id; otherwise mCarouselNewsId
        // keeps its default 0, and that 0 is what the adapter and each request receive.
        if (savedInstanceState != null) {
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout covers the list until the first result arrives; handleIndexPageData
        // hides it on any successful response.
        mEmptyLayout.setVisibility(View.VISIBLE);
        searchView = new ListHeaderSearchView(mContext);
        // The search header is added here, before any data, so it always sits above the banner
        // header that a later refresh may add.
        mAdapter.addHeaderView(searchView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the current page; the reply comes back through handleIndexPageData and the end
        // of loading through hideLoading.
        mPresenter.getIndexPageData(mCarouselNewsId, mPage);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Reuses a control already attached to bottom_container, as after the child fragments are
        // restored, so a second copy is not added on top.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            transaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // Show the speech control only while speech is paused (256) or playing (16)
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE ||
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // The add and the show or hide go into one transaction. commitAllowingStateLoss lets
            // it commit even if the fragment's state has already been saved.
            transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter receives the carousel id as it stands at the moment the base class asks for
        // the adapter.
        return new NewsListAdapter(mContext, mCarouselNewsId);
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoData(String msg) {

    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {
        // Any successful response hides the empty layout, even one with no content; an empty
        // refresh on an empty list shows it again below through setErrorType.
        mEmptyLayout.setVisibility(View.GONE);
        if (isRefresh) {
            // The recommend data is broadcast only on refresh, so load-more pages never repost it.
            LeftHomeEvent leftHomeEvent = new LeftHomeEvent();
            leftHomeEvent.setRecommend(indexPageData.getRecommend());
            EventBus.getDefault().post(leftHomeEvent);
        }
        List<CarouselNews> focus;
        if (isRefresh) {
            focus = indexPageData.getFocus();
            if (focus != null && !focus.isEmpty()) {
                // The banner is built once, with its aspect ratio and side scaling, then reused.
                // For example, a first refresh with three focus items adds it under the search
                // header; a later refresh with two items only calls initData on the same view.
                if (bannerView == null) {
                    bannerView = new ListHeaderBannerView(mContext, 1.834f);
                    bannerView.showMagic(DensityUtil.dp2px(10), 0.917f, 0.917f);
                    mAdapter.addHeaderView(bannerView);
                }
                bannerView.initData(indexPageData.getFocus(), 2);
            } else {
                // A refresh whose focus list is null or empty drops the banner header and clears
                // the field, so the next refresh that has focus items builds a new one.
                mAdapter.removeHeaderView(bannerView);
                bannerView = null;
            }

            showAdverts(indexPageData.getAdvertBoxData());
        }
        // Three outcomes. If content exists, a refresh replaces the list and a load-more appends
        // to it. An empty refresh switches to the clickable no-data state, but only while the
        // adapter reports zero items. An empty load-more shows the no-more-data toast.
        if (indexPageData.getIndexContent() != null && indexPageData.getIndexContent().size() != 0) {
            if (isRefresh) {
                mAdapter.replaceData(indexPageData.getIndexContent());
            } else {
                mAdapter.addData(indexPageData.getIndexContent());
            }
        } else if (isRefresh) {
            if (mAdapter.getItemCount() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }
        } else {
            DZToastUtil.showShort(R.string.no_more_data);
        }
    }

    @Override
    public void handleSubListData(NewsListData newsListData, int subChannelPosition) {
    }

    @Override
    public void handleNewsListData(@NonNull NewsListData newsListData) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load-more send the same request; which one a reply serves is decided later
        // from isRefresh, in handleIndexPageData and hideLoading.
        mPresenter.getIndexPageData(mCarouselNewsId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getIndexPageData(mCarouselNewsId, mPage);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With nothing listed, the error goes into the empty layout as a network error, with the
        // message when it is non-empty. Otherwise the list stays visible and the message is
        // toasted, falling back to the net_error string for null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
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
    public void hideLoading() {
        // Finishes the indicator that matches the request kind, read from isRefresh at the moment
        // loading ends.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while the fragment is not resumed and restarts in onResume. The null
        // checks are needed because the banner exists only after a refresh that had focus items.
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }

    /**
     * Delivered on the main thread, so the fragment transactions in showSpeechQuickControl run
     * there.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    protected void showSpeechQuickControl(boolean visibility) {
        // Showing with no control creates and adds one. Hiding with no control commits nothing,
        // and the begun transaction is simply dropped.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (visibility) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                transaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }

        } else {
            if (mSpeechControlFragment != null) {
                transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }
}
