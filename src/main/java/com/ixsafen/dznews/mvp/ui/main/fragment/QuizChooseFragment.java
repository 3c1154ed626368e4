/*
 * Lists departments for a DepQuizActivity host to choose from, grouped under sticky headers. The
 * fragment loads nothing itself: on its first onResume it asks the host to fetch the data. The
 * results arrive through handleDepModilarList, which flattens each group's sub-departments into
 * three parallel lists indexed by adapter position. A selection stores the chosen id and tells the
 * host to enable its commit button, and getChooseContent later hands that id to the host.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.QuizDepListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.decoration.GroupListener;
import com.ixsafen.dznews.mvp.ui.main.widget.decoration.StickyDecoration;

import java.util.ArrayList;
import java.util.List;

public class QuizChooseFragment extends HBaseRecyclerViewFragment {

    /**
     * The three lists are kept in step. Index i in each one describes the same adapter row, so one
     * position indexes names, group names and ids alike.
     */
    private List<String> list_depName = new ArrayList<>();
    private List<String> list_depModilar = new ArrayList<>();
    private List<Long> list_depId = new ArrayList<>();
    private DepQuizActivity quizActivity;
    private boolean isFirst = true;
    /**
     * Selected department id. It stays 0 until a row is picked.
     */
    private long DepId=0;

    /**
     * The sticky header text for a row is its group name, looked up by the same position the
     * adapter uses.
     */
    private GroupListener groupListener = new GroupListener() {
        @Override
        public String getGroupName(int position) {
            return list_depModilar.get(position);
        }
    };

    @Override
    protected void setRecylerMode(RecyclerMode mode) {
        // NONE turns off both refresh and load-more.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new QuizDepListAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Builds group headers 30dp high on a light grey background, with 1dp dividers in the same
        // grey and left-aligned 15dp black text with 10dp side margins.
        return StickyDecoration.Builder
                .init(groupListener)
                .setGroupBackground(Color.parseColor("#F2F2F2"))
                .setGroupHeight(DensityUtil.dp2px(30))
                .setDivideColor(Color.parseColor("#F2F2F2"))
                .setDivideHeight(DensityUtil.dp2px(1))
                .setGroupTextColor(ContextCompat.getColor(mContext, R.color.text_black))
                .setGroupTextSize(DensityUtil.dp2px(15))
                .setTextSideMargin(DensityUtil.dp2px(10))
                .isAlignLeft(true)
                .build();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout is shown until handleDepModilarList hides it.
        mEmptyLayout.setVisibility(View.VISIBLE);
        // remember the selected department and enable the commit button
        ((QuizDepListAdapter) mAdapter).setOnSelectListener(new QuizDepListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The adapter position maps straight to list_depId because the lists share one
                // index.
                DepId = list_depId.get(position);
                quizActivity.setButtonBackgroundNormal();
                quizActivity.setCommitItem();

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cast throws if any other activity hosts this fragment.
        quizActivity = (DepQuizActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst limits the host fetch to the first resume, so returning to the fragment does not
        // request the data again.
        if (isFirst) {
            isFirst = false;
            quizActivity.getDepModilarList();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    public void handleDepModilarList(List<DepModilarData> modilarList) {
        // Example: two groups holding 2 and 3 sub-departments give 5 entries in each list, with
        // each group name repeated once per row.
        for (DepModilarData depModilarData : modilarList) {
            List<SubDepData> depData = depModilarData.getDepList();
            for (SubDepData subDepData : depData) {
                list_depName.add(subDepData.getTitle());
                list_depModilar.add(subDepData.getModilar());
                list_depId.add(subDepData.getId());
            }
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // When nothing was added, a refresh shows the no-data layout only if the adapter is also
        // empty. In any other case a "no more data" toast appears instead.
        if (list_depName == null || list_depName.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {

            if (isRefresh) {
                mAdapter.replaceData(list_depName);
            } else {
                mAdapter.addData(list_depName);
            }

        }
    }

    public void getChooseContent() {
        // Sends 0 when no row has been selected.
        quizActivity.setChooseContent(DepId);
    }

}
