/*
 * Shows the column (tab) editing page and saves the user's new column order. initData asks the
 * presenter for navigation data, and handleNavigatorData stores it and wires the picker view. The
 * picker's data manager reads the fixeds list as the active columns and the modilars list as the
 * inactive ones. The picking listener records whether any remove, insert or move happened. Only
 * then does onRestore publish a ColumnChange on EventBus and store the two lists through DUtils.
 * finish closes the picker before the activity ends.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerColumnEditComponent;
import com.ixsafen.dznews.di.module.main.ColumnEditModule;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.news.ColumnEditPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NineHomeTabPickerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/main/ColumnEditActivity")
public class ColumnEditActivity extends HBaseTitleActivity<ColumnEditPresenter> implements ColumnEditContract.View {

    @BindView(R.id.nineHomeTabPickerView)
    NineHomeTabPickerView mHomeTabPickerView;

    /**
     * Stays null until handleNavigatorData runs; until then the data manager hands the picker null
     * for both lists.
     */
    private NavigationData mNavigationData;
    /**
     * Created once by initTabPickerManager and reused afterwards. onSelected reads the active data
     * set from this same instance.
     */
    private NineHomeTabPickerView.TabPickerDataManager mTabPickerDataManager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter, which initData calls. The module gets this activity as the contract
        // view.
        DaggerColumnEditComponent
                .builder()
                .appComponent(appComponent)
                .columnEditModule(new ColumnEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_column_edit;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The picker is not set up here; that happens only when the data comes back through
        // handleNavigatorData.
        mPresenter.getNavigatorData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(view -> {
            finish();
        });
        mTitleBar.setTitle(R.string.column_edit);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void handleNavigatorData(NavigationData data) {
        this.mNavigationData = data;
        // Each delivery rewires the picker. The manager instance is reused, and its getters read
        // mNavigationData on every call, so they always see the newest data.
        initViewTabPicker();
    }

    private void initViewTabPicker() {
        mHomeTabPickerView.setTabPickerManager(initTabPickerManager());
        mHomeTabPickerView.setOnTabPickingListener(new NineHomeTabPickerView.OnTabPickingListener() {

            // Belongs to this listener instance. Remove, insert and move set it, and onRestore
            // clears it, so an editing session with no changes publishes and saves nothing.
            private boolean isChangeIndex = false;

            @Override
            public void onSelected(int position) {
                CarouselNews news = null;
                // Without an active set, news stays null and is passed to PageSkip unchanged.
                if (mTabPickerDataManager.getActiveDataSet() != null) {
                    news = (CarouselNews) mTabPickerDataManager.getActiveDataSet().get(position);
                }
                PageSkip.skipNewsDetailPage(ColumnEditActivity.this, news, ColumnEditActivity.this);
            }

            @Override
            public void onRemove(int position, CarouselNews activeBean) {
                isChangeIndex = true;
            }

            @Override
            public void onInsert(CarouselNews unActiveBean) {
                isChangeIndex = true;
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                isChangeIndex = true;
            }

            @Override
            public void onRestore(List<CarouselNews> activeList, List<CarouselNews> unActiveList) {
                // For example, opening the editor and closing it without moving any tab returns
                // here, and no event is posted.
                if (!isChangeIndex) {
                    return;
                }
                isChangeIndex = false;

                // 首页顶部滑动Tab
                ColumnChange columnChange = new ColumnChange();
                // Subscribers get the new active order as soon as editing ends, before the order
                // is stored below. They get a copy: the grid adapters append their "more" cell to
                // the list they are given, which must not reach the stored order.
                columnChange.setmActiveDataSet(new ArrayList<>(activeList));
                EventBus.getDefault().post(columnChange);

                // 更新排序数据
                NavigationData navData = new NavigationData();
                // Active columns go back into fixeds and inactive ones into modilars, the same
                // fields the data manager reads them from.
                navData.setFixeds(activeList);
                navData.setModilars(unActiveList);
                DUtils.setNavigationHandledData(ColumnEditActivity.this, navData);
            }
        });
    }

    public NineHomeTabPickerView.TabPickerDataManager initTabPickerManager() {
        // Built lazily so that repeated calls return the same manager that onSelected uses.
        if (mTabPickerDataManager == null) {
            mTabPickerDataManager = new NineHomeTabPickerView.TabPickerDataManager() {
                @Override
                public List<CarouselNews> setupActiveDataSet() {
                    if (mNavigationData != null) {
                        return mNavigationData.getFixeds();
                    }
                    // Returned before navigation data has arrived.
                    return null;
                }

                @Override
                public List<CarouselNews> setupUnActiveDataSet() {
                    if (mNavigationData != null) {
                        return mNavigationData.getModilars();
                    }
                    return null;
                }
            };
        }
        return mTabPickerDataManager;
    }

    @Override
    public void finish() {
        // Both the title bar back button and any other finish call pass through here, so the
        // picker is always closed before the activity ends.
        mHomeTabPickerView.close();
        super.finish();
    }
}
