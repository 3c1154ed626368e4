/*
 * Shows the service entries for one CarouselNews item as views stacked in a LinearLayout.
 * initBundle reads the item and a title-bar flag from the arguments, and initWidget uses both to
 * show or hide the title bar. initData asks the presenter for the data by the item's id. The
 * presenter answers through handleServiceDatas, which adds one ServiceItemView per entry, or
 * through showNoData, which puts the empty layout into its network-error state. Tapping the empty
 * layout sends the same request again.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerServiceComponent;
import com.ixsafen.dznews.di.module.main.ServiceModule;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.ServicePresenter;
import com.ixsafen.dznews.mvp.ui.widget.ServiceItemView;

import java.util.List;

public class TabServiceFragment extends HBaseTitleFragment<ServicePresenter> implements ServiceContract.View {

    /**
     * Container that handleServiceDatas appends one ServiceItemView to for each entry.
     */
    @BindView(R.id.service_content) LinearLayout llViewContain;

    private CarouselNews mCarouselNews;

    /**
     * Id sent to the presenter; it stays 0 when the arguments carry no CarouselNews.
     */
    private long mCarouselNewsId;

    /**
     * 是否需要标题栏
     */
    private boolean needTitleBar = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view passed to ServiceModule, then
        // injects it, which fills mPresenter.
        DaggerServiceComponent.builder()
                              .appComponent(appComponent)
                              .serviceModule(new ServiceModule(this))
                              .build()
                              .inject(this);
    }

    @Override protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Both values are read under fixed keys; a missing title-bar flag defaults to false,
            // which hides the bar.
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
            needTitleBar = bundle.getBoolean("NeedTitleBar", false);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        // The empty layout starts visible and covers the content until handleServiceDatas or
        // showNoData changes its type.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void initTitleBar() {
        // Relies on initBundle having already filled needTitleBar and mCarouselNews.
        if (needTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            // Falls back to the search-tab string when there is no item or its title is empty.
            mTitleBar.setTitle((mCarouselNews == null || TextUtils.isEmpty(mCarouselNews.getTitle())) ? getString(R.string.home_tab_search) : mCarouselNews.getTitle());
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        } else {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
    }

    @Override public void initData(Bundle savedInstanceState) {
        mPresenter.getServiceData(mCarouselNewsId);
    }

    @Override protected int getContentLayoutId() {
        return R.layout.fragment_tab_service;
    }

    @Override protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Retries with the same id that initData used.
        mPresenter.getServiceData(mCarouselNewsId);
    }

    @Override public void showLoading() {
    }

    @Override public void setData(Object data) {
    }

    @Override public void hideLoading() {
    }

    @Override public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override public void killMyself() {
    }

    @Override public void showNoData(String error) {
        // Always switches to the network-error type; a non-empty message replaces the layout's
        // default text, while null or empty keeps it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (!TextUtils.isEmpty(error)) {
            mEmptyLayout.setErrorMessage(error);
        }
    }

    @Override public void handleServiceDatas(ModilarListData data) {
        // The layout is hidden first and then set back to the clickable no-data state when data is
        // null or its modilars list is null or empty. For example, a result holding 0 entries
        // shows no-data, and one holding 3 entries adds 3 views.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<CarouselNews> carouselNewses = null;
        if (data != null) {
            carouselNewses = data.getModilars();
        }
        if (carouselNewses == null || carouselNewses.size() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            for (CarouselNews carouselNews : carouselNewses) {
                ServiceItemView serviceItemView = new ServiceItemView(mContext, carouselNews);
                // Views are appended in list order below any views already in the container.
                llViewContain.addView(serviceItemView);
            }
        }
    }

}
