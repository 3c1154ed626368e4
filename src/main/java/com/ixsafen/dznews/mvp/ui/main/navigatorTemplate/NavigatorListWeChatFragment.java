/*
 * Shows a channel in a separate layout with WeChatNewsListAdapter and requests news-list content
 * from the presenter on first load and on refresh. handleNewsListData copies the contents and
 * appends a recommend block row. It then appends, for each module, a title row followed by that
 * module's news filtered by display mode, and passes the result to handleListData. The row types
 * built here have display modes starting with "special", and the click handler drops those so that
 * only ordinary news reaches the parent's click handling. The recycler mode is pinned to TOP.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarItemData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.WeChatNewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigatorListWeChatFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    public static NavigatorListWeChatFragment newInstance() {
        NavigatorListWeChatFragment fragment = new NavigatorListWeChatFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNavigatorListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setRecylerMode(RecyclerMode mode) {
        // Ignores the requested mode and always passes TOP to the parent.
        super.setRecylerMode(RecyclerMode.TOP);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // handleIndexPageData is empty here; this fragment builds its list in handleNewsListData.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    /**
     * 因为微信风格中带有特殊类型，故重写此方法
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews newsItem = (SimpleNews) adapter.getItem(position);
        // Rows whose display mode starts with "special", such as the block recommend and module
        // title rows, return before the parent's click handling.
        if(newsItem != null && newsItem.getDisplayMode().startsWith("special")){
            return;
        }
        super.onItemClick(adapter, view, position);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Unlike the other list fragments, this one dereferences mCarouselNews directly, with no
        // fallback id.
        return new WeChatNewsListAdapter(mContext, mCarouselNews.getId());
    }

    @Override
    public void handleIndexPageData(IndexPageData data) {

    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (data == null) {
            return;
        }
        // A refresh shows the icon tip; a load-more shows the name tip only when the name is
        // non-empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, null);
            showAdverts(data.getAdvertBoxData());
        }
        // Copies so that the appended rows don't alter the contents list held by data.
        List<SimpleNews> originalData = new ArrayList<>(data.getContents());
        // The recommend block goes after all regular contents, as one row holding the whole
        // recommend list.
        if(data.getRecommend() != null && data.getRecommend().size() > 0){  //添加推荐新闻
            SimpleNews simpleNews = new SimpleNews();
            simpleNews.setItemData(data.getRecommend());
            simpleNews.setDisplayMode("special_block_recommend");
            originalData.add(simpleNews);
        }
        if(data.getModilarData() != null && data.getModilarData().size() > 0){ //为模块数据
            // For each module i, adds a title row with the module's title and id, and the i-th
            // recommend entry as item data when one exists; with two recommends and three modules,
            // module 2's title row has none.
            int mNums = data.getModilarData().size();
            for (int i = 0; i < mNums; i++){
                ModilarItemData modilarItemData = data.getModilarData().get(i);
                SimpleNews mSimpleNewsTitle = new SimpleNews();
                mSimpleNewsTitle.setTitle(modilarItemData.getTitle());
                mSimpleNewsTitle.setThemeId(modilarItemData.getId());
                if(data.getRecommend() != null && data.getRecommend().size() > i){
                    mSimpleNewsTitle.setItemData(data.getRecommend().get(i));
                }
                mSimpleNewsTitle.setDisplayMode("special_weChat_time");
                originalData.add(mSimpleNewsTitle);
                List<SimpleNews> mDatas = modilarItemData.getContentList();
                // Keeps only the module items whose display mode equals one of the three listed
                // codes and drops the rest. For example, contents [a, b], one recommend, and one
                // module with [x (DNWS002), y (other)] give [a, b, block, title, x].
                for(SimpleNews news : mDatas){
                    if(news.getDisplayMode().equals("DNWS002") || news.getDisplayMode().equals("DNWS005") || news.getDisplayMode().equals("DNWS012")){
                        originalData.add(news);
                    }
                }
            }
        }
        handleListData(originalData);
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {
    }

    /**
     * 显示消息
     */
    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * 关闭当前加载层
     */
    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public int getContentLayoutId() {
        // Supplies this template's own layout in place of the parent's.
        return R.layout.template_navigator_weixin;
    }

    @Override
    public void showNoData(String msg) {
        showNoDatas(msg);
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
}
