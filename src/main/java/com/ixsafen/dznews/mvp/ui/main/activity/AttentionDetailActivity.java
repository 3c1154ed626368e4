/*
 * Shows one subscription account's page: a collapsing header with the account's logo, title,
 * subscriber count and subscribe button, above a paged news list. The caller passes the account as
 * a CarouselNews parcelable, and its id drives every list request to the presenter. Replies come
 * back through handleNewsListData, handleSubscribe and showNoData. The first recommend entry of
 * each list reply refills the header and sets the operation the subscribe button sends next, and
 * each successful subscribe reply flips that operation. If the user subscribed or unsubscribed
 * here, finish reports the resulting state and the item's position back to the caller.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.main.DaggerAttentionDetailComponent;
import com.ixsafen.dznews.di.module.main.AttentionDetailModule;
import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;
import com.ixsafen.dznews.mvp.presenter.main.AttentionDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoListHelpActivity;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

@Route(path = "/main/AttentionDetailActivity")
public class AttentionDetailActivity extends VideoListHelpActivity<AttentionDetailPresenter> implements
        AttentionDetailContract.View, BaseShareUtil.IShareCallBack, View.OnClickListener {

    /**
     * Account passed in by the caller. It stays null when the bundle lacks it, which makes the
     * subscribe button do nothing and leaves mCarouselNewsId at 0.
     */
    private CarouselNews mCarouselNews;
    private long mCarouselNewsId;

    @BindView(R.id.appbar_subscribe_detail)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_Head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_home_page_middle_head)
    ImageView ivAccountLogo;
    @BindView(R.id.tv_subscribe_btn)
    TextView tvSubscribeBtn;
    @BindView(R.id.tv_subscribe_num)
    TextView tvSubscribeNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_meno)
    TextView tvMeno;
    @BindView(R.id.v_place_holder_top)
    View vTop;
    @BindView(R.id.rlBarRealContent)
    RelativeLayout mRlBarContent;

    private ShareDialog mShareDialog;

    private TabLayoutOffsetChangeListener tabLayoutOffsetChangeListener;
    /**
     * Header entry from the latest list reply; handleHeaderData renders it for every page that
     * carries a recommend entry.
     */
    private CarouselNews mHeaderData;
    /**
     * Operation sent by the next subscribe click, always 0 or 1. A header flag getIsSubscription()
     * of 0 gives 1 and any other flag gives 0, and each successful reply for operation 0 or 1 in
     * handleSubscribe switches it to the other value.
     */
    private int mOperateType;
    /**
     * Becomes true after the first successful subscribe reply and is never reset, so finish sets a
     * result only when the state may have changed on this page.
     */
    private boolean isSubscribeOperate = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with a module tied to this view, and inject supplies mPresenter,
        // which every request below goes through.
        DaggerAttentionDetailComponent.builder().appComponent(appComponent).attentionDetailModule(new
                AttentionDetailModule(this)).build().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_attention_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Without a bundle the base class is told false. With a bundle but no CarouselNews, setup
        // continues with mCarouselNewsId left at 0.
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
            return super.initBundle(bundle);
        } else {
            return false;
        }

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tabLayoutOffsetChangeListener = new TabLayoutOffsetChangeListener();
        mAppBar.addOnOffsetChangedListener(tabLayoutOffsetChangeListener);
        // vTop gets the app color, the same color the status bar is given while the header is less
        // than half collapsed.
        vTop.setBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First page request for this account; mPage is held by the base class.
        mPresenter.getNewsListContentDatas(mCarouselNewsId, mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Kept in mAdapter, which handleNewsListData replaces or appends to.
        mAdapter = new NewsListAdapter(this, 0);
        return mAdapter;
    }

    @Override
    protected void setRecylerMode(RecyclerMode recylerMode) {
        // The incoming mode is ignored, so this page always uses RecyclerMode.BOTTOM.
        recylerMode = RecyclerMode.BOTTOM;
        super.setRecylerMode(recylerMode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        if (simpleNews != null) {
            PageSkip.skipNewsDetailPage(this, simpleNews);
            // Adapter item positions exclude header views, but notifyItemChanged works on
            // RecyclerView positions, so the header count is added. For example, item 2 with one
            // header redraws row 3. The same number is passed as the payload.
            int pos = position + adapter.getHeaderLayoutCount();
            adapter.notifyItemChanged(pos, pos);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh, from the base class, decides which indicator to stop: pull-to-refresh or
        // load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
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

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        // Only the first recommend entry feeds the header, and the cast requires it to be a
        // CarouselNews.
        if (newsListData.getRecommend() != null && newsListData.getRecommend().size() > 0) {
            mHeaderData = (CarouselNews) newsListData.getRecommend().get(0);
            handleHeaderData(mHeaderData);
        }
        // A refresh replaces the rows, so a refresh with null contents keeps the old list. A
        // load-more appends, and when it brings null or empty contents it shows the no-more-data
        // toast instead.
        if (isRefresh) {
            if (newsListData.getContents() != null) {
                mAdapter.replaceData(newsListData.getContents());
            }
        } else {
            if (newsListData.getContents() != null) {
                mAdapter.addData(newsListData.getContents());
            }
            if (newsListData.getContents() == null || newsListData.getContents().size() == 0) {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }

    private void handleHeaderData(CarouselNews headerData) {
        // Header flag 0 gives mOperateType 1 and the has_attention style below; any other flag
        // gives 0 and the add_attention style. This matches what handleSubscribe sets after a
        // successful operation 0 or 1.
        mOperateType = headerData.getIsSubscription() == 0 ? 1 : 0;
        tvHeadTitle.setText(headerData.getTitle());
        tvTitle.setText(headerData.getTitle());
        tvSubscribeNum.setText(headerData.getSubscribeNum());
        tvMeno.setText(headerData.getMeno());
        // 12 dp horizontal and 6 dp vertical padding, converted to pixels for the screen density.
        tvSubscribeBtn.setPadding((int) DeviceUtils.dpToPixel(this, 12),
                (int) DeviceUtils.dpToPixel(this, 6),
                (int) DeviceUtils.dpToPixel(this, 12),
                (int) DeviceUtils.dpToPixel(this, 6));
        // The logo loads, cropped to a circle, only when a URL is present.
        if (headerData.getImgUrl() != null) {
            ImageLoader.with(this).load(headerData.getImgUrl()).asCircle().into(ivAccountLogo);
        }
        if (headerData.getIsSubscription() == 0) {
            tvSubscribeBtn.setText(getResources().getString(R.string.has_attention));
            tvSubscribeBtn.setTextColor(getResources().getColor(R.color.white));
            tvSubscribeBtn.setBackground(getResources().getDrawable(R.drawable.text_view_clicked_radiu_bg));
        } else {
            tvSubscribeBtn.setText(getResources().getString(R.string.add_attention));
            tvSubscribeBtn.setTextColor(getResources().getColor(R.color.text_black));
            tvSubscribeBtn.setBackground(getResources().getDrawable(R.drawable.text_view_unclick_radiu_bg));
        }
    }

    @Override
    public void showNoData(String message) {
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {

    }

    @Override
    public void handleSubscribe(DBaseResult dBaseResult, int operateType) {
        // On failure the button and mOperateType stay unchanged, but the toast below still shows
        // the reply's message.
        if (dBaseResult.isSuccess()) {
            isSubscribeOperate = true;
            if (operateType == 0) {//0 已订阅
                mOperateType = 1;
                tvSubscribeBtn.setText(getResources().getString(R.string.has_attention));
                tvSubscribeBtn.setTextColor(getResources().getColor(R.color.white));
                tvSubscribeBtn.setBackground(getResources().getDrawable(R.drawable.text_view_clicked_radiu_bg));
            } else if (operateType == 1) {//1取消订阅
                mOperateType = 0;
                tvSubscribeBtn.setText(getResources().getString(R.string.add_attention));
                tvSubscribeBtn.setTextColor(getResources().getColor(R.color.text_black));
                tvSubscribeBtn.setBackground(getResources().getDrawable(R.drawable.text_view_unclick_radiu_bg));
            }
        }
        // Falls back to the network-error text when the reply carries no message.
        DZToastUtil.showShort(dBaseResult.getMessage() == null ? getString(R.string.net_error) : dBaseResult.getMessage());
    }

    @OnClick({R.id.tv_subscribe_btn, R.id.iv_back, R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_subscribe_btn:
                // Subscribing needs the id of the passed-in account, so without it the click is
                // ignored.
                if (mCarouselNews == null) {
                    return;
                }
                // Sends the account id and the current mOperateType. The button changes only when
                // handleSubscribe later receives a successful reply.
                SubscriptionParam param = new SubscriptionParam(this);
                param.setModilarId(mCarouselNewsId);
                param.setOperateType(mOperateType);
                mPresenter.subscribe(param);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The dialog is created once and reused; initData runs again before every show,
                // using the index URL from the app's init data.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(this);
                }
                mShareDialog.initData(this, "", "分享订阅号", "", DUtils.getAppInitData(this).getUrlIndex(), "", "");
                mShareDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // mPage is read after super returns, so any change the base class makes to the paging
        // state applies to this request.
        mPresenter.getNewsListContentDatas(mCarouselNewsId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Same request as refresh. handleNewsListData and hideLoading tell the two apart by
        // isRefresh, not by the request.
        mPresenter.getNewsListContentDatas(mCarouselNewsId, mPage);
    }

    @Override
    public void finish() {
        // The state is written as the inverse of mOperateType, which matches the header's
        // getIsSubscription encoding. For example, flag 0 gives mOperateType 1; a successful click
        // sends 1 and sets mOperateType to 0; the result here is then 1.
        if (isSubscribeOperate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_SUBSCRIBE_STATE", mOperateType == 0 ? 1 : 0);
            // The position comes from the passed-in CarouselNews, not from the header reply.
            bundle.putInt("KEY_SUBSCRIBE_POSITION", mCarouselNews.getSubscribePos());
            intent.putExtras(bundle);
            setResult(1, intent);
        }

        // setResult has to run before super.finish, or the caller would not receive the result.
        super.finish();
    }

    /**
     * Fades the bar in and swaps icons, title and status bar style as the header collapses.
     */
    private class TabLayoutOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starts at 0, so nothing switches until the header first reaches half collapse.
         */
        float lastPercent;
        int total = 0;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int range = appBarLayout.getTotalScrollRange();
            if (total != range) {
                total = range;
            }
            // verticalOffset is 0 when the header is expanded and grows negative as it collapses,
            // so percent runs from 0 to 1. For example, offset -150 with range 300 gives 0.5, and
            // alpha 127, because 0.5 * 255 = 127.5 is truncated.
            float percent = Math.abs(verticalOffset * 1.0f) / total;
            mRlBarContent.setBackgroundColor(Color.argb(((int) (percent * 255)), 255, 255, 255));

            // Each branch fires only when percent crosses 0.5 between two calls, so the icon and
            // status bar changes happen once per crossing rather than on every scroll step. At
            // half collapse or more the bar gets dark icons, a visible title and a white status
            // bar, with dark status bar icons unless night mode is on.
            if (lastPercent < 0.5 && percent >= 0.5) {
                ivBack.setImageResource(R.mipmap.ic_back_black);
                ivShare.setImageResource(R.drawable.share_black);
                tvHeadTitle.setVisibility(View.VISIBLE);
                SystemBarUtils.setDColor(AttentionDetailActivity.this, getResources().getColor(R.color.white));
                if (!DUtils.hasAppShowNightMode(AttentionDetailActivity.this)) {
                    SystemBarUtils.setDarkMode(AttentionDetailActivity.this);
                }
            } else if (lastPercent >= 0.5 && percent < 0.5) {
                // Back below half collapse: white icons, hidden title, and an app-colored status
                // bar in light mode.
                ivBack.setImageResource(R.mipmap.ic_back_white);
                ivShare.setImageResource(R.drawable.share_white);
                tvHeadTitle.setVisibility(View.INVISIBLE);
                SystemBarUtils.setDColor(AttentionDetailActivity.this, DUtils
                        .getAppColor(AttentionDetailActivity.this));
                SystemBarUtils.setLightMode(AttentionDetailActivity.this);
            }
            // Saved so the next call can detect a crossing.
            lastPercent = percent;
        }
    }

}
