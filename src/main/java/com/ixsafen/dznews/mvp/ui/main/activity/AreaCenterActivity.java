/*
 * initData starts two lookups on the presenter, the editions grouped by area and the edition of
 * the located area, and their answers come back through handleLocalParents and
 * handleLocationAppItem. The located area comes from the stored location info. An edition is
 * chosen in one of three places: a child row of the list, the location text, or the search page.
 * The first two call initLocalApp here and end in handleChangeLocalApp. The search page switches
 * on its own and reports back through onActivityResult. mLocationItem is the only state shared
 * between the location callback and the location click.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerAreaCenterComponent;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.event.NotifyChangeApp;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppEntity;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.LocationInfo;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.AreaCenterAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 地区中心: the local editions by area, the edition of the located area and a search entry.
 * Choosing an edition switches the app to it (AreaCenterPresenter.initLocalApp); once its data is
 * loaded the home page is told to rebuild (NotifyChangeApp) and this page closes.
 */
@Route(path = "/main/AreaCenterActivity")
public class AreaCenterActivity extends HBaseTitleActivity<AreaCenterPresenter> implements AreaCenterContract.View {

    /**
     * Request code of the search page, matched in onActivityResult so that a switch made there
     * closes this page too.
     */
    private static final int REQUEST_SEARCH_AREA = 1;

    private TextView tvLocation;
    private ExpandableListView mAreaList;
    private AreaCenterAdapter mAreaAdapter;
    /**
     * Edition of the located area, null until found.
     */
    private LocalItem mLocationItem;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view; the injected mPresenter is
        // what the listeners and initData call.
        DaggerAreaCenterComponent
                .builder()
                .appComponent(appComponent)
                .areaCenterModule(new AreaCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_area_center;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        findViewById(R.id.area_center_search).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SearchAreaCenterActivity.class), REQUEST_SEARCH_AREA));
        tvLocation = findViewById(R.id.area_center_location);
        // Until handleLocationAppItem stores an edition, for example when the lookup failed and
        // the text shows its message, a tap here does nothing.
        tvLocation.setOnClickListener(v -> {
            if (mLocationItem != null) {
                mPresenter.initLocalApp(this, mLocationItem.getId());
            }
        });
        mAreaList = findViewById(R.id.area_center_list);
        mAreaAdapter = new AreaCenterAdapter(this);
        mAreaList.setAdapter(mAreaAdapter);
        // The child row carries the edition id, and returning true marks the click as handled.
        mAreaList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            LocalAppEntity app = mAreaAdapter.getChild(groupPosition, childPosition);
            mPresenter.initLocalApp(this, app.getId());
            return true;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both requests answer asynchronously through the contract callbacks, so nothing here
        // waits for them.
        mPresenter.getLocalApps();
        // The located area is the district, or the city when no district is known.
        LocationInfo locationInfo = DUtils.getLocationInfo(this);
        // For example, an empty district with a known city looks up the city. When both are empty
        // no lookup starts and mLocationItem stays null.
        String areaName = !TextUtils.isEmpty(locationInfo.getDistrict()) ? locationInfo.getDistrict() : locationInfo.getCity();
        if (TextUtils.isEmpty(areaName)) {
            tvLocation.setText(R.string.location_error);
        } else {
            mPresenter.getLocationAppItem(areaName);
        }
    }

    /**
     * Back closes the page without switching, and the bar takes the current edition's colour.
     */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setTitle("切换地区");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search page has switched the edition already.
        if (requestCode == REQUEST_SEARCH_AREA && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void handleChangeLocalApp() {
        // Without local init data the switch failed, and the user may choose again.
        if (DUtils.getLocalAppInitData() != null) {
            EventBus.getDefault().post(new NotifyChangeApp());
            finish();
        }
    }

    @Override
    public void handleLocationAppItem(LocalItem localItem, String message) {
        // A null item keeps the location tap inert and shows the presenter's message instead of a
        // title.
        mLocationItem = localItem;
        tvLocation.setText(localItem != null ? localItem.getTitle() : message);
    }

    @Override
    public void handleLocalParents(List<LocalAppParent> localParents) {
        mAreaAdapter.setData(localParents);
        // The adapter keeps no observers, so the list takes the new data by getting it again.
        mAreaList.setAdapter(mAreaAdapter);
        mEmptyLayout.setErrorType(localParents == null || localParents.isEmpty() ? 3 : 4);
    }

    /**
     * Search results belong to SearchAreaCenterActivity, which shares this contract; this page
     * never asks for them.
     */
    @Override
    public void handleSearchLocalAppItems(List<LocalItem> localItems) {

    }

    @Override
    public void showNoData(String msg) {
        // An empty message falls back to the generic network error text.
        DZToastUtil.showShort(TextUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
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
        DZToastUtil.showShort(message);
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
}
