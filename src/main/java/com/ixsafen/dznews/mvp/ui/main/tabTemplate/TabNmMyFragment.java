/*
 * Shows the user's personal tab: a header with avatar, nickname and score rank above a vertical
 * list of action entries. initWidget builds the list and the header, fills the entries, then asks
 * the presenter for user info. handleUserInfo sets the login flag, updates the header and, when
 * enabled, requests the score, which arrives in handleUserScoreSuccess. Clicks branch on each
 * entry's type tag, and checkLogin gates some of them by sending logged-out users to phone login
 * instead. Bus events request user info again so the header stays current.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.event.UserScoreChangeEvent;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MineActionMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.MineHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabNmMyFragment extends HBaseTitleFragment<UserInfoPresenter>
        implements MineHeadView.OnUserHeadClick,
        UserInfoContract.View,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set only in handleUserInfo; until the first answer it is false, so checkLogin treats the
     * user as logged out and settings receives hasLogin as false.
     */
    private boolean isLogin;
    private MineActionMenuAdapter mAdapter;
    /**
     * Header added to the adapter in initWidget; setMineHeadByLoginStatus checks it for null
     * before use.
     */
    private MineHeadView mMineHeadView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserInfoComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base title bar and its divider are hidden, so the header view sits at the top of the
        // list.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new MineActionMenuAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerView.setAdapter(mAdapter);

        mMineHeadView = new MineHeadView(getContext());
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        // The header is added before the entries are filled, and user info is requested last, so
        // the callback finds the header already in place.
        mAdapter.addHeaderView(mMineHeadView);
        //初始化固定操作按钮
        setDefultActionMenuList();
        mPresenter.getUserInfo();
    }

    //初始化固定操作按钮
    private void setDefultActionMenuList() {
        // Entries are built in display order: my score (only when init data has a non-empty score
        // URL, tag 2), message center (1), my comments (3), my collection (4), one entry per user
        // config (0), then settings (5). With a score URL and two user configs the tags read 2, 1,
        // 3, 4, 0, 0, 5.
        List<MineActionEntity> mActionMenus = new ArrayList<>();
        if (DUtils.getAppInitData(mContext) != null && !TextUtils.isEmpty(DUtils.getAppInitData(mContext).getUrlMyScore())) {
            MineActionEntity mineScoreActionMenuBean = new MineActionEntity();
            mineScoreActionMenuBean.setActionItemName("我的积分");
            mineScoreActionMenuBean.setItemTypeTag(2);
            mineScoreActionMenuBean.setActionItemAnnexInfo("签到");
            mineScoreActionMenuBean.setActionItemIconRes(R.mipmap.mine_core_icon);
            mActionMenus.add(mineScoreActionMenuBean);
        }

        MineActionEntity mineSystemMessageActionMenuBean = new MineActionEntity();
        mineSystemMessageActionMenuBean.setActionItemName("消息中心");
        mineSystemMessageActionMenuBean.setItemTypeTag(1);
        mineSystemMessageActionMenuBean.setActionItemIconRes(R.mipmap.mine_message_center);
        mActionMenus.add(mineSystemMessageActionMenuBean);

        MineActionEntity commentMineActionMenuBean = new MineActionEntity();
        commentMineActionMenuBean.setActionItemName(getString(R.string.mine_comment));
        commentMineActionMenuBean.setItemTypeTag(3);
        commentMineActionMenuBean.setActionItemIconRes(R.mipmap.mine_comment_icon);
        mActionMenus.add(commentMineActionMenuBean);

        MineActionEntity collectionEntity = new MineActionEntity();
        collectionEntity.setActionItemName("我的收藏");
        collectionEntity.setItemTypeTag(4);
        collectionEntity.setActionItemIconRes(R.mipmap.mine_collection_icon);
        mActionMenus.add(collectionEntity);

        // User config entries carry their UserConfig instead of a name and an icon; a null or
        // empty list adds none.
        List<UserConfig> list = DUtils.getUerConfigs();
        if (list != null) {
            int size = list.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    MineActionEntity mineActionEntity = new MineActionEntity();
                    UserConfig userConfig = list.get(i);
                    mineActionEntity.setUserConfig(userConfig);
                    mineActionEntity.setItemTypeTag(0);
                    mActionMenus.add(mineActionEntity);

                }
            }
        }
        MineActionEntity setting = new MineActionEntity();
        setting.setActionItemName("设置");
        setting.setItemTypeTag(5);
        setting.setActionItemIconRes(R.mipmap.mine_setting_icon);
        mActionMenus.add(setting);
        // Replaces the whole list, so calling this again rebuilds the entries rather than
        // appending them.
        mAdapter.replaceData(mActionMenus);
    }

    //适配登录状态
    private void setMineHeadByLoginStatus(DUser user) {
        // Returns without changes if the header has not been created yet.
        if (mMineHeadView == null) {
            return;
        }
        if (user != null) {
            mMineHeadView.setUserHeadImage(user.getAvatar());
            mMineHeadView.setNickName(user.getUsername());
        } else {
            // Without a user, the header shows the default avatar and the register/login prompt.
            mMineHeadView.setUserHeadImage(R.mipmap.usermine_head_default);
            mMineHeadView.setNickName("注册/登录");
        }

    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin divider of size_0_5 with size_10 margins on both sides, also drawn under the last
        // entry.
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10).showLastDivider()
                .build();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onUserHeadClick(View view) {
        // Logged-in users open their profile; otherwise checkLogin has already opened phone login.
        if (checkLogin()) {
            PageSkip.startActivity(getContext(), "/user/UserInfoActivity", null);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void handleUserInfo(DUser user) {
        // The flag is set before the header update, so later checkLogin calls see the same state
        // the header shows.
        isLogin = user != null;
        if (isLogin) {
            // The score is requested only for a logged-in user and only when score rank display is
            // enabled; a logged-out answer clears the rank with null.
            if (DUtils.isShowUserScoreRank(mContext)) {
                mPresenter.getUserScore(user.getId());
            }
        } else {
            mMineHeadView.setUserScoreRank(null);
        }
        setMineHeadByLoginStatus(user);
    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdatePwdSucccess() {

    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the entry at the click position in the adapter's data list and branches on its
        // type tag; a tag with no matching case does nothing.
        MineActionEntity mineActionEntity = (MineActionEntity) mAdapter.getData().get(position);
        switch (mineActionEntity.getItemTypeTag()) {
            case 0:
                UserConfig userConfig = mineActionEntity.getUserConfig();
                // Copies the user config into a CarouselNews so the shared navigation helpers can
                // open it, with the display mode fixed to DNWS001.
                CarouselNews carouselNews = new CarouselNews();
                carouselNews.setId(userConfig.getModilarId());
                carouselNews.setTemplate(userConfig.getTemplate());
                carouselNews.setTitle(userConfig.getModilarTitle());
                carouselNews.setIsMine(userConfig.getIsMine());
                carouselNews.setLinkUrl(userConfig.getModilarLinkUrl());
                carouselNews.setDisplayMode("DNWS001");
                carouselNews.setCanUpload(userConfig.getCanUpload());

                String template = carouselNews.getTemplate();
                // Templates TUPL001 to TUPL004 and TUPL006 need a login; TUPL101 opens the upload
                // screen with the entry under KEY_DEP_SUB_DATA; any other template opens the
                // navigator content without a login check.
                switch (template) {
                    case "TUPL006":
                    case "TUPL001":
                    case "TUPL002":
                    case "TUPL003":
                    case "TUPL004":
                        if (checkLogin()) {
                            PageSkip.skipNavigatorContentActivity(getContext(), carouselNews);
                        }
                        break;
                    case "TUPL101":
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_DEP_SUB_DATA", carouselNews);
                        PageSkip.startActivity(mContext, "/main/DepUploadActivity", bundle);
                        break;
                    default:
                        PageSkip.skipNavigatorContentActivity(getContext(), carouselNews);
                        break;
                }
                break;
            case 1:
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case 3:
                if (checkLogin()) {
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                }
                break;
            case 4:
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            case 2:
                if (checkLogin()) {
                    // The score page is the init data's score URL, opened in the web view with the
                    // title 我的积分; nothing opens when the init data is missing.
                    AppInitData appInitData = DUtils.getAppInitData(mContext);
                    if (appInitData != null) {
                        String scoreUrl = appInitData.getUrlMyScore();
                        WapDetailActivity.openWapLink(mContext, scoreUrl, "我的积分", "", false, false);
                    }
                }
                break;
            case 5:
                // Settings receives the current login flag under hasLogin.
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", bundle);
                break;
        }
    }

    /**
     * Returns the current login flag; when it is false it also opens phone login, so callers only
     * need to skip their own navigation.
     */
    private boolean checkLogin() {
        if (!isLogin) {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
    }

    @Override
    public void handleUserScoreSuccess(UserScoreData userScoreData) {
        // Shows the score rank the presenter requested from handleUserInfo.
        mMineHeadView.setUserScoreRank(userScoreData);
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Only the string EventToRefreshUserInfo triggers a reload; other string events posted on
        // the bus are ignored.
        if (message.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(UserScoreChangeEvent userScoreChanageEvent) {
        // Fetches user info again, which in turn requests the score again through handleUserInfo,
        // but only when score rank display is enabled.
        if (DUtils.isShowUserScoreRank(mContext)) {
            mPresenter.getUserInfo();
        }
    }
}
