/*
 * Shows the comment list for one news item in a hosted fragment and lets the user post a top-level
 * comment or a reply through a bottom input panel. The launch bundle supplies the news id and
 * comment type. initWidget asks the presenter for the current user; the answer arrives in isLogin,
 * which sets the login flag and the name sent with top-level comments. Tapping the bottom bar
 * opens the input for a top-level comment, while showCommentView arms a one-shot reply to a chosen
 * comment, and submit reads that flag to pick the addComment call. After a successful post the
 * presenter calls commentSuccess, which reports the stored text to statistics.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerDetailCommentsComponent;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.DetailCommentFragment;
import com.ixsafen.dznews.mvp.ui.widget.comment.UICommentInputView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/DetailCommentsActivity")
public class DetailCommentsActivity extends HBaseTitleActivity<DetailCommentsPresenter> implements DetailCommentsContract.View {

    /**
     * Bundle key written by openDetailCommentPage and read by initBundle, so both sides must use
     * this constant.
     */
    public static final String COMMENT_TYPE_BUNDLE_KEY = "commentType";
    public static final long COMMENT_NORMAL_TYPE = 0;
    /**
     * These are single-bit values: 1 << 5 is 32 and 1 << 2 is 4. The chosen type is passed
     * unchanged to every addComment call.
     */
    public static final long COMMENT_POLITICS_TYPE = 1 << 5;
    public static final long COMMENT_AERATION_TYPE = 1 << 2;
    private long newsId;
    /**
     * initBundle overwrites this default. getLong returns 0 for a missing key, and 0 equals
     * COMMENT_NORMAL_TYPE.
     */
    private long commentType = COMMENT_NORMAL_TYPE;

    /**
     * Holds the last submitted text so commentSuccess can report it once the asynchronous post
     * completes. A second submit before that point overwrites it.
     */
    private String commentContent;

    private UICommentInputView uiCommentInputView;
    private RelativeLayout rlBottomComment;
    /**
     * Stays empty until isLogin receives a user. It is sent as the user name with top-level
     * comments.
     */
    private String replyUserName = "";

    //转帖专用
    private boolean isRelay = false;
    /**
     * The reply target set by showCommentView. It is kept after isRelay is cleared but is only
     * read while isRelay is true.
     */
    private CommentItemData mcommentItemData;
    //是否登录
    private boolean isLogin = false;

    /**
     * The keys must match those read in initBundle. The link url is stored in the bundle, but this
     * class never reads it back.
     */
    public static void openDetailCommentPage(Context context, long newsId, String newsLinkUrl, long commentType) {
        Bundle bundle = new Bundle();
        bundle.putLong("SimpleNewsID", newsId);
        bundle.putString("SimpleNewsLinkUrl", newsLinkUrl);
        bundle.putLong(COMMENT_TYPE_BUNDLE_KEY, commentType);
        PageSkip.startActivity(context, "/news/DetailCommentsActivity", bundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailCommentsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .detailCommentsModule(new DetailCommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Without a bundle this returns false without calling the base class, and newsId stays 0.
        if (bundle != null) {
            newsId = bundle.getLong("SimpleNewsID");
            commentType = bundle.getLong(COMMENT_TYPE_BUNDLE_KEY);
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //首先去初始化数据公用的变量
        mPresenter.getUserInfo();
        setTitleBar();
        rlBottomComment = findViewById(R.id.rlBottomComment);
        uiCommentInputView = findViewById(R.id.uiCommentView);
        uiCommentInputView.setLoginActivity(PhoneLoginActivity.class);
        uiCommentInputView.setTitle("写评论");
        uiCommentInputView.setCommentViewVisiableListener(new UICommentInputView.IcommentViewVisiableListener() {
            @Override
            public void showState(boolean isVisibility) {

            }

            /**
             * 提交评论内容
             *
             * @param content
             */
            @Override
            public void submit(String content) {
                commentContent = content;
                // Reply mode is one-shot: it is cleared before posting so the next submit is a
                // top-level comment. If no target is set, nothing is posted, but the input is
                // still cleared.
                if (isRelay) {
                    isRelay = false;
                    if (mcommentItemData != null) {
                        mPresenter.addComment(newsId, content, mcommentItemData.getContentId(), mcommentItemData.getUserId(), mcommentItemData.getUserName(), commentType);
                    }
                } else {
                    // Passes 0 for both reply-target ids, plus the logged-in user's name from
                    // isLogin.
                    mPresenter.addComment(newsId, content, 0, 0, replyUserName, commentType);
                }
                //提交后清空输入内容
                uiCommentInputView.clearComments();
            }

        });

        rlBottomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the app setting requires login, a user who is not logged in is sent to the
                // login page instead. The flag only changes through isLogin, for example after an
                // EventToRefreshUserInfo event.
                if(DUtils.getAppCommentIsNeedLogin(DetailCommentsActivity.this)){
                    if (isLogin) {
                        // Clears a reply that showCommentView armed but that was never submitted,
                        // so this input posts a top-level comment.
                        isRelay = false;
                        if (uiCommentInputView != null) {
                            uiCommentInputView.show();
                        }
                    } else {
                        PageSkip.startActivity(DetailCommentsActivity.this, "/login/PhoneLoginActivity", null);
                    }
                }else{
                    isRelay = false;
                    if (uiCommentInputView != null) {
                        uiCommentInputView.show();
                    }
                }

            }
        });
    }

    /**
     * 设置titlebar
     */
    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);//设置是否显示titlebar
        mViewDivider.setVisibility(View.VISIBLE);//设置是否显示titlebar下的分割线
        //titlebar的左边按钮
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiCommentInputView != null) {
                    // Hides the input panel before the page closes.
                    uiCommentInputView.hiden();
                }
                finish();
            }
        });
        mTitleBar.setTitle(R.string.comment_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    /**
     * Arms reply mode. The next submit posts a reply with this comment's content id, user id and
     * user name. Unlike the bottom bar, it opens the input without checking login.
     */
    public void showCommentView(CommentItemData mCommentItemData) {
        isRelay = true;
        mcommentItemData = mCommentItemData;
        if(uiCommentInputView!=null){
           uiCommentInputView.show();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_detail_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reuses a fragment already registered under this tag, so a recreated activity does not
        // add a second copy.
        mFragment = findFragment(DetailCommentFragment.class.getName()); // 查找是否存在缓存
        if (null == mFragment) {
            mFragment = DetailCommentFragment.newInstance(newsId); // 走初始化流程
            // 添加到fragment到framelayout
            addFragment(R.id.fragment_container, mFragment, DetailCommentFragment.class.getName());
        }
    }

    /**
     * 是否登录
     *
     * @param user
     */
    @Override
    public void isLogin(DUser user) {
        // A null user is treated as logged out. replyUserName then keeps its previous value.
        if (user != null) {
            isLogin = true;
            //初始化信息（回帖使用）
            replyUserName = user.getUsername();
        } else {
            isLogin = false;
        }
    }

    @Override
    public void showCommentList(ArrayList<CommentItemData> mCommentList) {
        // DO NOTHING
    }

    @Override
    public void handleSendLove(DBaseResult result, boolean isReplyUser, long postId) {
        // DO NOTHING
    }

    @Override
    public void handleLoveList(List<CommentLoveDB> loveList) {
        // DO NOTHING
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String s) {
        // Only this exact string reloads the user info, which updates the login flag and
        // replyUserName. Any other string event is ignored.
        if (s.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }

    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            DZToastUtil.showShort(message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        // DO NOTHING
    }

    @Override
    public void killMyself() {
        // DO NOTHING
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleSaveLove(Integer saveNo) {
        // DO NOTHING
    }

    @Override
    public void commentSuccess() {
        // newsId is sent as a string, together with the last text passed to submit.
        BjdStatisticUtils.build().comment(this, String.valueOf(newsId), "", commentContent);
    }
}
