/*
 * Hosts a single MySubscriptionFragment under a white title bar with a back button. The base
 * activity calls initBundle, then initWidget, then initData here; initBundle stores the routed
 * CarouselNews so initData can hand it to the fragment when creating it.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.fragment.MySubscriptionFragment;

@Route(path = "/main/MySubscriptionActivity")
public class MySubscriptionActivity extends HBaseTitleActivity {

    private CarouselNews mCarouselNews;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // mCarouselNews stays null when no bundle arrives or it lacks a "CarouselNews" entry, and
        // the fragment is then created with null.
        if (bundle != null)
            mCarouselNews = bundle.getParcelable("CarouselNews");
        return super.initBundle(bundle);
    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // After recreation the fragment manager already holds the fragment under its class-name
        // tag, so looking it up first keeps a second copy from being added to the container.
        mFragment = findFragment(MySubscriptionFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.my_subscribe_container
                    , MySubscriptionFragment.newInstance(mCarouselNews)
                    , MySubscriptionFragment.class.getName());
        }
    }


    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_black);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置标题，颜色
        String title = "我的订阅";
        mTitleBar.setTitle(title);
        mTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        // The status bar is painted white to match the title bar and switched to dark mode so it
        // stays readable against it.
        SystemBarUtils.setDColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_subscribe;
    }
}
