/*
 * Shows a topic page as a header (image, title, summary, focus banner), a horizontal tab strip of
 * sections, and one vertical list that holds each section's header row, its news and a trailing
 * load-more row. showThemeInfo turns the presenter's ThemeInfoData into that flat list and stores
 * each section header's adapter index in its ThemeSectionEntity. Tapping a tab scrolls the list to
 * that index. Scrolling the list selects the tab whose title matches the first visible row's group
 * name. A load-more tap asks getThemeMoreInfo for the section's next page, and showThemeMoreNews
 * inserts the rows (or drops the load-more row) and shifts the stored indexes of later sections. A
 * child SpeechControlFragment in the bottom container is shown or hidden by speech playback state
 * and by SpeechControlEvent.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerSubjectDetailComponent;
import com.ixsafen.dznews.di.module.news.SubjectDetailModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeRecycleTabAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 专题详情--底部加载（专题A）
 * <p>
 * A:上图下文，其中内文分为多个栏目，每个栏目可点击加载更多
 */

public class SubjectDetailAFragment extends VideoListHelpFragment<SubjectDetailPresenter> implements SubjectDetailContract.View, NewsListAdapter.OnThemeLoadMoreClick {

    /**
     * Key under which newInstance stores the topic id; initBundle reads it back into mRelId.
     */
    private static final String THEME_RELID_BUNDLE_KEY = "RelId";
    @BindView(R.id.iv_header_image)
    AspectRatioImageView mIvHeaderImage;

    @BindView(R.id.tv_header_topic_title)
    TextView mTvHeadTitle;
    @BindView(R.id.tv_header_topic_detail)
    TextView mTvHeadSummary;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    @BindView(R.id.theme_a_recycle_tab)
    RecyclerView recyclerTab;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;
    @BindView(R.id.rlHeaderTopicDetail)
    RelativeLayout rlHeaderTopicDetail;
    @BindView(R.id.header_line)
    View headerLine;

    private SpeechControlFragment mSpeechControlFragment;
    /**
     * Topic id sent with every getThemeInfo call; it stays 0 when initBundle gets a null bundle.
     */
    private long mRelId;
    /**
     * The news list's own layout manager, taken from mRecyclerView in initWidget; used to find
     * visible rows and to jump to a section header.
     */
    private LinearLayoutManager mNewsLinearLayoutManager;
    private LinearLayoutManager mTabLinearLayoutManager;
    /**
     * One entry per section in server order, so index i matches tab i in mTabAdapter; each entry's
     * getPosition is the adapter index of that section's header row and must be kept in step with
     * inserts and removals.
     */
    private List<ThemeSectionEntity> sectionEntities = new ArrayList<>();
    /**
     * Rows built by showThemeInfo: for each section its header entity, its news, then a load-more
     * row, followed by topic-level news.
     */
    private List<SimpleNews> listDatas = new ArrayList<>();
    private ThemeRecycleTabAdapter mTabAdapter;
    /**
     * DecelerateInterpolator passed to every smoothScrollBy in scrollToMiddle.
     */
    private Interpolator scrollInterpolator;

    /**
     * 每个二级标题加载更多的页码 用HashMap 键值对 {@link ThemeData#getId()}:页码
     */
    private HashMap<Long, Integer> loadSubThemePager;

    /**
     * True while a section's load-more request is in flight; other load-more taps wait for it.
     */
    private boolean mLoadingThemeMore;

    /**
     * Creates the fragment with the topic id in its arguments; initBundle reads it back.
     */
    public static SubjectDetailAFragment newInstance(long relId) {
        SubjectDetailAFragment subjectDetailFragment = new SubjectDetailAFragment();
        Bundle args = new Bundle();
        args.putLong(THEME_RELID_BUNDLE_KEY, relId);
        subjectDetailFragment.setArguments(args);
        return subjectDetailFragment;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // getDividerItemDecoration and initWidget both cast mAdapter to ThemeListAdapter, so this
        // must keep returning that type.
        return new ThemeListAdapter(getContext(), false);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The adapter also acts as the divider size provider, so ThemeListAdapter decides each
        // row's divider size; the last row gets a divider too.
        return new HorizontalDividerItemDecoration.Builder(mContext).sizeProvider((ThemeListAdapter) mAdapter).colorResId(R.color.list_divider).showLastDivider().build();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects this fragment, which
        // fills mPresenter before any presenter call below.
        DaggerSubjectDetailComponent.builder().appComponent(appComponent).subjectDetailModule(new SubjectDetailModule(this)).build().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_style_bottom_load_list;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no arguments, mRelId keeps its default of 0.
        if (bundle != null) {
            mRelId = bundle.getLong(THEME_RELID_BUNDLE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Banner width is set to the screen width and height to half of it, a 2:1 box; a 1080 px
        // wide screen gives a 540 px tall banner.
        ViewGroup.LayoutParams layoutParams = mHeadBanner.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width / 2;
        mHeadBanner.setLayoutParams(layoutParams);

        // The empty layout stays visible until showThemeInfo hides it or showMessage switches it
        // to the network error state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mNewsLinearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        setRecylerMode(RecyclerMode.TOP);

        //Tab列表
        mTabLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerTab.setLayoutManager(mTabLinearLayoutManager);
        // White dividers of theme_a_tab_decoration_width go before the first tab, between tabs and
        // after the last.
        recyclerTab.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.theme_a_tab_decoration_width)
                .colorResId(R.color.white)
                .showFirstDivider()
                .showLastDivider()
                .build());
        mTabAdapter = new ThemeRecycleTabAdapter(mContext);
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //选中并居中
                scrollToMiddle(position);
                // Collapsing the app bar before the jump lets the list take the space, so the
                // section header lands at the top of the visible list.
                mAppBar.setExpanded(false);
                mTabAdapter.selectTab(position);
                ThemeSectionEntity themeSectionEntity = sectionEntities.get(position);
                // Looks the header index up in sectionEntities at tap time, so it includes any
                // shifts made by showThemeMoreNews; offset 0 puts the header at the list's top
                // edge.
                mNewsLinearLayoutManager.scrollToPositionWithOffset(themeSectionEntity.getPosition(), 0);
            }
        });
        recyclerTab.setAdapter(mTabAdapter);
        scrollInterpolator = new DecelerateInterpolator();

        //新闻列表
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll reads the row at the first visible index and stops if the adapter
                // has no item there.
                int firstItemPosition = mNewsLinearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = mNewsLinearLayoutManager.findLastVisibleItemPosition();
                SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(firstItemPosition);
                if (simpleNews == null) {
                    return;
                }
                int size = sectionEntities.size();
                for (int i = 0; i < size; i++) {
                    ThemeSectionEntity sectionEntity = sectionEntities.get(i);
                    //如果当前Item的栏目（二级标题）和选中的不一样，则选中
                    String groupName = simpleNews.getGroupName();
                    // getLastSelectedTabPostion is used as an index into sectionEntities, so the
                    // tab adapter and this list must hold the same sections.
                    String currentSelectTitle = sectionEntities.get(mTabAdapter.getLastSelectedTabPostion()).getTitle();

                    // The tab changes only when the first row's group differs from the selected
                    // tab's title and the final adapter row is not yet visible; once the list's
                    // end is on screen, the current tab stays selected.
                    if (!TextUtils.equals(groupName, currentSelectTitle) && lastItemPosition < mAdapter.getItemCount() - 1) {
                        // After a match is selected, later iterations see the new title equal the
                        // group name and skip, so the first section with that title wins.
                        if (TextUtils.equals(sectionEntity.getTitle(), groupName)) {
                            mTabAdapter.selectTab(i);
                            scrollToMiddle(i);
                        }
                    }
                }
            }
        });
        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));
        ((ThemeListAdapter) mAdapter).setOnThemeLoadMoreClick(this);
    }

    /**
     * Takes the tab children at i - firstItem and lastItem - i and scrolls by half the difference
     * of their left edges; with firstItem 0, lastItem 4 and i 1, children 1 and 3 at lefts 200 and
     * 600 give a scroll of -200 px. If either child is missing, nothing moves.
     */
    private void scrollToMiddle(int i) {
        //居中
        int firstItem = mTabLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mTabLinearLayoutManager.findLastVisibleItemPosition();
        View firstView = recyclerTab.getChildAt(i - firstItem);
        View lastView = recyclerTab.getChildAt(lastItem - i);
        if (firstView != null && lastView != null) {
            int firstLeft = firstView.getLeft();
            int lastLeft = lastView.getLeft();
            recyclerTab.smoothScrollBy((firstLeft - lastLeft) / 2, 0, scrollInterpolator);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //每个二级标题加载更多 初始页码均为2
        loadSubThemePager = new HashMap<>();

        // One transaction either adds the speech control (when none exists) and then shows or
        // hides it, so it is committed once.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (mSpeechControlFragment == null) {
            // Reuses a child already in bottom_container, such as one the child FragmentManager
            // restored, so a second copy is not added.
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {

            Log.e(SubjectDetailAFragment.class.getSimpleName(), "initData: 添加视图=");
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            beginTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }

        //按语音播放状态显示或隐藏语音控制
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            beginTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            beginTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }

        // First page request; its result comes back through showThemeInfo.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The superclass call runs first, so the page state it sets is what this request sends.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Same request as refresh; which list call showThemeInfo makes, replace or append, is
        // decided by isRefresh.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void showThemeInfo(ThemeInfoData themeInfoData) {
        // Posts the whole topic data on the default EventBus for any subscriber before building
        // the page.
        EventBus.getDefault().post(themeInfoData);
        mEmptyLayout.setVisibility(View.GONE);
        // Both lists are rebuilt from scratch, so every recorded section index counts from 0.
        sectionEntities.clear();
        listDatas.clear();
        mLlHeader.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(themeInfoData.getImgUrl())) {
            mIvHeaderImage.setVisibility(View.GONE);
        } else {
            mIvHeaderImage.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext).load(themeInfoData.getImgUrl()).into(mIvHeaderImage);
        }
        if (TextUtils.isEmpty(themeInfoData.getTitle())) {
            mTvHeadTitle.setVisibility(View.GONE);
        } else {
            mTvHeadTitle.setVisibility(View.VISIBLE);
            mTvHeadTitle.setText(themeInfoData.getTitle());
        }
        if (TextUtils.isEmpty(themeInfoData.getMeno())) {
            rlHeaderTopicDetail.setVisibility(View.GONE);
        } else {
            rlHeaderTopicDetail.setVisibility(View.VISIBLE);
            mTvHeadSummary.setText(themeInfoData.getMeno());
        }

        // The banner is hidden when focus data is null or empty. It auto-turns every 3000 ms only
        // with more than one page; a single page has looping turned off.
        if (themeInfoData.getFocusData() == null || themeInfoData.getFocusData().size() == 0) {
            mHeadBanner.setVisibility(View.GONE);
        } else {

            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NormalBannerHolderView();
                }
            }, themeInfoData.getFocusData())
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            if (themeInfoData.getFocusData().size() > 1) {
                mHeadBanner.startTurning(3000);
            } else {
                mHeadBanner.setCanLoop(false);
            }
        }

        //栏目 （含有二级标题）
        List<ThemeData> themeData = themeInfoData.getThemeData();
        if (themeData != null && themeData.size() > 0) {
            recyclerTab.setVisibility(View.VISIBLE);
            for (ThemeData themeDatum : themeData) {
                // The section header is both a list row and a tab entry. Its position is
                // listDatas.size() before it is added: with 3 news per section, section one's
                // header is 0, its news 1–3, its load-more row 4, and section two's header 5.
                ThemeSectionEntity entity = new ThemeSectionEntity();
                entity.setId(themeDatum.getId());
                entity.setThemeId(themeDatum.getId());
                entity.setTitle(themeDatum.getTitle());
                entity.setGroupName(themeDatum.getTitle());
                entity.setPosition(listDatas.size());
                listDatas.add(entity);
                sectionEntities.add(entity);

                if (themeDatum.getContentList() != null && themeDatum.getContentList().size() > 0) {
                    for (SimpleNews news : themeDatum.getContentList()) {
                        // groupName lets onScrolled map a row to its tab; themeId lets a load-more
                        // tap find its section.
                        news.setGroupName(themeDatum.getTitle());
                        news.setThemeId(themeDatum.getId());
                        listDatas.add(news);
                    }
                }
                //每个栏目末尾添加“加载更多”项
                SimpleNews more = new SimpleNews();
                more.setGroupName(themeDatum.getTitle());
                more.setThemeId(themeDatum.getId());
                more.setTitle("点击加载更多");
                more.setDisplayMode("special_topic_load_more");
                // Every section's page counter resets to 2 here on each topic load.
                loadSubThemePager.put(themeDatum.getId(), 2);
                listDatas.add(more);
            }
        } else {
            recyclerTab.setVisibility(View.GONE);
        }

        if (themeInfoData.getContentList() != null && themeInfoData.getContentList().size() > 0) {
            // Topic-level news go after all sections; no group name or theme id is set on them
            // here.
            listDatas.addAll(themeInfoData.getContentList());
        }

        mTabAdapter.replaceData(sectionEntities);
        mTabAdapter.selectTab(0);
        // isRefresh, kept by the base list fragment, chooses between replacing all rows and
        // appending them.
        if (isRefresh) {
            mAdapter.replaceData(listDatas);
        } else {
            mAdapter.addData(listDatas);
        }
    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData moreInfoData, int position) {
        // Cleared before the result is checked, so both branches free the next load-more tap.
        mLoadingThemeMore = false;
        if (moreInfoData.getContents() != null && moreInfoData.getContents().size() > 0) {
            // New rows go in at the load-more row's index, pushing that row down. With load-more
            // at 10 and 5 new items, the items take 10–14 and load-more moves to 15, which is then
            // redrawn.
            mAdapter.addData(position, moreInfoData.getContents());
            mAdapter.notifyItemChanged(moreInfoData.getContents().size() + position);

            //将当前position下面的栏目信息position,在具体加载完的基础上往后推
            for (ThemeSectionEntity tabData : sectionEntities) {
                int tabPosition = tabData.getPosition();
                // Only headers after the tapped load-more row move; that row's own section header
                // lies before it and keeps its index.
                if (tabPosition > position) {
                    tabPosition = tabPosition + moreInfoData.getContents().size();
                    tabData.setPosition(tabPosition);
                }
            }

        } else {
            // An empty page removes the load-more row, so that section offers no more loads; later
            // headers move up by one.
            mAdapter.remove(position);

            //移除“加载更多”项后，将当前position下面的栏目信息position往前移一位
            for (ThemeSectionEntity tabData : sectionEntities) {
                int tabPosition = tabData.getPosition();
                if (tabPosition > position) {
                    tabPosition = tabPosition - 1;
                    tabData.setPosition(tabPosition);
                }
            }
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row in listDatas is a SimpleNews, section headers included, so the cast holds; the
        // row goes to PageSkip to open its page.
        SimpleNews simpleNews = (SimpleNews) adapter.getData().get(position);
        if (simpleNews != null) {
            PageSkip.skipNewsDetailPage(getContext(), simpleNews);
        }

    }

    @Override
    public void onThemeLoadMoreClick(int position) {
        // One section request at a time; taps while a request is pending are dropped rather than
        // queued.
        if (mLoadingThemeMore) {
            return;
        }
        SimpleNews simpleNews = (SimpleNews) mAdapter.getData().get(position);
        long themeId = simpleNews.getThemeId();
        // The page counter is keyed by the tapped row's theme id, which showThemeInfo set on each
        // load-more row and filled in the map for.
        int page = loadSubThemePager.get(themeId);
        mLoadingThemeMore = true;
        mPresenter.getThemeMoreInfo(themeId, page, position);
        // The counter moves on when the request is sent, not when it returns, so each accepted
        // click asks for the next page.
        loadSubThemePager.put(themeId, page + 1);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Passes the news id and its list position to the presenter.
     */
    public void forwardNews(long newsId, int position) {
        mPresenter.forwardNews(newsId, position);
    }

    @Override
    public void hideLoading() {
        // Closes whichever indicator is running: refresh when isRefresh is set, otherwise
        // load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Errors also clear the load-more flag, so a section can be tapped again after a failed
        // request.
        mLoadingThemeMore = false;
        // With no rows, the empty layout shows its network error state; otherwise it is hidden and
        // the message is shown as a toast, using net_error when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    /**
     * Delivered on the main thread, so the fragment transaction below runs there.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    /**
     * Showing creates and adds the control on first use and shows it after that; hiding does
     * nothing when no control exists yet.
     */
    protected void showSpeechQuickControl(boolean visibility) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (visibility) {
            if (mSpeechControlFragment == null) {
                Log.e(SubjectDetailAFragment.class.getSimpleName(), "showSpeechQuickControl: 添加视图=");
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                beginTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                beginTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else {
            if (mSpeechControlFragment != null) {
                beginTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }

}
