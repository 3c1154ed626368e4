/*
 * Shows a topic page with a header (optional image, title, summary and auto-turning banner) above
 * a list that mixes section rows and news items, plus a pinned subtitle that follows the section
 * being scrolled. initData, onRefresh and onLoadMore each ask the presenter for the topic with the
 * stored relId and mPage. The presenter calls back into showThemeInfo, which rebuilds the header
 * and flattens the sections into listDatas, or into showMessage on failure. A child speech-control
 * panel in bottom_container is found or added on first load, shown only while speech is playing or
 * paused, and later toggled by SpeechControlEvent messages on the main thread.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTopDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description :专题详情，顶部滑动效果以及顶部滑动box悬停标题
 */

public class SubjectDetailBFragment extends
        VideoListHelpFragment<SubjectDetailPresenter>
        implements
        SubjectDetailContract.View {
    /**
     * Bundle key written by newInstance and read by initBundle, so the topic id survives when the
     * fragment is recreated from its arguments.
     */
    private static final String THEME_RELID_BUNDLE_KEY = "RelId";
    @BindView(R.id.iv_header_image)
    AspectRatioImageView mIvHeaderImage;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;
    @BindView(R.id.specialSubTitleView)
    SpecialSubTitleView mSpecialSubTitleView;

    /**
     * Topic id passed to every getThemeInfo request; it stays 0 when the fragment has no arguments
     * bundle.
     */
    private long mRelId;
    @BindView(R.id.tv_header_topic_title)
    TextView mTvHeadTitle;
    @BindView(R.id.tv_header_topic_detail)
    TextView mTvHeadSummary;
    @BindView(R.id.header_line)
    View headerLine;
    @BindView(R.id.rlHeaderTopicDetail)
    RelativeLayout rlHeaderTopicDetail;
    private ThemeInfoData mThemeInfoData;
    private SpeechControlFragment mSpeechControlFragment;

    /**
     * Banner page interval in seconds; it is multiplied by 1000 for startTurning, so 3 becomes
     * 3000 ms.
     */
    private final int TURNING_TIME = 3;

    /**
     * Section header entities from the latest showThemeInfo call; cleared at the start of each
     * call.
     */
    private List<ThemeSectionEntity> sectionEntities = new ArrayList<>();
    /**
     * Flattened rows handed to the adapter: each section entity followed by its news items, then
     * the topic's own content list.
     */
    private List<SimpleNews> listDatas = new ArrayList<>();

    /**
     * Stores relId in the arguments rather than a field, so the value comes back through
     * initBundle after recreation.
     */
    public static SubjectDetailBFragment newInstance(long relId) {
        SubjectDetailBFragment fragment = new SubjectDetailBFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(THEME_RELID_BUNDLE_KEY, relId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ThemeListAdapter(getContext(),false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the contract view and injects mPresenter into
        // it.
        DaggerSubjectDetailComponent.builder().subjectDetailModule(new SubjectDetailModule(this)).appComponent(appComponent).build().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_unload_list;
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
        // The cast binds before the division, so the banner gets the full screen width and half of
        // it as height; a width of 1081 gives 1081 / 2 = 540 px.
        float w = DeviceUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams p = mHeadBanner.getLayoutParams();
        p.width = (int) w;
        p.height = (int) w / 2;
        mHeadBanner.setLayoutParams(p);
        // The empty layout stays visible until showThemeInfo or showMessage hides it.
        mEmptyLayout.setVisibility(View.VISIBLE);

        setRecylerMode(RecyclerMode.TOP);

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        mSpecialSubTitleView.disableShowMore();

        mSpecialSubTitleView.setDataCallback(new SpecialSubTitleView.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // The callback position counts adapter header views, so they are subtracted to
                // index getData(). With one header, position 3 maps to data index 2. A negative
                // result means a header is at the top, and the subtitle is left as it was.
                int pos=position- mAdapter.getHeaderLayoutCount();
                if (pos>=0){
                    SimpleNews news= (SimpleNews) mAdapter.getData().get(pos);
                    mSpecialSubTitleView.setSubTitle(news.getGroupName());
                    mSpecialSubTitleView.setMoreClickData(news);
                }
            }
        });

        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));

        // The decoration is given the subtitle view so the pinned section title can be updated
        // from the list.
        mRecyclerView.addItemDecoration(new SpecialSubTopDecoration(getContext(),mSpecialSubTitleView));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        // Looks for a panel the child manager already holds first, so a recreated fragment reuses
        // it instead of adding a second one to bottom_container.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) fm.findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            mFragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // The panel is visible only while speech is paused or playing; any other status hides it.
        // commitAllowingStateLoss lets the commit run even after state was saved.
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE
                || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            mFragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            mFragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
        // First request; results arrive in showThemeInfo, and errors arrive in showMessage.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load more both issue the same request with mPage as left by the base class;
        // showThemeInfo then uses isRefresh to replace or append the rows.
        mPresenter.getThemeInfo(mRelId,mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getThemeInfo(mRelId,mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh decides which indicator to stop, so it must still match the gesture that
        // started the request.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no rows the empty layout shows a network error. Otherwise the list is kept and a
        // toast shows the message, falling back to net_error when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData mThemeMoreInfoData, int page) {
     }

    @Override
    public void showThemeInfo(ThemeInfoData mThemeInfoData) {
        // Posts the topic data on the EventBus for other subscribers before rebuilding the header
        // and list.
        this.mThemeInfoData = mThemeInfoData;
        EventBus.getDefault().post(mThemeInfoData);
        mEmptyLayout.setVisibility(View.GONE);
        sectionEntities.clear();
        listDatas.clear();
        mLlHeader.setVisibility(View.VISIBLE);
        // Each header part is hidden when its text or URL is empty, so a topic without an image or
        // summary takes no space.
        if (TextUtils.isEmpty(mThemeInfoData.getImgUrl())) {
            mIvHeaderImage.setVisibility(View.GONE);
        } else {
            mIvHeaderImage.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext).load(mThemeInfoData.getImgUrl()).into(mIvHeaderImage);
        }
        if (TextUtils.isEmpty(mThemeInfoData.getTitle())) {
            mTvHeadTitle.setVisibility(View.GONE);
        } else {
            mTvHeadTitle.setVisibility(View.VISIBLE);
            mTvHeadTitle.setText(mThemeInfoData.getTitle());
        }
        if (TextUtils.isEmpty(mThemeInfoData.getMeno())){
            rlHeaderTopicDetail.setVisibility(View.GONE);
        }else{
            rlHeaderTopicDetail.setVisibility(View.VISIBLE);
            mTvHeadSummary.setText(mThemeInfoData.getMeno());
        }

        // The banner is shown only when there is at least one focus item. Auto-turning starts only
        // with two or more items, and a single page turns looping off.
        if (mThemeInfoData.getFocusData() != null
                && mThemeInfoData.getFocusData().size() != 0) {
            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NormalBannerHolderView();
                }
            }, mThemeInfoData.getFocusData()).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            if (mThemeInfoData.getFocusData().size() > 1) {
                mHeadBanner.startTurning(TURNING_TIME * 1000);
            }else{
                mHeadBanner.setCanLoop(false);
            }
        } else {
            mHeadBanner.setVisibility(View.GONE);
        }
        // Each section adds a ThemeSectionEntity that records its own index in listDatas, then its
        // news items tagged with the section title and id, which the pinned subtitle reads back as
        // the group name. For example, section A with two items and section B with one give [A,
        // a1, a2, B, b1], with positions 0 and 3.
        List<ThemeData> themeData = mThemeInfoData.getThemeData();
        if (themeData != null && themeData.size() > 0) {
            for (ThemeData data : themeData) {

                ThemeSectionEntity sectionEntity=new ThemeSectionEntity();
                sectionEntity.setId(data.getId());
                sectionEntity.setThemeId(data.getId());
                sectionEntity.setTitle(data.getTitle());
                sectionEntity.setGroupName(data.getTitle());
                sectionEntity.setPosition(listDatas.size());
                listDatas.add(sectionEntity);
                sectionEntities.add(sectionEntity);

                if (data.getContentList() != null && data.getContentList().size() > 0) {
                    for (SimpleNews news : data.getContentList()) {
                        news.setGroupName(data.getTitle());
                        news.setThemeId(data.getId());
                        listDatas.add(news);
                    }
                }
            }
        }

        // Top-level content is appended after all sections and gets no group name here.
        if (mThemeInfoData.getContentList() != null && mThemeInfoData.getContentList().size() > 0) {
            listDatas.addAll(mThemeInfoData.getContentList());
        }

        // Refresh replaces the adapter data; load more appends the newly built rows.
        if (isRefresh) {
            mAdapter.replaceData(listDatas);
        } else {
            mAdapter.addData(listDatas);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Section rows are SimpleNews too, so any tapped row, header or news, goes to the detail
        // page.
        SimpleNews news = (SimpleNews) adapter.getData().get(position);
        if (news != null) {
            PageSkip.skipNewsDetailPage(getContext(), news);
        }
    }

    public void forwardNews(long nid, int type) {
        mPresenter.forwardNews(nid, type);
    }

    /**
     * Runs on the main thread because it commits fragment transactions.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    /**
     * Creates the panel lazily when showing if none exists; hiding does nothing when no panel was
     * ever made.
     */
    protected void showSpeechQuickControl(boolean isShow) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        if (isShow) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                mFragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                mFragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }

        } else {
            if (mSpeechControlFragment != null) {
                mFragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }
}
