/*
 * Search screen that sets up a back arrow and a white title over the app colour, then hosts a
 * single TabSearchFragment in fragment_search_page. initWidget runs the title setup after the base
 * class's widget setup, and initData adds the fragment.
 */
package com.ixsafen.dznews.mvp.ui.search.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;

/**
 * ================================================
 * 描述：搜索页面的 {@link Activity}
 * <p>
 * ================================================
 */
@Route(path = "/search/SearchActivity")
public class SearchActivity extends HBaseTitleActivity {
    /**
     * Left empty: this screen injects nothing through the app component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment is looked up by its class-name tag first. A fragment the system restored
        // after recreation is then reused rather than a second one being added on top of it.
        mFragment = findFragment(TabSearchFragment.class.getName());
        if (mFragment == null) {
            // The same class name is used as the tag, so the lookup above finds this fragment next
            // time.
            addFragment(R.id.fragment_search_page, TabSearchFragment.newInstance(false), TabSearchFragment.class.getName());
        }
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.search);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.actiivity_page_search;
    }
}
