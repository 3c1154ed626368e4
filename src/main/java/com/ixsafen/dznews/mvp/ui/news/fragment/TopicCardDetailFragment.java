/*
 * Shows a news item's topic card as two tabs, newest and hottest, inside a view pager. newInstance
 * stores the item as a Parcelable argument, and initBundle reads it back. initWidget builds one
 * TabTopicEntity per tab, both carrying the item's id, gives them to the page adapter and links a
 * sliding tab layout tinted in the app color. TabTopicEntity holds a tab's type, the id it loads
 * and its title.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.adapter.TopicCardDetailPageAdapter;
import com.ixsafen.dznews.mvp.ui.widget.control.UITabViewPager;

import java.util.ArrayList;
import java.util.List;

public class TopicCardDetailFragment extends HBaseFragment {

    @BindView(R.id.tabNavigation)
    SlidingTabLayout mSlidingTabLayout;

    @BindView(R.id.viewPager)
    UITabViewPager mViewPager;

    private TopicCardDetailPageAdapter mAdapter;
    private SimpleNews simpleNews;

    /**
     * The "SimpleNewsData" key must match the one initBundle reads.
     */
    public static TopicCardDetailFragment newInstance(SimpleNews simpleNews) {
        TopicCardDetailFragment newsListFragment = new TopicCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleNewsData", simpleNews);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // simpleNews stays null when there are no arguments, and initWidget dereferences it.
            simpleNews = bundle.getParcelable("SimpleNewsData");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        int color = DUtils.getAppColor(mContext);
        List<TabTopicEntity> tabEntities = new ArrayList<>();
        // Both tabs use the item's id as their forum id and differ only in type and title; the tab
        // order here sets the page order.
        tabEntities.add(new TabTopicEntity(TabTopicEntity.TAB_TPYE_MOST_NEW, simpleNews.getId(), getString(R.string.most_new)));
        tabEntities.add(new TabTopicEntity(TabTopicEntity.TAB_TPYE_MOST_HOT, simpleNews.getId(), getString(R.string.most_hot)));
        mAdapter = new TopicCardDetailPageAdapter(getChildFragmentManager(), tabEntities);
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild the other page.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setIndicatorColor(color);
        mSlidingTabLayout.setTextSelectColor(color);
        mSlidingTabLayout.setSmoothScrollingEnabled(true);
        // Called after setAdapter, since the tab layout builds its tabs from the pager's adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_card_detail;
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * One tab of the pager: tabType picks newest (1) or hottest (2), forumId is the id to load and
     * tabTypeName is the title shown.
     */
    public static class TabTopicEntity {
        public static int TAB_TPYE_MOST_NEW = 1;
        public static int TAB_TPYE_MOST_HOT = 2;
        private long forumId;
        private String tabTypeName;
        /**
         * The no-arg constructor leaves the type at newest until setTabType changes it.
         */
        private int tabType = TAB_TPYE_MOST_NEW;

        public TabTopicEntity() {}

        public TabTopicEntity(int tabType, long forumId, String tabTypeName) {
            this.tabType = tabType;
            this.forumId = forumId;
            this.tabTypeName = tabTypeName;
        }

        public long getForumId() {
            return forumId;
        }

        public void setForumId(long forumId) {
            this.forumId = forumId;
        }

        public String getTabTypeName() {
            return tabTypeName;
        }

        public void setTabTypeName(String tabTypeName) {
            this.tabTypeName = tabTypeName;
        }

        public int getTabType() {
            return tabType;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }
    }
}
