/*
 * Shows a topic's detail page: a collapsing header with image, title, summary and focus banner
 * above a list of news items, with a speech playback control docked at the bottom. The relation id
 * arrives in the arguments built by newInstance. initData, pull-to-refresh and load-more each ask
 * the presenter for that topic at the current page, and the contract's view methods showThemeInfo,
 * showMessage and hideLoading receive the outcome. showThemeInfo rebuilds the header, then
 * replaces or appends list rows depending on the base class's isRefresh flag. The speech control
 * child fragment is shown or hidden at setup from the synthesizer's status, and later by
 * SpeechControlEvent messages.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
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
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerSubjectDetailComponent;
import com.ixsafen.dznews.di.module.news.SubjectDetailModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeTimeNewsListAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 专题详情  嵌套滚动Behavior
 */
public class SubjectDetailCFragment extends VideoListHelpFragment<SubjectDetailPresenter> implements SubjectDetailContract.View {


    /**
     * Bundle key shared by newInstance, which writes the relation id, and initBundle, which reads
     * it back.
     */
    private static final String THEME_RELID_BUNDLE_KEY = "RelId";

    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.iv_header_image)
    AspectRatioImageView mIvHeaderImage;
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    @BindView(R.id.tv_header_topic_title)
    TextView mTvHeadTitle;
    @BindView(R.id.tv_header_topic_detail)
    TextView mTvHeadSummary;
    @BindView(R.id.header_line)
    View headerLine;

    @BindView(R.id.rlHeaderTopicDetail)
    RelativeLayout rlHeaderTopicDetail;

    /**
     * Child fragment in R.id.bottom_container; it may be looked up, created lazily, or stay null
     * until a show request arrives.
     */
    private SpeechControlFragment mSpeechControlFragment;

    private ThemeInfoData mThemeInfoData;
    /**
     * Topic relation id; it stays 0 if the fragment was built without arguments.
     */
    private long mRelId;

    /**
     * Scratch list refilled on every showThemeInfo call with that response's rows only, before
     * being handed to the adapter.
     */
    private List<SimpleNews> listDatas = new ArrayList<>();


    /**
     * Seconds between automatic banner page turns; multiplied by 1000 where it is used, so 3 gives
     * 3000 ms.
     */
    private final int TURNING_TIME = 3;//轮播时长配置


    /**
     * Puts the id in the arguments Bundle rather than a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static SubjectDetailCFragment newInstance(long relId) {
        SubjectDetailCFragment fragment = new SubjectDetailCFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(THEME_RELID_BUNDLE_KEY, relId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Reads mRelId, so it relies on initBundle having already run; otherwise the adapter
        // receives the default 0.
        ThemeTimeNewsListAdapter adapter = new ThemeTimeNewsListAdapter(getContext(), mRelId);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Supplies no divider decoration, so rows are drawn without separators from this class.
        return null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection graph with this fragment as the contract view; inject fills
        // mPresenter, which every later data call uses.
        DaggerSubjectDetailComponent.builder()
                .appComponent(appComponent)
                .subjectDetailModule(new SubjectDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_time_news_list;
    }

    @Override
    protected void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        // Null arguments leave mRelId at 0 rather than failing.
        if (arguments != null) {
            mRelId = arguments.getLong(THEME_RELID_BUNDLE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ViewGroup.LayoutParams layoutParams = mHeadBanner.getLayoutParams();
        // Forces the banner to a 2:1 box across the full screen width, e.g. 1080 px wide gives 540
        // px high.
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width / 2;
        mHeadBanner.setLayoutParams(layoutParams);
        // The empty layout stays visible until the first showThemeInfo hides it, or until
        // showMessage turns it into a network-error state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        setRecylerMode(RecyclerMode.BOTH);

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Reuses a control already attached to the container, e.g. after the fragment is
        // recreated, so a second copy is not added over it.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // show the speech control only while the synthesizer is in one of these two states
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE ||
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // The same transaction carries any add made just above, so one commit both attaches
            // and shows or hides the control.
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first request uses whatever page value the base class starts with.
        mPresenter.getThemeInfo(mRelId, mPage);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs first, so mPage and isRefresh are read here after the base class has handled
        // the gesture.
        super.onRefresh(refreshLayout);
        mPresenter.getThemeInfo(mRelId, mPage);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator the current request started, refresh or load-more, chosen by
        // the base class's isRefresh flag.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no rows to show, the error goes into the empty layout; with rows already listed,
        // those rows stay on screen and the error is only toasted.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            // Falls back to the generic network-error string if no message text arrived.
            DZToastUtil.showShort(((message == null) ? mContext.getString(R.string.net_error) : message));

        }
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
    public void showThemeMoreNews(ThemeMoreInfoData data, int index) {

    }

    @Override
    public void showThemeInfo(ThemeInfoData data) {
        mThemeInfoData = data;
        // Broadcasts the whole topic object on the default EventBus for any subscriber of
        // ThemeInfoData.
        EventBus.getDefault().post(data);
        mEmptyLayout.setVisibility(View.GONE);
        listDatas.clear();
        mLlHeader.setVisibility(View.VISIBLE);
        // Each header part is hidden when its field is empty, so a topic with no image, title or
        // summary collapses those areas instead of leaving blanks.
        if (TextUtils.isEmpty(data.getImgUrl())) {
            mIvHeaderImage.setVisibility(View.GONE);
        } else {
            mIvHeaderImage.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext).load(data.getImgUrl()).into(mIvHeaderImage);
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            mTvHeadTitle.setVisibility(View.GONE);
        } else {
            mTvHeadTitle.setVisibility(View.VISIBLE);
            mTvHeadTitle.setText(data.getTitle());
        }
        if (TextUtils.isEmpty(data.getMeno())) {
            rlHeaderTopicDetail.setVisibility(View.GONE);
        } else {
            rlHeaderTopicDetail.setVisibility(View.VISIBLE);
            mTvHeadSummary.setText(data.getMeno());
        }
        // A null or empty focus list hides the banner entirely.
        if (data.getFocusData() == null || data.getFocusData().size() == 0) {
            mHeadBanner.setVisibility(View.GONE);
        } else {
            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator<NormalBannerHolderView>() {

                @Override
                public NormalBannerHolderView createHolder() {

                    return new NormalBannerHolderView();
                }
            }, data.getFocusData())
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            // Only several pages rotate automatically; a single page has looping turned off so it
            // stays still.
            if (data.getFocusData().size() > 1) {
                mHeadBanner.startTurning(TURNING_TIME * 1000L);
            } else {
                mHeadBanner.setCanLoop(false);
            }
        }
        if (data.getContentList() != null && data.getContentList().size() > 0) {
            listDatas.addAll(data.getContentList());
        }

        // A refresh swaps the adapter contents for this page's rows, while load-more appends them
        // after the existing ones.
        if (isRefresh) {
            mAdapter.replaceData(listDatas);
        } else {
            mAdapter.addData(listDatas);
        }
    }

    //======================adapter，及新闻处理事件

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's backing list is cast to SimpleNews; null entries are skipped rather than
        // opened.
        SimpleNews temp = (SimpleNews) adapter.getData().get(position);
        if (temp != null) {
            PageSkip.skipNewsDetailPage(getContext(), temp);
        }
    }

    public void forwardNews(long relId, int type) {
        // Passes the request straight to the presenter; nothing here handles the result.
        mPresenter.forwardNews(relId, type);
    }


    /**
     * Delivered on the main thread, so the fragment transaction below runs where UI changes are
     * allowed.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    protected void showSpeechQuickControl(boolean show) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (show) {
            // A show request with no control yet creates and adds one; a hide request with no
            // control does nothing.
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
