/*
 * Shows the "my" tab: a list of account actions under a header view that displays the user's
 * avatar, name and score rank. Setup hides the base title bar, builds the adapter, attaches the
 * header and fills the default menu, then asks the presenter for user info. The presenter answers
 * through handleUserInfo, which sets the shared isLogin flag and may start a score request whose
 * result reaches handleUserScoreSuccess. Menu and header clicks read isLogin through checkLogin,
 * and two event-bus subscribers fetch user info again.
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
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MineActionMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.MineHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabMyFragment extends HBaseTitleFragment<UserInfoPresenter> implements
    BaseQuickAdapter.OnItemClickListener, MineHeadView.OnUserHeadClick, UserInfoContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MineHeadView mMineHeadView;
    private MineActionMenuAdapter mAdapter;
    /**
     * Stays false until handleUserInfo receives a non-null user; read by checkLogin and passed on
     * to the settings page.
     */
    private boolean isLogin;

    /**
     * The module is given this fragment as its view, and the built component injects mPresenter,
     * which initWidget and both event handlers call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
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
        // Because the header is added to the adapter, it is not part of getData(), which only
        // holds the menu entries that onItemClick indexes.
        mAdapter.addHeaderView(mMineHeadView);
        setDefultActionMenuList();
        // The result comes back asynchronously through handleUserInfo; until then isLogin is false
        // and the header keeps whatever MineHeadView shows by default.
        mPresenter.getUserInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Tags 2 to 5 map to the cases in onItemClick; tag 1 is handled there but never added here.
     * Example: if the init data has no score URL, the list holds three rows, comment, collection
     * and settings.
     */
    private void setDefultActionMenuList() {
        List<MineActionEntity> list = new ArrayList<>();
        // The null check guards the second getAppInitData call, and onItemClick case 2 relies on
        // this row only existing when the URL was non-empty.
        if (DUtils.getAppInitData(mContext) != null
                && !TextUtils.isEmpty(DUtils.getAppInitData(mContext).getUrlMyScore())) {
            MineActionEntity scoreActioin = new MineActionEntity();
            scoreActioin.setActionItemName("我的积分");
            scoreActioin.setItemTypeTag(2);
            scoreActioin.setActionItemAnnexInfo("签到");
            scoreActioin.setActionItemIconRes(R.mipmap.mine_core_icon);
            list.add(scoreActioin);
        }
        MineActionEntity commentActioin = new MineActionEntity();
        commentActioin.setActionItemName(getString(R.string.mine_comment));
        commentActioin.setItemTypeTag(3);
        commentActioin.setActionItemIconRes(R.mipmap.mine_comment_icon);
        list.add(commentActioin);
        MineActionEntity saveActio = new MineActionEntity();
        saveActio.setActionItemName("我的收藏");
        saveActio.setItemTypeTag(4);
        saveActio.setActionItemIconRes(R.mipmap.mine_collection_icon);
        list.add(saveActio);
        MineActionEntity settingActio = new MineActionEntity();
        settingActio.setActionItemName("设置");
        settingActio.setItemTypeTag(5);
        settingActio.setActionItemIconRes(R.mipmap.mine_setting_icon);
        list.add(settingActio);
        mAdapter.replaceData(list);
    }

    /**
     * Returns early when the header has not been created yet; otherwise a null user shows the
     * default image and the register/login label.
     */
    private void setMineHeadByLoginStatus(DUser userInfo) {
        if (mMineHeadView == null) {
            return;
        }
        if (userInfo != null) {
            mMineHeadView.setUserHeadImage(userInfo.getAvatar());
            mMineHeadView.setNickName(userInfo.getUsername());
        } else {
            mMineHeadView.setUserHeadImage(R.mipmap.usermine_head_default);
            mMineHeadView.setNickName("注册/登录");
        }
    }

    /**
     * Draws a thin line in the mine line colour, inset by the same margin on both sides, and also
     * below the last row.
     */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10)
                .showLastDivider()
                .build();
        return decoration;
    }

    /**
     * A logged-out user is sent to phone login by checkLogin instead of the user info page.
     */
    @Override
    public void onUserHeadClick(View view) {
        if (checkLogin()) {
            PageSkip.startActivity(getContext(), "/user/UserInfoActivity", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * A null result means logged out and clears the rank. A non-null one marks the user logged in
     * and requests the score only when rank display is enabled. The header is refreshed in both
     * cases.
     */
    @Override
    public void handleUserInfo(DUser result) {
        if (result == null) {
            isLogin = false;
            mMineHeadView.setUserScoreRank(null);
        } else {
            isLogin = true;
            if (DUtils.isShowUserScoreRank(mContext)) {
                mPresenter.getUserScore(result.getId());
            }
        }
        setMineHeadByLoginStatus(result);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineActionEntity item = mAdapter.getData()
                .get(position);
        // Each tag opens one route; tags without a case do nothing.
        switch (item.getItemTypeTag()) {
            case 1:
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case 2:
                //我的积分
                if (checkLogin()) {
                    // The URL is read again from the init data rather than from the entry, so a
                    // change since the menu was built takes effect here.
                    String url = DUtils.getAppInitData(mContext)
                            .getUrlMyScore();
                    WapDetailActivity.openWapLink(mContext, url, "我的积分", "", false, false);
                }
                break;
            case 3:
                //我的评论
                if (checkLogin()) {
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                }
                break;
            // Collection is the only personal entry that opens without checkLogin.
            case 4:
                //我的收藏
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            case 5:
                //系统设置
                Bundle bundle = new Bundle();
                // The settings page receives the current login flag under the key "hasLogin".
                bundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", bundle);
                break;
        }

    }

    /**
     * Navigates to phone login as a side effect when logged out and returns the flag, so callers
     * act only on true.
     */
    private boolean checkLogin() {
        if (!isLogin) {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
    }

    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    @Override
    public void handleUpdatePwdSucccess() {

    }

    /**
     * Arrives after getUserScore, which handleUserInfo starts only for a logged-in user with rank
     * display enabled.
     */
    @Override
    public void handleUserScoreSuccess(UserScoreData userScoreData) {
        mMineHeadView.setUserScoreRank(userScoreData);
    }

    /**
     * Runs on the main thread; any string other than "EventToRefreshUserInfo" is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }
    /**
     * Fetching user info again also fetches the score again through handleUserInfo, so nothing
     * happens when rank display is off.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(UserScoreChangeEvent event) {
        if(DUtils.isShowUserScoreRank(mContext)) {
            mPresenter.getUserInfo();
        }
    }
}
