/*
 * Shows the subscription list for one CarouselNews taken from the arguments. initBundle extracts
 * the object and its id, and the id is sent to getSubscribeListData on first load, on refresh, and
 * when a page started for result returns code 1. The presenter answers through
 * handleSubscriptionListData, which replaces the adapter contents, or through showNoData, which
 * switches the empty layout. Tapping a CarouselNews row opens its detail page with request code 5.
 * The "more" bar opens the attention center with request code 6, and both codes lead back to a
 * reload.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerMySubscriptionComponent;
import com.ixsafen.dznews.di.module.main.MySubscriptionModule;
import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.MySubscriptionPresenter;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.MySubscriptionAdapter;

public class MySubscriptionFragment extends HBaseRecyclerViewFragment<MySubscriptionPresenter> implements MySubscriptionContract.View, View.OnClickListener {

    /**
     * Id sent with every list request. It is 0 until initBundle finds a CarouselNews.
     */
    private long mCarouselNewsId;
    /**
     * Kept from the arguments so its id can be reused for every request.
     */
    private CarouselNews mCarouselNews;
    @BindView(R.id.ll_subscriptionMore)
    LinearLayout llSubscriptionMore;

    public static MySubscriptionFragment newInstance(CarouselNews carouselNews) {

        MySubscriptionFragment mySubscriptionFragment = new MySubscriptionFragment();
        Bundle args = new Bundle();
        args.putParcelable("CarouselNews", carouselNews);
        mySubscriptionFragment.setArguments(args);
        return mySubscriptionFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMySubscriptionComponent.builder()
                .appComponent(appComponent)
                .mySubscriptionModule(new MySubscriptionModule(this))
                .build().inject(this);

    }

    @Override
    protected void setRecylerMode(RecyclerMode mode) {
        // Ignores the requested mode and always uses TOP. That gives pull-to-refresh only, so no
        // load-more callback is overridden here.
        super.setRecylerMode(RecyclerMode.TOP);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Stored in mAdapter so that handleSubscriptionListData can replace its data later.
        mAdapter = new MySubscriptionAdapter();

        return mAdapter;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
        // With no parcelable in the arguments, the id stays 0 and requests are made with 0.
        if (mCarouselNews != null) {
            mCarouselNewsId = mCarouselNews.getId();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getSubscribeListData(mCarouselNewsId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getSubscribeListData(mCarouselNewsId);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_my_subscribe;
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Only CarouselNews rows open a page. Request code 5 is one of the two codes
        // onActivityResult reloads on.
        if (adapter.getItem(position) instanceof CarouselNews) {
            PageSkip.skipNewsDetailPage(this, (CarouselNews) adapter.getItem(position), 5);

        }
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleSubscriptionListData(ModilarListData modilarListData) {
        if (modilarListData != null) {
            // replaceData swaps the whole list. Null data leaves the current rows in place.
            mAdapter.replaceData(modilarListData.getModilars());
        }

    }


    @Override
    public void showNoData(String state) {
        // A state equal to the net_error text shows the network-error layout with that text. Any
        // other state, including null, shows the clickable no-data layout and a toast, which falls
        // back to the net_error text when the state is null.
        if (TextUtils.equals(state, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(state)) {
                mEmptyLayout.setErrorMessage(state);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            DZToastUtil.showShort(state == null ? mContext.getString(R.string.net_error) : state);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the list when returning from a detail page or the attention center
        if (resultCode == 1) {
            switch (requestCode) {
                case 5:
                case 6:
                    mPresenter.getSubscribeListData(mCarouselNewsId);
                    break;
            }
        }

    }

    @OnClick(R.id.ll_subscriptionMore)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_subscriptionMore:
                Bundle attentionCenterBundle = new Bundle();
                attentionCenterBundle.putParcelable("CarouselNews", mCarouselNews);
                // Request code 6 makes onActivityResult reload the list when the attention center
                // returns result 1.
                PageSkip.startActivityForResult(this, AttentionCenterActivity.class, mBundle, 6);
                break;
            default:
                break;
        }

    }


}
