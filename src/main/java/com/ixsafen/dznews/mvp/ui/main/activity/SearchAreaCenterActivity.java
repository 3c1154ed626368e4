/*
 * Shares AreaCenterContract and AreaCenterPresenter with AreaCenterActivity but answers only the
 * search and switch callbacks. A search key from the keyboard goes to getSearchLocalItem, and
 * handleSearchLocalAppItems fills the list or shows the no-result state. Tapping a result calls
 * initLocalApp. When handleChangeLocalApp then finds local init data, it posts NotifyChangeApp and
 * closes with RESULT_OK. That result lets the opening AreaCenterActivity close as well.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerAreaCenterComponent;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.event.NotifyChangeApp;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.AreaSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 搜索地区: finds local editions by name; choosing one switches the app to it, as in
 * AreaCenterActivity, and closes with RESULT_OK.
 */
@Route(path = "/main/SearchAreaCenterActivity")
public class SearchAreaCenterActivity extends HBaseTitleActivity<AreaCenterPresenter> implements AreaCenterContract.View {

    private EditText etSearch;
    private AreaSearchAdapter mSearchAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Same component as AreaCenterActivity, built with this activity as the view, so the same
        // presenter logic serves both pages.
        DaggerAreaCenterComponent
                .builder()
                .appComponent(appComponent)
                .areaCenterModule(new AreaCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_area_center;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setTitle("搜索地区");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

        RecyclerView resultList = findViewById(R.id.search_area_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new AreaSearchAdapter();
        // The null check skips a position that has no item, so only a real result triggers the
        // switch.
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalItem item = mSearchAdapter.getItem(position);
            if (item != null) {
                mPresenter.initLocalApp(this, item.getId());
            }
        });
        resultList.setAdapter(mSearchAdapter);

        etSearch = findViewById(R.id.search_area_input);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the widget keeps its default handling for them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The key is trimmed, so input of only spaces counts as empty and starts no request.
            String key = v.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                DZToastUtil.showShort("请输入搜索内容");
            } else {
                // The keyboard is hidden before the request so the results are not covered.
                DeviceUtils.hideSoftKeyboard(this, etSearch);
                mPresenter.getSearchLocalItem(key);
            }
            return true;
        });
    }

    @Override
    public void handleSearchLocalAppItems(List<LocalItem> localItems) {
        // A null answer becomes an empty list, so earlier results are always cleared.
        mSearchAdapter.replaceData(localItems == null ? new ArrayList<LocalItem>() : localItems);
        // Null and empty both show the no-result text.
        if (localItems == null || localItems.isEmpty()) {
            mEmptyLayout.setNoDataContent(getString(R.string.search_no_result));
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleChangeLocalApp() {
        // Without local init data the switch failed and the page stays open for another choice.
        if (DUtils.getLocalAppInitData() != null) {
            EventBus.getDefault().post(new NotifyChangeApp());
            // RESULT_OK is what AreaCenterActivity.onActivityResult checks to close itself too.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The located edition is shown only by AreaCenterActivity.
     */
    @Override
    public void handleLocationAppItem(LocalItem localItem, String message) {

    }

    /**
     * The grouped list is shown only by AreaCenterActivity.
     */
    @Override
    public void handleLocalParents(List<LocalAppParent> localParents) {

    }

    @Override
    public void showNoData(String msg) {
        // Old results are cleared so the error state is not shown next to stale rows.
        mSearchAdapter.replaceData(new ArrayList<LocalItem>());
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // An empty message falls back to the generic network error text.
        mEmptyLayout.setErrorMessage(TextUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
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
