/*
 * Builds the "mine" tab: a vertical list of action entries shown under two header views, with the
 * header filled from user info that the injected presenter loads. Injection in
 * setupFragmentComponent must run before initWidget, because initWidget fills the list and calls
 * mPresenter.getUserInfo(). The presenter answers through handleUserInfo, which sets the shared
 * isLogin flag, updates both headers and may request a score rank that comes back in
 * handleUserScoreSuccess. Row and avatar clicks are routed by each entry's type tag. Several
 * targets first pass checkLogin, which opens the phone login page when isLogin is false. Event bus
 * messages trigger a fresh user info request.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.ixsafen.dznews.mvp.ui.main.widget.MineHorizontalHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的界面（组装模式）
 */

public class TabSdMyFragment extends HBaseTitleFragment<UserInfoPresenter>
        implements MineHeadView.OnUserHeadClick, UserInfoContract.View, BaseQuickAdapter.OnItemClickListener
{
    /**
     * Bound from fragment_mine by ButterKnife; it holds both header views and the action rows.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Owns the row data; onItemClick reads entries back from it by position.
     */
    private MineActionMenuAdapter mAdapter;
    /**
     * First header; it shows avatar, nickname and score rank, and reports avatar taps to
     * onUserHeadClick.
     */
    private MineHeadView mMineHeadView;

    /**
     * Second header, added below mMineHeadView; handleUserInfo passes it the login state.
     */
    private MineHorizontalHeadView mineHorizontalHeadView;

    //是否已经登录
    private boolean isLogin;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Until this runs, mPresenter is null. The module is given this fragment as the contract
        // view, so the presenter's results come back through handleUserInfo and
        // handleUserScoreSuccess.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object object)
    {

    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState)
    {
        super.initWidget(savedInstanceState);

        //设置没有标题
        mTitleBar.setVisibility(View.GONE);
        // Both the title bar and its divider are hidden, so the list starts at the top of the
        // layout.
        mViewDivider.setVisibility(View.GONE);

        // The adapter and its click listener must exist before setDefultActionMenuList calls
        // replaceData.
        mAdapter = new MineActionMenuAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One divider is added per row, using the style from getDividerItemDecoration.
        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerView.setAdapter(mAdapter);

        //设置插入头部
        mMineHeadView = new MineHeadView(getContext());
        // Both headers take the fragment's context; only mMineHeadView gets the app color and the
        // click callback.
        mineHorizontalHeadView = new MineHorizontalHeadView(getContext());
        //头部背景色
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        // The order of the addHeaderView calls sets the display order: mMineHeadView first, then
        // mineHorizontalHeadView.
        mAdapter.addHeaderView(mMineHeadView);
        mAdapter.addHeaderView(mineHorizontalHeadView);
        //默认头部的列表
        setDefultActionMenuList();
        //请求数据
        mPresenter.getUserInfo();
    }

    /**
     * 设置默认头部的列表
     */
    private void setDefultActionMenuList()
    {
        // The rows are built in this order: score (optional, tag 2), comment (3), collection (4),
        // one row per user config (0), then settings (5). onItemClick dispatches on these tags.
        List<MineActionEntity> actionList = new ArrayList<>();
        //有配置url才显示“我的积分”
        if (DUtils.getAppInitData(mContext) != null && !TextUtils.isEmpty(DUtils.getAppInitData(mContext).getUrlMyScore()))
        {
            //我的积分
            MineActionEntity actionEntityCore = new MineActionEntity();
            // The score row is added only when app init data exists and has a non-empty score URL;
            // otherwise the list starts with the comment row.
            actionEntityCore.setActionItemName("我的积分");
            actionEntityCore.setItemTypeTag(2);
            // The annex text is shown beside the score entry.
            actionEntityCore.setActionItemAnnexInfo("签到");
            actionEntityCore.setActionItemIconRes(R.mipmap.mine_core_icon);
            actionList.add(actionEntityCore);
        }

        //我的评论
        MineActionEntity commentEntity = new MineActionEntity();
        commentEntity.setActionItemName(getString(R.string.mine_comment));
        commentEntity.setItemTypeTag(3);
        commentEntity.setActionItemIconRes(R.mipmap.mine_comment_icon);
        actionList.add(commentEntity);

        //我的收藏
        MineActionEntity actionEntityRecommend = new MineActionEntity();
        actionEntityRecommend.setActionItemName("我的收藏");
        actionEntityRecommend.setItemTypeTag(4);
        actionEntityRecommend.setActionItemIconRes(R.mipmap.mine_collection_icon);
        actionList.add(actionEntityRecommend);

        // Each configured item becomes a tag 0 row that carries its UserConfig; a null or empty
        // list adds no rows. These rows sit between collection and settings.
        List<UserConfig> userConfigs = DUtils.getUerConfigs();
        if (userConfigs != null && userConfigs.size() > 0)
        {
            for (int i = 0, size = userConfigs.size(); i < size; i++)
            {
                UserConfig userConfig = userConfigs.get(i);
                MineActionEntity entity = new MineActionEntity();
                entity.setUserConfig(userConfig);
                // Tag 0 rows take their display data from the attached UserConfig, not from a name
                // or icon set here.
                entity.setItemTypeTag(0);
                actionList.add(entity);
            }
        }

        //设置
        MineActionEntity settingEntityRecommend = new MineActionEntity();
        settingEntityRecommend.setActionItemName("设置");
        settingEntityRecommend.setItemTypeTag(5);
        settingEntityRecommend.setActionItemIconRes(R.mipmap.mine_setting_icon);
        actionList.add(settingEntityRecommend);

        // Replaces the whole data set, so calling this again does not duplicate rows.
        mAdapter.replaceData(actionList);
    }

    /**
     * 根据登录状态设置显示头像
     */
    private void setMineHeadByLoginStatus(DUser user)
    {
        // Guards calls made before initWidget has created the header.
        if (mMineHeadView == null)
        {
            return;
        }
        if (user != null)
        {
            // When logged in, the header shows the user's avatar and username.
            mMineHeadView.setUserHeadImage(user.getAvatar());

            mMineHeadView.setNickName(user.getUsername());
        }
        else
        {
            // When logged out, it falls back to the default avatar and the register/login prompt.
            mMineHeadView.setUserHeadImage(R.mipmap.usermine_head_default);

            mMineHeadView.setNickName("注册/登录");
        }
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration()
    {
        // The divider is size_0_5 thick with a size_10 margin on both sides. showLastDivider also
        // draws one under the final row.
        return new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.mine_line_color).sizeResId(R.dimen.size_0_5)
              .marginResId(R.dimen.size_10, R.dimen.size_10).showLastDivider().build();
    }

    @Override
    public void onUserHeadClick(View view)
    {
        // When logged out, checkLogin has already opened the login page and nothing else happens.
        // When logged in, the user info page opens.
        if (checkLogin())
        {
            PageSkip.startActivity(getContext(), "/user/UserInfoActivity", null);
        }
    }

    //个人信息的数据
    @Override
    public void handleUserInfo(DUser user)
    {
        // A null user means logged out; every login-gated click reads this flag through
        // checkLogin.
        isLogin = user != null;
        if (isLogin)
        {
            // The rank is fetched only when the app config enables it; the result arrives in
            // handleUserScoreSuccess.
            if (DUtils.isShowUserScoreRank(mContext))
            {
                mPresenter.getUserScore(user.getId());
            }
        }
        else
        {
            //没有登录积分排名置空
            mMineHeadView.setUserScoreRank(null);
        }

        // The headers are updated on every response, so a later logout resets the avatar and
        // nickname.
        mineHorizontalHeadView.setLogin(isLogin);
        //显示头像
        setMineHeadByLoginStatus(user);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The position is used as an index into the adapter's data list.
        MineActionEntity entity = mAdapter.getData().get(position);
        Bundle bundle;
        switch (entity.getItemTypeTag())
        {
            //自定义配置项
            case 0:
                // A tag 0 row is turned into a CarouselNews for the navigator. The display mode is
                // always DNWS001; the other fields are copied from the config.
                UserConfig userConfig = entity.getUserConfig();
                CarouselNews content = new CarouselNews();
                content.setId(userConfig.getModilarId());
                content.setTemplate(userConfig.getTemplate());
                content.setTitle(userConfig.getModilarTitle());
                content.setIsMine(userConfig.getIsMine());
                content.setLinkUrl(userConfig.getModilarLinkUrl());
                content.setDisplayMode("DNWS001");
                content.setCanUpload(userConfig.getCanUpload());
                //判断并跳转要订阅的模板

                switch (content.getTemplate())
                {
                    // Templates TUPL001 to TUPL004 and TUPL006 need login. TUPL101 opens the
                    // upload page. Any other template opens the navigator without a login check. A
                    // null template would throw NullPointerException in this String switch.
                    case "TUPL001":
                    case "TUPL002":
                    case "TUPL003":
                    case "TUPL004":
                    case "TUPL006":
                        if (checkLogin())
                        {
                            PageSkip.skipNavigatorContentActivity(getContext(), content);
                        }
                        break;
                    case "TUPL101":
                        bundle = new Bundle();
                        // The upload page reads the content back from the bundle under this key.
                        bundle.putParcelable("KEY_DEP_SUB_DATA", content);
                        PageSkip.startActivity(mContext, "/main/DepUploadActivity", bundle);
                        break;
                    default:
                        PageSkip.skipNavigatorContentActivity(getContext(), content);
                        break;
                }

                break;
            //我的消息
            case 1:
                // No row built in setDefultActionMenuList carries tag 1.
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            //我的积分
            case 2:
                // The score URL is read again at click time, so a changed init data value takes
                // effect without rebuilding the list.
                if (checkLogin())
                {
                    //跳转积分页面
                    AppInitData appInitData = DUtils.getAppInitData(mContext);
                    if (appInitData != null)
                    {
                        String url = appInitData.getUrlMyScore();
                        // Opens the score URL in the web detail page titled "我的积分", with both
                        // flags false.
                        WapDetailActivity.openWapLink(mContext, url, "我的积分", "", false, false);
                    }
                }
                break;
            //我的收藏
            case 4:
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            //设置
            case 5:
                bundle = new Bundle();
                // The settings page receives the current login flag under the key "hasLogin".
                bundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", bundle);
                break;
            //我的评论
            case 3:
            {
                // Comments require login; if not logged in, checkLogin opens the login page
                // instead.
                if (checkLogin())
                {
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                }
            }
            break;
        }
    }

    //判断登录，没有登录跳转到登录页面
    private boolean checkLogin()
    {
        // For example, a comment click while isLogin is false opens PhoneLoginActivity and returns
        // false, so the comment page is skipped.
        if (!isLogin)
        {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
    }

    @Override
    public void handleUserScoreSuccess(UserScoreData userScoreData)
    {
        // A null value, as passed by handleUserInfo on logout, clears the rank.
        mMineHeadView.setUserScoreRank(userScoreData);
    }

    @Override
    public void showMessage(@NonNull String message)
    {

    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {

    }

    @Override
    public void killMyself()
    {

    }

    @Override
    public void handleUpdateMobileSucccess()
    {

    }

    @Override
    public void handleUpdatePwdSucccess()
    {

    }

    @Override
    public void handleUpdateUserHeadSuccess()
    {

    }

    @Override
    public void handleUpdateUserNameSuccess()
    {

    }

    /**
     * 刷新个人信息的事件
     *
     * @param what
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String what)
    {
        // Only "EventToRefreshUserInfo" triggers a new request; other strings are ignored.
        // Delivery happens on the main thread.
        switch (what)
        {
            case "EventToRefreshUserInfo":
                mPresenter.getUserInfo();
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(UserScoreChangeEvent scoreChangeEvent)
    {
        // A score change re-requests user info rather than the score itself; the score then
        // reloads through handleUserInfo when the rank is enabled.
        if (DUtils.isShowUserScoreRank(mContext))
        {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }
}
