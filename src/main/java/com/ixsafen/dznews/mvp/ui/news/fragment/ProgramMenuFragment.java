/*
 * Shows a live channel's program schedule for a seven-day window around today, with a list of
 * days, the chosen day's programs and a comment bar. The first load, picking a day and pulling to
 * refresh all ask the presenter for the schedule of currentDate. The presenter answers through
 * handleLiveDetail, showMessage and hideLoading. The on-air flag in each response, together with
 * playIndexMap and hasPlay, decides which program row is highlighted as playing. Playback is
 * passed to the host through ActvityBridge, both for the channel's detail item and for any program
 * the user taps.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.news.DaggerLiveDetailComponent;
import com.ixsafen.dznews.di.module.news.LiveDetailModule;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.LiveBean;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.LiveDetailPresenter;
import com.ixsafen.dznews.mvp.tools.DateUtil;
import com.ixsafen.dznews.mvp.ui.news.adapter.ProgramsMenuAdapter;
import com.ixsafen.dznews.mvp.ui.news.adapter.WeekMenuAdapter;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramMenuFragment extends HBaseFragment<LiveDetailPresenter> implements LiveDetailContract.View {


    @BindView(R.id.reMenu)
    RecyclerView weekListMenu;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.template_news_home_rat_list)
    RecyclerView programsListMenu;
    @BindView(R.id.detailCommentBar)
    DetailCommentBar detailCommentBar;

    private WeekMenuAdapter weekMenuAdapter;
    private ProgramsMenuAdapter programsMenuAdapter;

    /**
     * weeksList and dateList are parallel: the same index names the same day, running from three
     * days before today to three days after, with today at index 3.
     */
    private List<String> weeksList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();

    private SimpleNews mSimpleNews;
    private long mSimpleNewsId;
    private int indexId;

    /**
     * Maps indexId to the program row to highlight, where -1 means none. A day click writes -1, a
     * program tap clears the map and writes the tapped row, and handleLiveDetail writes the on-air
     * row once per load.
     */
    Map<Integer, Integer> playIndexMap = new HashMap<>();

    private String today;
    /*当前日期*/
    private String currentDate;

    /**
     * Set on every day click: false for positions 0–3 (past days and today), true for positions
     * 4–6.
     */
    private boolean isFuture = false;
    /**
     * Records whether the on-air program has already been picked during the current load. It is
     * reset before a day change or refresh so the next response can pick again.
     */
    private boolean hasPlay = false;

    private ActvityBridge actvityBridge;


    /**
     * 获取实例
     *
     * @param simpleNews
     */
    public static ProgramMenuFragment newInstance(SimpleNews simpleNews) {
        Bundle args = new Bundle();
        args.putParcelable("SimpleNewsData", simpleNews);
        ProgramMenuFragment fragment = new ProgramMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module holding this fragment as the contract view. Injecting
        // then fills mPresenter, which initData and every listener call.
        DaggerLiveDetailComponent
                .builder()
                .appComponent(appComponent)
                .liveDetailModule(new LiveDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_program_menu;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // If the bundle or the item is missing, mSimpleNews stays null and mSimpleNewsId stays 0.
        if (bundle != null) {
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            if (mSimpleNews != null)
                mSimpleNewsId = mSimpleNews.getId();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initWeekMenu();
        initProgramsMenu();
        mSimpleNews.setCanComment(0);
        detailCommentBar.setSimpleNews(mSimpleNews);
        detailCommentBar.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initWeekMenu having set currentDate to today.
        mPresenter.getLiveDetail(mSimpleNewsId, currentDate);
    }

    private void initWeekMenu() {
        weekMenuAdapter = new WeekMenuAdapter();
        weekMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                weekMenuAdapter.setCurrentIndex(position);
                weekMenuAdapter.notifyDataSetChanged();
                // Positions match the order built in initWeek: indexes 0–2 are past days, 3 is
                // today and 4–6 are the coming days.
                if (position <= 3) {
                    isFuture = false;
                } else {
                    isFuture = true;
                }
                // Writing -1 rather than removing the key means handleLiveDetail shows no
                // highlight on the new day unless that day's data marks a program as on air.
                playIndexMap.put(indexId, -1);
                currentDate = dateList.get(position);
                hasPlay = false;
                mPresenter.getLiveDetail(mSimpleNewsId, currentDate);
            }
        });
        weekListMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        weekListMenu.setAdapter(weekMenuAdapter);

        // today must be set before initWeek runs, because dateList is built by offsetting it.
        today = DateUtil.getDateTady("yyyy-MM-dd");
        currentDate = today;
        initWeek();
        weekMenuAdapter.replaceData(weeksList);
    }

    private void initProgramsMenu() {
        programsMenuAdapter = new ProgramsMenuAdapter();
        programsMenuAdapter.setOnItemClick(new ProgramsMenuAdapter.OnItemClick() {
            @Override
            public void ItemClick(int position, LiveBean data) {
                // Clearing first leaves only the tapped row recorded. A row with an empty video
                // URL leaves the map empty and does nothing else.
                playIndexMap.clear();
                if (data instanceof LiveBean) {
                    if (!TextUtils.isEmpty(data.getVideoUrl())) {
                        playIndexMap.put(indexId, position);
                        programsMenuAdapter.setPlayIndex(position);
                        programsMenuAdapter.notifyDataSetChanged();
                        if (actvityBridge != null) {
                            // The host receives a fresh item that carries only this program's
                            // title and video URL.
                            SimpleNews simpleNews = new SimpleNews();
                            simpleNews.setTitle(data.getTitle());
                            simpleNews.setVodUrl(data.getVideoUrl());
                            actvityBridge.autoPalyVideo(simpleNews);
                        }

                    }
                }
            }
        });
        // The empty view appears whenever handleLiveDetail or showMessage replaces the data with
        // an empty list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_menu_empty, null, false);
        programsMenuAdapter.setEmptyView(view);
        programsMenuAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads the day that is already selected. Clearing the map and hasPlay
                // lets the on-air program be highlighted anew.
                playIndexMap.clear();
                hasPlay = false;
                mPresenter.getLiveDetail(mSimpleNewsId, currentDate);
            }
        });
        programsListMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        programsListMenu.setAdapter(programsMenuAdapter);
    }

    /**
     * Builds labels and dates for today-3 through today+3. For example, on a Monday (DAY_OF_WEEK
     * 2) the first label comes from getWeeks(-1), which wraps to 6, the Friday label.
     */
    private void initWeek() {
        int cutWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        weeksList.add("" + getWeeks(cutWeek - 3));
        weeksList.add("" + getWeeks(cutWeek - 2));
        weeksList.add("" + getWeeks(cutWeek - 1));
        // Index 3 gets a fixed label instead of a weekday name.
        weeksList.add("今天");
        weeksList.add("" + getWeeks(cutWeek + 1));
        weeksList.add("" + getWeeks(cutWeek + 2));
        weeksList.add("" + getWeeks(cutWeek + 3));

        dateList.add(DateUtil.getDateStr(today, -3L));
        dateList.add(DateUtil.getDateStr(today, -2L));
        dateList.add(DateUtil.getDateStr(today, -1L));
        dateList.add(today);
        dateList.add(DateUtil.getDateStr(today, 1L));
        dateList.add(DateUtil.getDateStr(today, 2L));
        dateList.add(DateUtil.getDateStr(today, 3L));

    }

    @Override
    public void handleLiveDetail(LiveDetailEntity liveDetailEntity) {
        SimpleNews simpleNews = liveDetailEntity.getDetail();
        List<LiveBean> list = liveDetailEntity.getPlaybillList();

        // The host is handed the channel's detail item on every response, including refreshes and
        // day changes.
        if (actvityBridge != null) {
            actvityBridge.autoPalyVideo(simpleNews);
        }
        if (list != null && list.size() > 0) {
            // Only the first item with isNow == 1 is used, because hasPlay blocks later ones in
            // the same load. indexOf returns the first equal element.
            for (LiveBean liveBean : list) {
                if (liveBean.getIsNow() == 1) {
                    int currentIndex = list.indexOf(liveBean);
                    if (!hasPlay) {
                        hasPlay = true;
                        playIndexMap.put(indexId, currentIndex);
                        programsMenuAdapter.setPlayIndex(currentIndex);
                    }
                }
            }
            programsMenuAdapter.replaceData(list);
            // After the data is replaced, the highlight comes from the map. It is the on-air row,
            // a tapped row, -1 after a day change, or -1 when the key is absent.
            if (playIndexMap.containsKey(indexId)) {
                programsMenuAdapter.setPlayIndex(playIndexMap.get(indexId));
            } else {
                programsMenuAdapter.setPlayIndex(-1);
            }
        } else {
            List<LiveBean> liveBeans = new ArrayList<>();
            programsMenuAdapter.replaceData(liveBeans);
        }
    }

    @Override
    public void setData(@SuppressWarnings("NullableProblems") Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Runs when a request ends and stops the pull-to-refresh animation.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(@SuppressWarnings("NullableProblems") String message) {
        // If rows are already shown, the error appears as a toast, using a fixed string resource
        // when message is null. If no rows are shown, the list is emptied so the empty view takes
        // their place.
        if (programsMenuAdapter.getItemCount() > 0) {
            if (null != message)
                DZToastUtil.showShort(message);
            else
                DZToastUtil.showShort(R.string.network_not_geili);
        } else {
            List<LiveBean> liveBeans = new ArrayList<>();
            programsMenuAdapter.replaceData(liveBeans);
        }

    }

    @Override
    public void launchActivity(@SuppressWarnings("NullableProblems") Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    public ActvityBridge getActvityBridge() {
        return actvityBridge;
    }

    public void setActvityBridge(ActvityBridge actvityBridge) {
        this.actvityBridge = actvityBridge;
    }

    /**
     * Turns a Calendar day-of-week value (1 = Sunday through 7 = Saturday) into its label.
     * Wrapping by 7 happens only once, which covers the range -2 to 10 that initWeek passes. For
     * example, Saturday 7 + 3 = 10 becomes 3, the Tuesday label. Any value still outside 1–7
     * returns "".
     */
    private String getWeeks(int dayOfWeek) {
        // Wrap into Calendar's 1..7 day-of-week range
        if (dayOfWeek <= 0) {
            dayOfWeek = dayOfWeek + 7;
        } else if (dayOfWeek > 7) {
            dayOfWeek = dayOfWeek - 7;
        }
        switch (dayOfWeek) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
        }
        return "";
    }

    /**
     * Implemented by the host to start playback and set through setActvityBridge. While it is
     * null, taps only move the highlight.
     */
    public interface ActvityBridge {
        void autoPalyVideo(SimpleNews simpleNews);
    }


}
