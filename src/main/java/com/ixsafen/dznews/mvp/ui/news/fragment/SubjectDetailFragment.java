/*
 * Shows a news subject page for one relation id, which newInstance stores in the arguments and
 * initBundle reads back. On first load, refresh and load-more it asks the presenter for theme
 * info. The presenter answers through showThemeInfo, which fills the header (image, title,
 * summary, banner) and builds one flat list for the main adapter, with each section entity
 * followed by its news items. The same section entities fill a 4-column tag grid: a tag click
 * scrolls the list to its section, and scrolling the list moves the tag selection back through the
 * subtitle view's callback. A child speech control fragment in the bottom container is shown or
 * hidden from the playback status and from SpeechControlEvent posts.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeTagAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTopDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 新闻专题
 */
public class SubjectDetailFragment extends VideoListHelpFragment<SubjectDetailPresenter>
        implements SubjectDetailContract.View {

    /**
     * Bundle key that newInstance writes the relation id under and initBundle reads it from.
     */
    private final static String THEME_RELID_BUNDLE_KEY = "RelId";
    @BindView(R.id.iv_header_image)
    AspectRatioImageView mIvHeaderImage;

    @BindView(R.id.tv_header_topic_title)
    TextView mTvHeadTitle;

    @BindView(R.id.tv_header_topic_detail)
    TextView mTvHeadSummary;

    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;

    @BindView(R.id.rlHeaderTopicDetail)
    RelativeLayout rlHeaderTopicDetail;

    @BindView(R.id.rv_section)
    RecyclerView mRvSection;

    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;

    @BindView(R.id.specialSubTitleView)
    SpecialSubTitleView mSpecialSubTitleView;
    @BindView(R.id.header_line)
    View headerLine;
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    /**
     * Relation id sent with every getThemeInfo request; it stays 0 when the fragment has no
     * arguments.
     */
    private long mRelId;
    /**
     * Adapter of the tag grid, created in initData; showThemeInfo and the subtitle callback both
     * call it, so they need initData to have run first.
     */
    private ThemeTagAdapter mThemeTagAdapter;
    /**
     * Banner auto-turn interval in seconds; showThemeInfo multiplies it by 1000 to get
     * milliseconds, so 3 gives 3000.
     */
    private final int TURNING_TIME = 3;
    /**
     * Section entities of the last response, cleared and rebuilt on each showThemeInfo and handed
     * to the tag adapter.
     */
    private List<ThemeSectionEntity> sectionEntities = new ArrayList<>();
    /**
     * Flat list for the main adapter: each section entity followed by its news, then the theme's
     * loose content; cleared on each showThemeInfo.
     */
    private List<SimpleNews> listDatas = new ArrayList<>();
    private ThemeInfoData mThemeInfoData;
    /**
     * Child fragment in R.id.bottom_container; initData finds it or creates it, and
     * showSpeechQuickControl creates it on first show if it is still null.
     */
    private SpeechControlFragment mSpeechControlFragment;

    /**
     * Passes the id through arguments rather than a field, so the framework restores it when it
     * recreates the fragment.
     */
    public static SubjectDetailFragment newInstance(long relId) {
        SubjectDetailFragment fragment = new SubjectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(THEME_RELID_BUNDLE_KEY, relId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ThemeListAdapter(getContext());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSubjectDetailComponent.builder()
                .appComponent(appComponent)
                .subjectDetailModule(new SubjectDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mRelId = bundle.getLong(THEME_RELID_BUNDLE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Sizes the banner to the full screen width at a 2:1 ratio; for example a 1080 px wide
        // screen gives a 540 px tall banner.
        ViewGroup.LayoutParams layoutParams = mHeadBanner.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width / 2;
        mHeadBanner.setLayoutParams(layoutParams);
        // Kept visible until showThemeInfo hides it or showMessage switches it to the network
        // error state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        setRecylerMode(RecyclerMode.TOP);
        mRvSection = findViewById(R.id.rv_section);
        // Four tags per row, with transparent 10-size gaps added both between rows and between
        // columns.
        mRvSection.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvSection.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_10)
                .colorResId(R.color.all_transparent)
                .build());
        mRvSection.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_10)
                .colorResId(R.color.all_transparent)
                .build());
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            }
        });
        mSpecialSubTitleView.setDataCallback(new SpecialSubTitleView.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // The callback gets an adapter position, which counts header views, so the header
                // count is subtracted to get an index into getData(); with one header, position 3
                // becomes data index 2, and a negative result means a header row, which is
                // skipped.
                position = position - mAdapter.getHeaderLayoutCount();
                if (position >= 0) {
                    SimpleNews simpleNews = (SimpleNews) mAdapter.getData().get(position);
                    mSpecialSubTitleView.setSubTitle(simpleNews.getGroupName());
                    mSpecialSubTitleView.setMoreClickData(simpleNews);
                    // indexOf finds the tag because showThemeInfo puts the same entity objects
                    // into both the flat list and the tag list.
                    if (simpleNews instanceof ThemeSectionEntity) {
                        mThemeTagAdapter.selectItem(mThemeTagAdapter.getData().indexOf((ThemeSectionEntity) simpleNews));
                    }
                }
            }
        });
        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));
        mRecyclerView.addItemDecoration(new SpecialSubTopDecoration(getContext(), mSpecialSubTitleView));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mThemeTagAdapter = new ThemeTagAdapter();
        mThemeTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collapses the app bar before scrolling so that the chosen section is not hidden
                // under the expanded header.
                mAppBar.setExpanded(false);
                mThemeTagAdapter.selectItem(position);
                ThemeSectionEntity themeSectionEntity = (ThemeSectionEntity) adapter.getItem(position);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(themeSectionEntity.getPosition(), 0);
            }
        });
        mRvSection.setAdapter(mThemeTagAdapter);
        // A single transaction reuses a fragment the child manager already holds in the container
        // (for example after recreation) or adds a new one, then shows or hides it and commits;
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // show the speech control only while speech is playing or paused
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE
                || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY)
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        else
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        // The initial request uses the page counter that the base class holds.
        mPresenter.getThemeInfo(mRelId, mPage);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs first, so any paging state it sets is in place before mPage is passed to the
        // presenter.
        super.onRefresh(refreshLayout);
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void launchActivity(Intent intent) {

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

    @Override
    public void hideLoading() {
        // isRefresh decides which indicator to stop: the pull-down refresh or the bottom
        // load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With nothing loaded yet, the error is shown full-screen in the empty layout; otherwise
        // the list stays visible and a toast shows the message, falling back to the net_error
        // string.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void showThemeInfo(ThemeInfoData themeInfoData) {
        mThemeInfoData = themeInfoData;
        // Posts the whole response on the default EventBus so that any subscriber for
        // ThemeInfoData receives it.
        EventBus.getDefault().post(themeInfoData);
        mEmptyLayout.setVisibility(View.GONE);
        sectionEntities.clear();
        listDatas.clear();
        mLlHeader.setVisibility(View.VISIBLE);
        // Each header part is hidden when its source string is empty, so a theme with no image,
        // title or summary shows no blank gaps.
        if (TextUtils.isEmpty(themeInfoData.getImgUrl())) {
            mIvHeaderImage.setVisibility(View.GONE);
        } else {
            mIvHeaderImage.setVisibility(View.VISIBLE);
            //加载图片
            ImageLoader.with(mContext).load(themeInfoData.getImgUrl()).into(mIvHeaderImage);
        }
        if (TextUtils.isEmpty(themeInfoData.getTitle())) {
            mTvHeadTitle.setVisibility(View.GONE);
        } else {
            mTvHeadTitle.setVisibility(View.VISIBLE);
            //header标题
            mTvHeadTitle.setText(themeInfoData.getTitle());
        }
        if (TextUtils.isEmpty(themeInfoData.getMeno())) {
            rlHeaderTopicDetail.setVisibility(View.GONE);
        } else {
            rlHeaderTopicDetail.setVisibility(View.VISIBLE);
            mTvHeadSummary.setText(themeInfoData.getMeno());
        }

        // Banner
        if (themeInfoData.getFocusData() == null || themeInfoData.getFocusData().size() == 0) {
            mHeadBanner.setVisibility(View.GONE);
        } else {
            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NormalBannerHolderView();
                }
            }, themeInfoData.getFocusData()).setPageIndicator(new int[]{
                    R.mipmap.ic_page_indicator,
                    R.mipmap.ic_page_indicator_focused});
            mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            if (themeInfoData.getFocusData().size() > 1) {
                mHeadBanner.startTurning(TURNING_TIME * 1000);
            } else {
                mHeadBanner.setCanLoop(false);
            }
        }

        List<ThemeData> themeData = themeInfoData.getThemeData();
        if (themeData != null && themeData.size() > 0) {
            mRvSection.setVisibility(View.VISIBLE);
            // Builds the flat list: for themes A with two news and B with one, listDatas becomes
            // [A, a1, a2, B, b1], and the recorded positions are A=0 and B=3.
            for (ThemeData theme : themeData) {
                ThemeSectionEntity themeSectionEntity = new ThemeSectionEntity();
                themeSectionEntity.setId(theme.getId());
                themeSectionEntity.setThemeId(theme.getId());
                themeSectionEntity.setTitle(theme.getTitle());
                themeSectionEntity.setGroupName(theme.getTitle());
                themeSectionEntity.setPosition(listDatas.size());
                listDatas.add(themeSectionEntity);
                sectionEntities.add(themeSectionEntity);
                if (theme.getContentList() != null && theme.getContentList().size() > 0) {
                    for (SimpleNews data : theme.getContentList()) {
                        // Each news item is stamped with its section title and id, which the
                        // subtitle view later shows through getGroupName.
                        data.setGroupName(theme.getTitle());
                        data.setThemeId(theme.getId());
                        listDatas.add(data);
                    }
                }
            }
        } else {
            mRvSection.setVisibility(View.GONE);
        }

        if (themeInfoData.getContentList() != null && themeInfoData.getContentList().size() > 0) {
            // Top-level content goes after all sections with no section entity before it, so its
            // group names are left as received.
            listDatas.addAll(themeInfoData.getContentList());
        }

        mThemeTagAdapter.replaceData(sectionEntities);
        // The first tag is marked selected on every response, whatever the scroll position is.
        mThemeTagAdapter.selectItem(0);
        if (isRefresh) {
            // A refresh replaces the list; a load-more appends the newly built list, which carries
            // its own section entities.
            mAdapter.replaceData(listDatas);
        } else {
            mAdapter.addData(listDatas);
        }
    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData themeMoreInfoData, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail page for the tapped item; the position here indexes getData() directly.
        SimpleNews simpleNews = (SimpleNews) adapter.getData().get(position);
        if (simpleNews != null) {
            PageSkip.skipNewsDetailPage(getContext(), simpleNews);
        }
    }

    public void forwardNews(long relId, final int position) {
        // Only delegates to the presenter; showThemeMoreNews and the other empty view callbacks do
        // nothing with the result here.
        mPresenter.forwardNews(relId, position);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_list;
    }


    /**
     * Receives visibility changes from the EventBus on the main thread, because fragment
     * transactions must run there.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent speechControlEvent) {
        showSpeechQuickControl(speechControlEvent.isVisibility());
    }

    /**
     * Showing creates and adds the fragment the first time and only shows it afterwards; hiding
     * does nothing while no fragment exists.
     */
    protected void showSpeechQuickControl(boolean visible) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (visible) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else {
            if (mSpeechControlFragment != null) {
                fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }
}
