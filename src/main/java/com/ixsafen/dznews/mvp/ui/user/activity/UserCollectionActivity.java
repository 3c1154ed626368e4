/*
 * Shows the user's saved news in a swipeable list, with a speech playback control docked at the
 * bottom. initData readies the empty layout, asks the presenter for the list, and finds or adds
 * one control fragment in bottom_container, shown only while speech synthesis is playing or
 * paused. The presenter answers through handleCollectionList; tapping the clickable no-data state
 * shows loading and asks again after one second. Swiping a row reveals a delete button that drops
 * the item from the adapter, cancels it locally and through the presenter, then rechecks for an
 * empty list. Speech control events from the event bus show or hide the bottom fragment.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerUserCollectionComponent;
import com.ixsafen.dznews.di.module.user.UserCollectionModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.user.UserCollectionPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 收藏列表
 */
@Route(path = "/user/UserSaveActivity")
public class UserCollectionActivity extends HBaseTitleActivity<UserCollectionPresenter>
        implements UserCollectionContract.View {


    /**
     * Package-private so UserCollectionActivity_ViewBinding in the same package can assign it; it
     * is null before binding and again after unbind.
     */
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;

    /**
     * The swipe delete listener and checkEmpty read rows and counts from this adapter, so it must
     * be created in initSwipeMenuRecyclerView before any row can be swiped.
     */
    private NewsListAdapter mSaveAdapter;
    /**
     * Shared by initData and showSpeechQuickControl so that a single control fragment lives in
     * bottom_container; null until one is found or created.
     */
    private SpeechControlFragment mSpeechControlFragment;


    /**
     * Injection sets mPresenter, which initData, the delete listener and the retry runnable all
     * call without a null check.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerUserCollectionComponent.builder()
                .appComponent(appComponent)
                .userCollectionModule(new UserCollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // setTitleBar and initSwipeMenuRecyclerView use mTitleBar and the bound recycler view, so
        // they run only after the base setup.
        super.initWidget(savedInstanceState);
        setTitleBar();
        initSwipeMenuRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The no-data image and text are preset here, so a later switch to NODATA_ENABLE_CLICK
        // shows the collection-specific message.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setDrawableNoData(R.mipmap.collection_nodata);
        mEmptyLayout.setNoDataContent(getString(R.string.tips_empty_collection_list));
        //请求收藏列表
        mPresenter.getCollectionList();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // An existing fragment in bottom_container, for example one restored after recreation, is
        // reused so a second one is not stacked on it.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) fragmentManager.findFragmentById(R.id.bottom_container);
        }
        // Only when no fragment exists is a new one added, in the same transaction that then shows
        // or hides it, so it never appears in the wrong state.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // 正在播放或暂停时显示播放控制
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE ||
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // commitAllowingStateLoss avoids an exception if state is already saved, at the cost
            // of the change possibly being lost.
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button simply closes this screen.
                finish();
            }
        });
        mTitleBar.setTitle(R.string.mine_save);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }


    private void initSwipeMenuRecyclerView() {
        // A row tap opens the news detail page for the SimpleNews held at that adapter position.
        mSaveAdapter = new NewsListAdapter(this, 0L);
        mSaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageSkip.skipNewsDetailPage(UserCollectionActivity.this, (SimpleNews) adapter.getItem(position));
            }
        });
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        // Draws a divider between vertically stacked rows.
        mSwipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 侧滑删除。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 监听左滑删除的点击。
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter is set after the creator and click listener, so every row is laid out with
        // its swipe menu.
        mSwipeMenuRecyclerView.setAdapter(mSaveAdapter);
    }

    /**
     * Initialised when the activity is constructed, so it already exists when
     * initSwipeMenuRecyclerView passes it on. Every row gets one red delete item on the right,
     * full row height and 80 dp wide; viewType is ignored and the left menu stays empty.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem mDeleteItem = new SwipeMenuItem(UserCollectionActivity.this);
            mDeleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Converts 80 dp to pixels for the current screen density.
            mDeleteItem.setWidth((int) DeviceUtils.dpToPixel(UserCollectionActivity.this, 80));
            mDeleteItem.setText("删除");
            mDeleteItem.setTextColorResource(R.color.white);
            mDeleteItem.setBackgroundColorResource(R.color.red);
            rightMenu.addMenuItem(mDeleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the row is removed.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            // The item is read before remove, because after removal that position holds the next
            // row.
            SimpleNews news = (SimpleNews) mSaveAdapter.getItem(adapterPosition);
            //从适配器删除
            mSaveAdapter.remove(adapterPosition);
            // Both the local record and the presenter's cancel request are keyed by the news id.
            if (news != null) {
                //取消收藏
                DUtils.cancelCollectNews(UserCollectionActivity.this, news.getId());
                mPresenter.cancelCollection(news.getId());
            }
            // 检测列表是否为空
            checkEmpty();
        }
    };

    /**
     * Only a count of zero changes the layout; a non-empty list leaves it as it is.
     */
    private void checkEmpty() {

        if (mSaveAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Shows the loading state at once and re-requests the list 1000 ms later on the handler of
        // the thread that runs this click.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getCollectionList();
            }
        }, 1000);
    }

    /**
     * The presenter's loading, navigation, finish and message requests have no effect on this
     * screen.
     */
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
    public void showMessage(String message) {

    }

    /**
     * 处理有内容的新闻列表
     */
    @Override
    public void handleCollectionList(List<SimpleNews> collectionList) {
        //设置显示有内容的新闻列表
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        //替换适配器数据
        if (collectionList == null || collectionList.size() == 0) {
            // A null or empty list brings back the clickable no-data state; otherwise replaceData
            // swaps in the whole list, for example three saved items replace any earlier rows.
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            mSaveAdapter.replaceData(collectionList);
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_save;
    }

    /**
     * Delivered on the main thread, since the handler commits fragment transactions.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    protected void showSpeechQuickControl(boolean is) {

        // A true flag adds a new fragment if none exists or shows the existing one. A false flag
        // hides it only if one exists; otherwise the transaction is left uncommitted.
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (is) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                transaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else {
            if (mSpeechControlFragment != null) {
                transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }

    }

}
