/*
 * Provides the shared base for news-list fragments built on HBaseRecyclerViewFragment. It reads
 * the column (CarouselNews) and the sub-column flag from the arguments, then builds a
 * NewsListAdapter keyed by the column id. Subclasses feed results through handleListData,
 * handleHeaderData, showNoDatas and hideLoadings, which switch between refresh and load-more
 * behaviour using the inherited isRefresh flag. Source tips are shown at once and faded out two
 * seconds later by WeakRefHandler. Advert data is split between a draggable floating box and a
 * popup; the popup is opened only after both showAdverts and onLazyLoad have run, in either order.
 * Speech red-point events refresh the matching news row.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.event.SpeechDataEvent;
import com.ixsafen.dznews.event.SpeechRedPointEvent;
import com.ixsafen.dznews.mvp.model.entity.core.AdvertBoxParam;
import com.ixsafen.dznews.mvp.model.entity.core.SuspendParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderView;
import com.ixsafen.dznews.mvp.ui.widget.DragView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public abstract class BaseListFragment<P extends IPresenter> extends HBaseRecyclerViewFragment<P> {

    protected CarouselNews mCarouselNews;//外界传进来的对象
    @BindView(R.id.template_list_dragImgbtn)
    DragView dragImageView;
    @BindView(R.id.ivFromTips)
    ImageView ivFromTips;//来源漂浮提示
    @BindView(R.id.tvFromTips)
    TextView tvFromTips;//来源底部提示
    /**
     * Created in initData, so the source tip methods must not run before initData.
     */
    protected Handler handle;
    protected ListHeaderView headerView;//头部轮播对象
    private boolean isSubColumn = false;//是否是子栏目

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.list_divider)
                .showLastDivider()//显示最后一条分割线
                .build();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Without a column, the adapter is given id 0.
        return new NewsListAdapter(mContext, mCarouselNews == null ? 0 : mCarouselNews.getId());
    }

    @Override
    protected void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            mCarouselNews = arguments.getParcelable("CarouselNews");
            isSubColumn = arguments.getBoolean("IsSubColumn", false);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Removing the item animator disables the default change animation for the
        // notifyItemChanged calls this class makes.
        mRecyclerView.setItemAnimator(null);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The handler keeps weak references to the context and both tip views, so delayed messages
        // do not hold the fragment's views alive.
        handle = new WeakRefHandler(mContext, tvFromTips, ivFromTips);
    }


    //暂停轮播
    @Override
    public void onPause() {
        super.onPause();
        if (headerView != null) {
            headerView.stopTurning();
            headerView.stopRolling();
        }
    }

    //开始轮播
    @Override
    public void onResume() {
        super.onResume();
        if (headerView != null) {
            headerView.startTurning();
            headerView.startRolling();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // Repeated taps within DoubleUtils' interval are ignored, so one tap opens one detail
        // page.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        SimpleNews news = (SimpleNews) adapter.getItem(position);
        if (news == null)
            return;

        PageSkip.skipNewsDetailPage(mContext, news);

        // 刷新被点击的条目
        int skipPosition = position + adapter.getHeaderLayoutCount();
        // The adapter position adds the header count to the data position; the payload passed is
        // that same position.
        adapter.notifyItemChanged(skipPosition, skipPosition);
    }

    /**
     * 数据处理
     */
    protected void handleListData(List mDatas) {
        // The empty layout is hidden first and then possibly reshown below.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null == mDatas || mDatas.size() == 0) {
            // An empty refresh shows the clickable no-data page only when the list is already
            // empty, so old rows stay visible after an empty refresh. An empty load-more only
            // shows a toast.
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
            return;
        } else {
            if (isRefresh) {
                // Refresh replaces all rows. Load-more first posts the new items' speech ids in a
                // SpeechDataEvent and then appends, so listeners hear of the ids before the rows
                // are added.
                mAdapter.replaceData(mDatas);
            } else {
                // 将新加载数据的语音ID通过事件发出
                if (mAdapter instanceof NewsListAdapter) {
                    SpeechDataEvent dataEvent = new SpeechDataEvent(mContext, ((NewsListAdapter) mAdapter).getSpeechIds(mDatas), true);
                    EventBus.getDefault().post(dataEvent);
                }
                mAdapter.addData(mDatas);
            }
        }
    }

    /**
     * 处理头部数据
     *
     * @param bannerData 图片轮播
     * @param bannerMode 图片轮播摆放方式
     */
    protected void handleHeaderData(List<CarouselNews> bannerData, int bannerMode) {
        // Banner-only header: no rolling text, no recommendations, no head image, and recommend
        // mode 1.
        handleHeaderData(bannerData, null, null, bannerMode, 1, null);
    }

    /**
     * 处理头部数据
     *
     * @param bannerData    图片轮播
     * @param rollingData   文字轮播
     * @param recommendData 新闻推荐
     */
    protected void handleHeaderData(List<CarouselNews> bannerData, List<CarouselNews> rollingData, List<CarouselNews> recommendData) {
        handleHeaderData(bannerData, rollingData, recommendData, 1);
    }

    /**
     * 处理头部数据
     *
     * @param bannerData    图片轮播
     * @param rollingData   文字轮播
     * @param recommendData 新闻推荐
     * @param recomendMode  新闻推荐摆放方式
     */
    protected void handleHeaderData(List<CarouselNews> bannerData, List<CarouselNews> rollingData, List<CarouselNews> recommendData, int recomendMode) {
        handleHeaderData(bannerData, rollingData, recommendData, 1, recomendMode, null);
    }

    /**
     * 处理头部数据
     *
     * @param bannerData    图片轮播
     * @param rollingData   文字轮播
     * @param recommendData 新闻推荐
     * @param headImageUrl  头部图片
     */
    protected void handleHeaderData(List<CarouselNews> bannerData, List<CarouselNews> rollingData, List<CarouselNews> recommendData, String headImageUrl) {
        handleHeaderData(bannerData, rollingData, recommendData, 1, 1, headImageUrl);
    }

    /**
     * 处理头部数据
     *
     * @param bannerData    图片轮播
     * @param rollingData   文字轮播
     * @param recommendData 新闻推荐
     * @param bannerMode    图片轮播摆放方式
     * @param recomendMode  新闻推荐摆放方式
     * @param headImageUrl  头部图片
     */
    protected void handleHeaderData(List<CarouselNews> bannerData, List<CarouselNews> rollingData, List<CarouselNews> recommendData, int bannerMode, int recomendMode, String headImageUrl) {
        // The header view is created once and reused by every later call.
        if (headerView == null) {
            headerView = new ListHeaderView(mContext);
        }

        // When all three lists are null or empty and there is no head image, the header is removed
        // and nothing is set.
        if ((bannerData == null || bannerData.isEmpty())
                && (rollingData == null || rollingData.isEmpty())
                && (recommendData == null || recommendData.isEmpty())
                && TextUtils.isEmpty(headImageUrl)) {
            mAdapter.removeHeaderView(headerView);
            return;
        } else {
            // The header is added only when the adapter has no header at all, which also stops the
            // same view from being added twice on later refreshes.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(headerView);
            }
        }
        headerView.setHeaderImageData(headImageUrl);
        headerView.setBannerData(bannerData, bannerMode);
        headerView.setRollingData(rollingData);
        headerView.setRecommendModeAndData(recomendMode, recommendData);
    }

    /**
     * With an empty list, the full-page network error is shown with the tips text if it is
     * non-empty. With rows present, a toast is shown instead, using the generic network error
     * string only when tips is null.
     */
    protected void showNoDatas(String tips) {
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(tips)) {
                mEmptyLayout.setErrorMessage(tips);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(tips == null ? mContext.getString(R.string.net_error) : tips);
        }
    }

    /**
     * 下拉刷新 和 上拉加载更多  隐藏
     */
    protected void hideLoadings() {
        // isRefresh decides which indicator to finish, so it must still reflect the request that
        // just completed.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 漂浮覆盖来源
     */
    protected void showTopFromTips(String url) {
        //在子栏目下不显示来源
        if (isSubColumn) return;

        // Sub-columns return early above; otherwise the image fades in at once, and message 1
        // fades it out after 2000 ms.
        ImageLoader.with(mContext).load(url).into(ivFromTips);

        Animation AlphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        ivFromTips.startAnimation(AlphaAnim);
        ivFromTips.setVisibility(View.VISIBLE);
        Message msg = new Message();
        msg.what = 1;
        handle.sendMessageDelayed(msg, 2000);
    }

    /**
     * 底部提示来源
     *
     * @param title 来源文字
     */
    protected void showBottomFromTips(String title) {
        //在子栏目下不显示来源
        if (isSubColumn) return;

        // Message 0 fades the bottom text tip out 2000 ms after it is shown.
        tvFromTips.setVisibility(View.VISIBLE);
        tvFromTips.setText(title);
        Message msg = new Message();
        msg.what = 0;
        handle.sendMessageDelayed(msg, 2000);
    }

    /**
     * Handles the fade-out of the source tips: message 0 targets the text tip and 1 the image tip.
     * Nothing happens once the context is gone.
     */
    static class WeakRefHandler extends Handler {
        // 以弱引用持有 Context 和提示控件，避免泄漏
        WeakReference<Context> mWeakContext;
        WeakReference<TextView> mWeakTextView;
        WeakReference<ImageView> mWeakImageView;

        WeakRefHandler(Context weakActivity, TextView tvFrom, ImageView ivFrom) {
            mWeakContext = new WeakReference<Context>(weakActivity);
            mWeakTextView = new WeakReference<TextView>(tvFrom);
            mWeakImageView = new WeakReference<ImageView>(ivFrom);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = mWeakContext.get();
            if (context != null) {
                if (msg.what == 0) {
                    final TextView tvFrom = mWeakTextView.get();
                    // After the fade, the view's animation is cleared and the view is set to GONE
                    // so it does not reappear when the animation ends; a view that has been
                    // collected is skipped.
                    Animation AlphaAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_title_tran);
                    AlphaAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (tvFrom != null) {
                                tvFrom.clearAnimation();
                                tvFrom.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    if (tvFrom != null)
                        tvFrom.startAnimation(AlphaAnim);
                } else if (msg.what == 1) {
                    final ImageView ivFrom = mWeakImageView.get();
                    Animation AlphaAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_title_tran);
                    AlphaAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (ivFrom != null) {
                                ivFrom.clearAnimation();
                                ivFrom.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    if (ivFrom != null)
                        ivFrom.startAnimation(AlphaAnim);
                }
            }
        }
    }

    /**
     * Advert state: the last parameters passed to showAdverts, the popup box waiting to open, and
     * whether the popup was already recorded as shown.
     */
    private boolean haveAdvShow = false;
    private SuspendParam popuBox = null;
    private AdvertBoxParam mParams = null;

    /**
     * Needs mCarouselNews to be non-null when a suspend box or popup box is present, because its
     * id forms the preference keys.
     */
    protected void showAdverts(AdvertBoxParam advertBoxParam) {
        mParams = advertBoxParam;
        if (mParams != null) {
            SuspendParam suspendBox = mParams.getSuspendBox();
            if (suspendBox != null && suspendBox.getId() > 0) {
                SuspendParam mBoxData = mParams.getSuspendBox();
                int drawId = mBoxData.getId();
                // The closed-box key joins the column id and the box id as strings, so column 12
                // with box 5 reads the key "125". Any non-empty stored value keeps the box hidden.
                String isCloseId = DataHelper.getStringSF(mContext, mCarouselNews.getId() + String.valueOf(drawId));
                if (!TextUtils.isEmpty(isCloseId)) {
                    dragImageView.setVisibility(View.GONE);
                } else if (dragImageView != null) {
                    dragImageView.setVisibility(View.VISIBLE);
                    // The ids are passed to the floating view only when getIsClose() is 1;
                    // otherwise an empty id and 0 are passed.
                    if (mBoxData.getIsClose() == 1) {
                        dragImageView.setDrawIdAndCarouselId(drawId + "", mCarouselNews.getId());
                    } else {
                        dragImageView.setDrawIdAndCarouselId("", 0L);
                    }
                    if (!TextUtils.isEmpty(mBoxData.getImgUrl())) {
                        dragImageView.setImageURI(mBoxData.getImgUrl());
                    }
                    dragImageView.setOnClickListener(view -> PageSkip.skipNewsDetailPage(mContext, mBoxData.getSimpleNews()));
                }
            } else {
                dragImageView.setVisibility(View.GONE);
            }

            SuspendParam popupBox = mParams.getPopupBox();
            if (popupBox != null && popupBox.getId() > 0) {
                // The popup is opened here only if lazy loading has already happened; otherwise
                // onLazyLoad opens it from the stored mParams.
                if(hasLazyLoad){
                    popuBox = mParams.getPopupBox();
                    openAdvView();
                }
            }
        }
    }

    private boolean hasLazyLoad=false;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        hasLazyLoad=true;
        // This covers adverts that arrived before the fragment was lazily loaded.
        if (mParams!=null&&mParams.getPopupBox()!=null&&mParams.getPopupBox().getId()>0) {
            popuBox = mParams.getPopupBox();
            openAdvView();
        }
    }

    private void openAdvView() {
        // The key is the column id plus SimpleDate.getYMDTime_(). The flag is written before the
        // activity starts, so each column opens the popup at most once per value of that string.
        haveAdvShow = DataHelper.getBooleanSF(mContext, mCarouselNews.getId() + SimpleDate.getYMDTime_(), false);
        if (popuBox != null && !haveAdvShow) {
            DataHelper.setBooleanSF(mContext, mCarouselNews.getId() + SimpleDate.getYMDTime_(), true);
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_ADVERT_DATA", popuBox);
            PageSkip.startActivity(mContext, "/main/AdvertActivity", bundle);
        }
    }

    /**
     * 获得列表播放视频的 Tag
     */
    protected String getListVideoPlayerTag() {
        // Returns null when no column is set, otherwise the column id as text.
        String tag = null;
        if (mCarouselNews != null) {
            tag = String.valueOf(mCarouselNews.getId());
        }
        return tag;
    }

    /**
     * 监听语音红点变化
     *
     * @param redPointEvent 语音红点事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechRedPointEvent redPointEvent) {
        // When a column is set, events for other columns are ignored; without a column every event
        // is handled.
        if (mCarouselNews != null && mCarouselNews.getId() != redPointEvent.getColumnId()) {
            return;
        }

        List datas = mAdapter.getData();
        // Only the first row whose id matches is refreshed, with payload 0 at its data index plus
        // the header count; every data item is cast to SimpleNews.
        for (int i = 0; i < datas.size(); i++) {
            SimpleNews mCols = (SimpleNews) datas.get(i);
            if (mCols.getId() == redPointEvent.getId()) {
                int position = i + mAdapter.getHeaderLayoutCount();
                mAdapter.notifyItemChanged(position, Integer.valueOf(0));
                return;
            }
        }
    }


    /**
     * Returns 0 when the fragment has no column.
     */
    public long getColumnId() {
        return mCarouselNews == null ? 0 : mCarouselNews.getId();
    }
}
