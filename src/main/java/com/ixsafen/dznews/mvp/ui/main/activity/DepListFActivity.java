/*
 * A list page for the sub-entries of one DepData passed in the bundle. Each SubDepData becomes a
 * CarouselNews carrying its id, title and image, and is shown through NavigatorFAdapter with no
 * refresh or load-more mode. No request is made. The list comes only from the bundle, and a
 * missing network connection just swaps the list for an error layout. Tapping the empty layout
 * shows loading and retries after one second. Tapping an item opens the upload page with that
 * item.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorFAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/DepListFActivity")
public class DepListFActivity extends HBaseRecyclerViewActivity {

    /**
     * Set in initBundle. getTitleName and loadData dereference it, so the bundle must carry
     * KEY_DEP_DATA.
     */
    private DepData mDepData;

    @Override
    protected String getTitleName() {
        return mDepData.getTitle();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider starts 75dp from the left edge and is also drawn under the last item.
        return new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.shape_list_divider)
                .margin(DensityUtil.dp2px(75), 0)
                .showLastDivider()
                .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NavigatorFAdapter();
    }

    @Override
    protected void setRecylerMode(RecyclerMode recyclerMode) {
        // Ignores the argument and always passes NONE to the base class.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mDepData = bundle.getParcelable("KEY_DEP_DATA");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading state during the one-second wait before the retry.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                // The Handler is created during the click on the UI thread, so loadData runs on
                // that same thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Makes the empty layout cover the list until showData hides it, or until the network
        // error replaces it.
        mEmptyLayout.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        // Connectivity only decides whether the bundled list is shown; the list itself is already
        // in memory.
        List<SubDepData> list = mDepData.getSubDepData();
        if (!DeviceUtils.netIsConnected(this)) {
            showNetError();
        } else {
            showData(list);
        }
    }


    private void showData(List<SubDepData> list) {
        // Hidden first. The no-data branch below may show it again.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (list != null && list.size() != 0) {
            List<CarouselNews> newsList = new ArrayList<>();
            for (SubDepData subDepData : list) {
                CarouselNews news = new CarouselNews();
                news.setId(subDepData.getId());
                news.setTitle(subDepData.getTitle());
                news.setImgUrl(subDepData.getImageFile());
                newsList.add(news);
            }
            // A refresh replaces the rows, so a retry does not list the same entries twice.
            // Otherwise the rows are appended.
            if (isRefresh) {
                mAdapter.replaceData(newsList);
            } else {
                mAdapter.addData(newsList);
            }
        } else {
            if (isRefresh) {
                // An empty refresh shows the no-data state only when nothing is already listed.
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                // An empty non-refresh load only gives a toast and leaves the current rows in
                // place.
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }

    /**
     * 显示网络错误
     */
    private void showNetError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // getItem can return null for a position outside the data, which the check below skips.
        CarouselNews news = (CarouselNews) adapter.getItem(position);
        if (news != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_DEP_SUB_DATA", news);
            // The chosen item goes to the upload page under KEY_DEP_SUB_DATA.
            PageSkip.startActivity(DepListFActivity.this, "/main/DepUploadActivity", bundle);
        }
    }
}
