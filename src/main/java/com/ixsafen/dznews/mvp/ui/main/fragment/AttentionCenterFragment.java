/*
 * Shows subscribable items as a category list with a linked item list, and swaps to a search
 * result list when searching. initData asks the presenter for categories;
 * handleSubscriptionLeftListData selects the first category and requests its items, and each
 * category click repeats this for the clicked row. The search box toggles its hint and clear icon
 * as the text changes, and the keyboard search action queries the presenter. Subscribe responses
 * and results from the detail page update whichever list is visible and set a flag the host reads
 * through isUpdateSubscribeList, alongside getLink.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerAttentionCenterComponent;
import com.ixsafen.dznews.di.module.main.AttentionCenterModule;
import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.Ranges;
import com.ixsafen.dznews.mvp.model.entity.main.SubscribeRange;
import com.ixsafen.dznews.mvp.presenter.main.AttentionCenterPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MoreSearchSubscriptionAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MoreSubscriptionAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.SubscribeLeftAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AttentionCenterFragment extends HBaseFragment<AttentionCenterPresenter> implements AttentionCenterContract.View
        , SubscribeLeftAdapter.OnLeftItemClickListener, MoreSubscriptionAdapter.OnSubscribeItemClickListener
        , MoreSearchSubscriptionAdapter.OnSearchItemClickListener {

    /**
     * Filled in initBundle only from savedInstanceState, using the same "CarouselNews" key that
     * newInstance uses for its argument.
     */
    private CarouselNews mCarouselNews;

    /**
     * Copied from mCarouselNews.getId() when an item was restored; otherwise it stays 0.
     */
    private long mCarouselNewsId;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView rlChild;
    @BindView(R.id.rl_parent)
    RecyclerView rlParent;
    @BindView(R.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R.id.tv_search_bg)
    TextView tvSearchBg;

    @BindView(R.id.rv_search_result)
    RecyclerView rlSearchResult;

    private SubscribeLeftAdapter leftAdapter;
    private MoreSubscriptionAdapter subscriptionAdapter;

    private MoreSearchSubscriptionAdapter searchSubscriptionAdapter;

    /**
     * Enter URL from the latest category response, returned by getLink. It is null until that
     * response arrives.
     */
    private String mLink;
    /**
     * Set to true after any successful subscribe, or when the detail page returns result code 1.
     * Nothing in this class sets it back to false.
     */
    private boolean isUpdateSubscribeList = false;

    /**
     * Stores the item in the arguments under "CarouselNews".
     */
    public static AttentionCenterFragment newInstance(CarouselNews data) {
        AttentionCenterFragment fragment = new AttentionCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CarouselNews", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects it, which sets
        // mPresenter. The later calls in initWidget listeners and initData depend on this.
        DaggerAttentionCenterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .attentionCenterModule(new AttentionCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
        }
        // The id is derived only when an item was restored, so on first creation mCarouselNewsId
        // keeps 0.
        if (mCarouselNews != null) {
            mCarouselNewsId = mCarouselNews.getId();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        leftAdapter = new SubscribeLeftAdapter(mContext);
        subscriptionAdapter = new MoreSubscriptionAdapter();
        searchSubscriptionAdapter = new MoreSearchSubscriptionAdapter();
        // Three lists: rlParent shows categories, rlChild shows the selected category's items, and
        // rlSearchResult shows search hits.
        rlParent.setAdapter(leftAdapter);
        rlChild.setAdapter(subscriptionAdapter);
        rlSearchResult.setAdapter(searchSubscriptionAdapter);
        rlParent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlChild.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlSearchResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        leftAdapter.setOnLeftItemClickListener(this);
        searchSubscriptionAdapter.setOnSubscribeItemClickListener(this);
        subscriptionAdapter.setOnSubscribeItemClickListener(this);

        // Item rows get a divider with 15-unit side margins, also after the last row. Search rows
        // get full-width dividers.
        rlChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.common_divider)
                .sizeResId(R.dimen.size_1)
                .marginResId(R.dimen.size_15, R.dimen.size_15)
                .showLastDivider()
                .build());

        rlSearchResult.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.common_divider)
                .sizeResId(R.dimen.size_1)
                .showLastDivider()
                .build());
        final Drawable drawable = getResources().getDrawable(R.mipmap.del);
        // setCompoundDrawables draws nothing without bounds, so the clear icon's bounds are set
        // once here to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  //设置边界
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text hides the hint overlay and shows the clear icon. Empty text also
                // hides the search results and shows the category content again, so clearing the
                // box returns to browsing.
                if (!TextUtils.isEmpty(s)) {
                    tvSearchBg.setVisibility(View.GONE);
                    etSearch.setCompoundDrawables(null, null, drawable, null); //设置删除小图标
                } else {
                    tvSearchBg.setVisibility(View.VISIBLE);
                    rlSearchResult.setVisibility(View.GONE);
                    llAllContent.setVisibility(View.VISIBLE);
                    etSearch.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. A blank or whitespace-only key shows a toast
                // and consumes the event. Otherwise the presenter searches and false is returned,
                // leaving default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = v.getText().toString().trim();//v.getText()是获取你搜索打的内容
                    if (TextUtils.isEmpty(key)) {
                        DZToastUtil.showShort("请输入搜索内容");
                        return true;
                    }
                    //查询结果显示
                    mPresenter.getSubscribeSearchList(key);
                }
                return false;
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; it is null whenever
                // the box is empty.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                // 点击右侧删除图标时清空输入
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    etSearch.setText("");
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the loading chain: the response arrives in handleSubscriptionLeftListData, which
        // then requests the first category's items.
        mPresenter.getSubscribeLeftListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_center;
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

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showNoData(String s) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSubscriptionSearchResult(List<CarouselNews> carouselNews) {
        //隐藏软键盘
        DeviceUtils.hideSoftKeyboard(mContext, etSearch);
        rlSearchResult.setVisibility(View.VISIBLE);
        llAllContent.setVisibility(View.GONE);
        if (carouselNews != null && carouselNews.size() > 0) {
            searchSubscriptionAdapter.replaceData(carouselNews);
        } else {
            searchSubscriptionAdapter.replaceData(new ArrayList<>());
        }
    }

    @Override
    public void handleSubscriptionRightListData(List<CarouselNews> data) {
        if (data != null && data.size() > 0) {
            subscriptionAdapter.replaceData(data);
        } else {
            subscriptionAdapter.replaceData(new ArrayList<>());
        }
    }

    @Override
    public void handleSubscriptionLeftListData(SubscribeRange subscribeRange) {
        if (subscribeRange != null) {
            mLink = subscribeRange.getEnterUrl();
            rlSearchResult.setVisibility(View.GONE);
            llAllContent.setVisibility(View.VISIBLE);
            if (subscribeRange.getRanges() != null && subscribeRange.getRanges().size() > 0) {
                leftAdapter.replaceData(subscribeRange.getRanges());
                leftAdapter.setLeftItemClick(0);
                String rangeId = ((Ranges) subscribeRange.getRanges().get(0)).getRangeId();
                mPresenter.getSubscribeRightListData(rangeId);
            }
        }
    }

    @Override
    public void handleSubscribe(DBaseResult result, int position, int state) {
        if (result.isSuccess()) {
            isUpdateSubscribeList = true;
            if (rlSearchResult.getVisibility() == View.VISIBLE) {
                searchSubscriptionAdapter.notifyItemSubscribeChanged(position, state);
            } else {
                subscriptionAdapter.notifyItemSubscribeChanged(position, state);
            }
        }
        DZToastUtil.showShort(result.getMessage() == null ? mContext.getString(R.string.net_error) : result.getMessage());
    }

    @Override
    public void onLeftItemClickListener(int position) {
        leftAdapter.setLeftItemClick(position);
        mPresenter.getSubscribeRightListData(Objects.requireNonNull(leftAdapter.getItem(position)).getRangeId());
    }

    @Override
    public void onSubscribeItemClickListener(CarouselNews data, int position) {
        // Records the list position on the item, then opens the detail page with request code 5,
        // which onActivityResult matches.
        data.setSubscribePos(position);
        PageSkip.skipNewsDetailPage(this, data, 5);
    }

    @Override
    public void onSubscribeEvent(long carouselNewsId, int type, int pos) {
        mPresenter.subscribe(carouselNewsId, type, pos);
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the fragment pauses.
        DeviceUtils.hideSoftKeyboard(mContext, etSearch);
        super.onPause();
    }

    @Override
    public void onSearchItemClickListener(CarouselNews data) {
        PageSkip.skipNewsDetailPage(this, data, 5);
    }

    @Override
    public void onSearchSubscribeEvent(long carouselNewsId, int type, int pos) {
        mPresenter.subscribe(carouselNewsId, type, pos);
    }

    public String getLink() {
        return mLink;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            if (resultCode == 1) {
                isUpdateSubscribeList = true;
                if (rlSearchResult.getVisibility() == View.VISIBLE) {
                    searchSubscriptionAdapter.notifyItemSubscribeChanged(
                            data.getIntExtra("KEY_SUBSCRIBE_POSITION", 0)
                            , data.getIntExtra("KEY_SUBSCRIBE_STATE", 0));
                }else{
                    subscriptionAdapter.notifyItemSubscribeChanged(
                            data.getIntExtra("KEY_SUBSCRIBE_POSITION", 0)
                            , data.getIntExtra("KEY_SUBSCRIBE_STATE", 0));
                }
            }
        }
    }

    public boolean isUpdateSubscribeList() {
        return isUpdateSubscribeList;
    }
}
