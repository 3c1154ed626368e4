/*
 * Shows one news column as a refreshable list whose data source depends on the column template.
 * initBundle reads the template of mCarouselNews, a superclass field, and sets isIndexHome and
 * needTitleBar. initWidget, initData, onRefresh and onLoadMore then read those flags to pick the
 * title bar, the home footer and which presenter request to send. The presenter answers through
 * handleIndexPageData or handleNewsListData. On a refresh these rebuild the header and adverts,
 * and on every response they pass the rows to handleListData.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.HomePageFooter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

/**
 * 首页栏目
 */
public class NavigatorListFragment extends VideoListHelpFragment<NavigatorListPresenter>
    implements NavigatorListContract.View {
    /**
     * Read from the saved state under "NeedTitleBar"; decides whether initTitleBar shows or hides
     * mTitleBar.
     */
    private boolean needTitleBar;

    //home
    private boolean isIndexHome;
    /**
     * Created on first need and reused if initWidget runs again on the same instance.
     */
    private HomePageFooter mHomePageFooter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is built with this fragment as the NavigatorListContract.View; inject(this)
        // then fills mPresenter through the members injector.
        DaggerNavigatorListComponent.builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Both flags are set only when a saved state is passed and the carousel has a non-empty
        // template. Otherwise they keep their default false, giving a plain list with no title bar
        // and no footer.
        if (savedInstanceState != null){
            if (mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTemplate())){
                needTitleBar = savedInstanceState.getBoolean("NeedTitleBar",false);
                // Templates TCOL001, TCOL800, TCOL805 and TCOL806 count as index home; any other
                // value, such as TCOL002, takes the news list path.
                isIndexHome = mCarouselNews.getTemplate().equals("TCOL001") ||
                        mCarouselNews.getTemplate().equals("TCOL800") ||
                        mCarouselNews.getTemplate().equals("TCOL805") ||
                        mCarouselNews.getTemplate().equals("TCOL806");
            }

        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        if (isIndexHome){
            if (mHomePageFooter == null){
                mHomePageFooter = new HomePageFooter(mContext);
            }
            mAdapter.addFooterView(mHomePageFooter);
        }
    }
    private void initTitleBar() {
        if (needTitleBar){
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            // Falls back to the literal "专题" when there is no carousel or its title is empty.
            mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle())?mCarouselNews.getTitle():"专题");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        }else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mPage comes from the superclass; onRefresh and onLoadMore send the same id and page pair
        // again.
        if (isIndexHome){
            mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
        }else {
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(),mPage);
        }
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
        DZToastUtil.showShort(message);
    }

    @Override
    public void showNoData(String info) {
        showNoDatas(info);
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
    public void setData(Object data) {

    }



    @Override
    public void handleIndexPageData(IndexPageData data) {
        if (data == null) {
            return;
        }

        // Source tips appear only for columns with a company name: the icon at the top on a
        // refresh, the name at the bottom on load-more.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
            if (isRefresh){
                showTopFromTips(mCarouselNews.getCompanyIcon());
            }else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        if (isRefresh){
            // Header content is built only on refresh. TCOL805 and TCOL806 pass an extra int, 3 or
            // 4, to the four-argument handleHeaderData; other templates use the three-argument
            // form.
            if (mCarouselNews.getTemplate().equals("TCOL805")){
                handleHeaderData(data.getFocus(),data.getRolling(),data.getRecommend(),3);
            }else if (mCarouselNews.getTemplate().equals("TCOL806")){
                handleHeaderData(data.getFocus(),data.getRolling(),data.getRecommend(),4);
            }else {
                handleHeaderData(data.getFocus(),data.getRolling(),data.getRecommend());
            }
            showAdverts(data.getAdvertBoxData());
        }
        // Rows are handed over on every response, while the header and adverts are left untouched
        // on load-more.
        handleListData(data.getIndexContent());
    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (data == null) {
            return;
        }
        // Unlike handleIndexPageData, the top tip is shown on every refresh even with an empty
        // company name; only the bottom tip checks it.
        if (isRefresh){
            showTopFromTips(mCarouselNews.getCompanyIcon());
        }else {
            if(!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        if (isRefresh){
            // TCOL002 adds the cover image as a fourth argument; this path never passes rolling or
            // recommend data.
            if (mCarouselNews.getTemplate().equals("TCOL002")){
                handleHeaderData(data.getFocus(),null,null,data.getCoverImg());
            }else {
                handleHeaderData(data.getFocus(),null,null);
            }
            showAdverts(data.getAdvertBoxData());
        }
        handleListData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int pageIndex) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // super.onRefresh runs first, so the request uses mPage as the superclass leaves it.
        if (isIndexHome){
            mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
        }else {
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(),mPage);

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Same branch as onRefresh; refresh and load-more responses are told apart by isRefresh in
        // the handle methods, not here.
        if (isIndexHome){
            mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
        }else {
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(),mPage);
        }
    }
}
