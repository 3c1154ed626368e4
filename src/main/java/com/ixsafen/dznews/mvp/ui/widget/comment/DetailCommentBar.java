/*
 * A bottom action bar for a news detail page that shows comment, share, collect, like and hate
 * buttons and keeps their icons in step with state stored on the device. A click changes a local
 * flag and icon at once, records the change through DUtils, and sends it to the server through
 * CommentBarPresenter. The presenter answers through the CommentBarContract.View callbacks, such
 * as checkLogin and commentSuccess. Callers pass the news with setSimpleNews before calling show,
 * because the bar starts invisible and most buttons do nothing while the news is null.
 */
package com.ixsafen.dznews.mvp.ui.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.contract.user.CommentBarContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentBarModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.user.CommentBarPresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

public class DetailCommentBar extends RelativeLayout implements View.OnClickListener, BaseShareUtil.IShareCallBack, CommentBarContract.View {

    private ImageButton ibtnShare, ibtnCollection, ibtnSkipCommentPage;
    private TextView tvCommentEditor, tvCommentNum;
    private ImageView ibtnUp, ibtnDown;
    private SimpleNews simpleNews;
    private boolean isCollect = false;//是否是收藏状态
    private boolean isHate;//踩
    private boolean isLike;//赞
    private Context mContext;
    /**
     * Created on the first comment request and then reused, so it is added to the Activity content
     * only once.
     */
    private UICommentInputView uiCommentInputView;// 加个发评论的弹窗
    /**
     * Set through setWebView; commentSuccess runs a script in it to reload comments, and skips
     * that step while it is null.
     */
    private X5AdvancedWebView mWebView;
    private ShareDialog mShareDialog;
    /**
     * Full-size layout params used when the input view is laid over the whole Activity content.
     */
    private ViewGroup.LayoutParams params;
    /**
     * Holds the text of the last submitted comment so commentSuccess can pass it to the statistics
     * call after the server replies.
     */
    private String commentContent;//评论的内容
    private CommentBarPresenter mPresenter;

    public DetailCommentBar(Context context) {
        this(context, null);
    }

    public DetailCommentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailCommentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        HBaseApplication baseApplication = HBaseApplication.getInstance();
        // The presenter is built from the application-wide repository manager and error handler,
        // and it receives this bar as its view.
        mPresenter = new CommentBarPresenter(new CommentBarModel(baseApplication
                .getAppComponent().repositoryManager(), baseApplication), this,
                baseApplication.getAppComponent().rxErrorHandler(), baseApplication);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View containerView = LayoutInflater.from(mContext).inflate(R.layout.layout_comment_bar, this, true);
        tvCommentEditor = containerView.findViewById(R.id.comment_editor);
        ibtnShare = containerView.findViewById(R.id.ibtnShare);
        ibtnCollection = containerView.findViewById(R.id.ibtnCollection);
        ibtnUp = containerView.findViewById(R.id.ibtnUp);
        ibtnDown = containerView.findViewById(R.id.ibtnDown);
        ibtnSkipCommentPage = containerView.findViewById(R.id.ibtnSkipCommentPage);
        tvCommentNum = containerView.findViewById(R.id.tvCommentNum);
        tvCommentEditor.setOnClickListener(this);
        ibtnShare.setOnClickListener(this);
        ibtnCollection.setOnClickListener(this);
        ibtnUp.setOnClickListener(this);
        ibtnDown.setOnClickListener(this);
        ibtnSkipCommentPage.setOnClickListener(this);
        // Starts hidden; show makes the bar visible once the page has its news.
        setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.comment_editor: {
                // When the app setting requires login to comment, the presenter checks login first
                // and answers through checkLogin with this view id; otherwise the input opens at
                // once.
                if (DUtils.getAppCommentIsNeedLogin(mContext)) {
                    mPresenter.checkLogin(id);
                } else {
                    showCommentView();
                }
                break;
            }
            case R.id.ibtnShare:
                showShareDiaog();
                break;
            case R.id.ibtnCollection:
                if (simpleNews == null) {
                    return;
                }
                // The icon changes first, then the local store and the server are updated, and the
                // flag flips last; for example, a collected item (true) gets the normal icon, is
                // removed locally and remotely, and leaves isCollect false.
                if (isCollect) {// 取消收藏
                    ibtnCollection.setImageResource(R.mipmap.collection_normal);
                    DUtils.cancelCollectNews(mContext, simpleNews.getId());
                    mPresenter.cancelCollectNews(simpleNews.getId());
                    DZToastUtil.showShort("取消收藏");

                } else {//收藏
                    ibtnCollection.setImageResource(R.mipmap.collection_selected);
                    DUtils.doCollectNews(mContext, simpleNews);
                    mPresenter.collectNews(simpleNews.getId());
                    DZToastUtil.showShort("收藏成功");
                }
                isCollect = !isCollect;
                break;
            case R.id.ibtnSkipCommentPage:
                if (simpleNews == null) {
                    return;
                }
                DetailCommentsActivity.openDetailCommentPage(mContext, simpleNews.getId(),
                        simpleNews.getLinkUrl(), simpleNews.getType());
                break;
            case R.id.ibtnUp:
                if (simpleNews == null) {
                    return;
                }
                // Like and hate exclude each other: pressing like first withdraws any hate, both
                // locally and on the server, and resets the hate icon.
                if (isHate) {
                    mPresenter.cancleHateNews(simpleNews.getId());
                    DUtils.doNewsHate(mContext, simpleNews.getId(), false);
                }
                isHate = false;
                ibtnDown.setImageResource(R.mipmap.detail_down_normal);

                if (isLike) {//取消赞
                    ibtnUp.setImageResource(R.mipmap.detail_up_normal);
                    mPresenter.cancelLikeNews(simpleNews.getId());
                } else {
                    BjdStatisticUtils.build().like(mContext, String.valueOf(simpleNews.getId()),
                            simpleNews.getLinkUrl());
                    ibtnUp.setImageResource(R.mipmap.detail_up_focus);
                    mPresenter.likeNews(simpleNews.getId());
                }
                // The flag flips after the branch so the local record gets the new state; with
                // isLike false, the server gets likeNews, isLike becomes true and doNewsLiked
                // stores true.
                isLike = !isLike;
                DUtils.doNewsLiked(mContext, simpleNews.getId(), isLike);
                break;
            case R.id.ibtnDown:
                if (simpleNews == null) {
                    return;
                }
                // Mirrors the like branch: any like is withdrawn first, then hate toggles, and
                // doNewsHate stores the new hate state.
                if (isLike) {
                    mPresenter.cancelLikeNews(simpleNews.getId());
                    DUtils.doNewsLiked(mContext, simpleNews.getId(), false);
                }
                isLike = false;
                ibtnUp.setImageResource(R.mipmap.detail_up_normal);

                if (isHate) {//取消踩
                    ibtnDown.setImageResource(R.mipmap.detail_down_normal);
                    mPresenter.cancleHateNews(simpleNews.getId());

                } else {//踩
                    ibtnDown.setImageResource(R.mipmap.detail_down_focus);
                    mPresenter.hateNews(simpleNews.getId());
                }
                isHate = !isHate;
                DUtils.doNewsHate(mContext, simpleNews.getId(), isHate);
                break;
        }
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDiaog() {
        // A new dialog is built on each press; without news it is shown with no share data set.
        mShareDialog = new ShareDialog(mContext);
        if (simpleNews != null) {
            mShareDialog.initData(this, String.valueOf(simpleNews.getId()),
                    simpleNews.getTitle(), simpleNews.getMeno(), simpleNews.getShareUrl(),
                    simpleNews.getImgUrl(), simpleNews.getLinkUrl());
        }
        mShareDialog.show();
    }

    /**
     * 评论输入框
     */
    private void showCommentView() {
        if (simpleNews == null) {
            return;
        }
        // The context must be an Activity, since the input view is added to its content view.
        if (uiCommentInputView == null) {
            uiCommentInputView = new UICommentInputView(mContext);
            ((Activity) (mContext)).addContentView(uiCommentInputView, params);
        }
        // Login page, title and listener are applied again on every opening, and the new listener
        // replaces the previous one.
        uiCommentInputView.setLoginActivity(PhoneLoginActivity.class);
        uiCommentInputView.setTitle("写评论");
        uiCommentInputView.setCommentViewVisiableListener(new UICommentInputView.IcommentViewVisiableListener() {
            @Override
            public void showState(boolean isShow) {
            }

            @Override
            public void submit(String comments) {
                // The text is kept for the statistics call in commentSuccess, and the input is
                // cleared right after the request is sent, before the server replies.
                commentContent = comments;
                mPresenter.addComment(simpleNews.getId(), comments, 0L, 0L, "", simpleNews.getType());
                uiCommentInputView.clearComments();
            }
        });
        uiCommentInputView.show();
    }

    @Override
    public void showMessage(String message) {
        // Empty or null messages from the presenter are dropped instead of being shown as a blank
        // toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        DZToastUtil.showShort(message);
    }

    public SimpleNews getSimpleNews() {
        return simpleNews;
    }

    /**
     * Each loader returns early on null, so passing null leaves the share button and the icons as
     * they were.
     */
    public void setSimpleNews(SimpleNews news) {
        simpleNews = news;
        // 所有的显示和隐藏都要基于新闻对象
        handleShareSwitch();//处理分享开关控制
        loadLikeHate();// 初始化点赞
        loadCollection();// 初始化收藏

    }

    /**
     * 处理分享开关控制
     */
    private void handleShareSwitch() {
        if (simpleNews == null) {
            return;
        }
        // Share is shown only when the flag equals exactly 1; any other value hides it.
        boolean canShare = simpleNews.getIsShare() == 1;
        if (canShare) {
            ibtnShare.setVisibility(View.VISIBLE);
        } else {
            ibtnShare.setVisibility(View.GONE);
        }
    }

    /**
     * 加载收藏
     */
    private void loadCollection() {
        if (simpleNews != null) {
            // The collected state comes from the local store, so the icon matches what this device
            // recorded.
            isCollect = DUtils.checkCollection(mContext, simpleNews.getId());
            if (isCollect) {
                ibtnCollection.setImageResource(R.mipmap.collection_selected);
            } else {
                ibtnCollection.setImageResource(R.mipmap.collection_normal);
            }
        }
    }

    /**
     * 点赞 踩
     */
    private void loadLikeHate() {
        if (simpleNews != null) {
            // Both flags are read from the local store; if both are stored as true, both icons
            // show focused until the next press clears one.
            isLike = DUtils.checkLiked(mContext, simpleNews.getId());
            isHate = DUtils.checkHated(mContext, simpleNews.getId());
            if (isLike) {
                ibtnUp.setImageResource(R.mipmap.detail_up_focus);
            } else {
                ibtnUp.setImageResource(R.mipmap.detail_up_normal);
            }
            if (isHate) {
                ibtnDown.setImageResource(R.mipmap.detail_down_focus);
            } else {
                ibtnDown.setImageResource(R.mipmap.detail_down_normal);
            }
        }
    }

    @Override
    public void checkLogin(boolean softLogin, int viewId) {
        // When softLogin is true, only the comment editor id leads anywhere, and it opens the
        // input; when false, the login page is opened by its route path.
        if (softLogin) {
            if (viewId == R.id.comment_editor) {
                showCommentView();
            }
        } else {
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
        }
    }

    @Override
    public void commentSuccess() {
        String newsId = "";
        String linkUrl = "";
        if (simpleNews != null) {
            newsId = String.valueOf(simpleNews.getId());
            linkUrl = String.valueOf(simpleNews.getLinkUrl());
        }
        // The statistic is recorded first, with empty ids when no news is set, so it runs even
        // when the web view reload below is skipped.
        BjdStatisticUtils.build().comment(mContext, newsId, linkUrl, commentContent);
        if (mWebView == null) {
            return;
        }
        if (simpleNews == null) {
            return;
        }
        DBaseCommParam dBaseCommParam = new DBaseCommParam(mContext);
        String appKey = dBaseCommParam.getAppId();
        String appSecret = dBaseCommParam.getAppKey();
        // Builds a call such as getComment(appId, projectId, 'key', newsId); only the value from
        // getAppKey is quoted as a JavaScript string, and the other three are inserted as bare
        // literals.
        String js = "javascript:getComment(" + appKey + ", " + dBaseCommParam.getProjectId() + ", '"
                + appSecret + "', " + simpleNews.getId() + ")";
        mWebView.loadUrl(js);
    }

    @Override
    public void shareSuccess(SHARE_MEDIA share_media) {
        if (share_media == null || simpleNews == null) {
            return;
        }
        // The share platform enum is mapped to the app's numeric platform code before the success
        // is reported to the server.
        int platform = BaseShareUtil.changePlatform(share_media);
        mPresenter.shareSuc(simpleNews.getId(), platform, simpleNews.getType());
    }

    public void setWebView(X5AdvancedWebView webView) {
        this.mWebView = webView;
    }

    /**
     * 显示控件
     */
    public void show() {
        // The bar becomes visible before the null check, so it shows even with no news, but then
        // it keeps its previous button visibility.
        setVisibility(VISIBLE);
        if (simpleNews == null) {
            return;
        }
        // Commenting is allowed only when the flag equals 1; otherwise the editor, the comments
        // link and the count are all hidden.
        if (simpleNews.getCanComment() != 1) {// 不能评论的模式
            tvCommentEditor.setVisibility(GONE);
            ibtnSkipCommentPage.setVisibility(GONE);
            tvCommentNum.setVisibility(GONE);

        } else {// 能评论
            tvCommentEditor.setVisibility(VISIBLE);
            ibtnSkipCommentPage.setVisibility(VISIBLE);

            // A count of 0 hides the badge; any other value is shown as plain text, for example 12
            // becomes "12".
            if (simpleNews.getComments() == 0) {
                tvCommentNum.setVisibility(GONE);
            } else {
                tvCommentNum.setVisibility(VISIBLE);
                tvCommentNum.setText(simpleNews.getComments() + "");
            }

        }
        if (!TextUtils.isEmpty(simpleNews.getTemplate())) {
            // 定制模板
            if (simpleNews.getTemplate().equals("TUPL003") || simpleNews.getTemplate().equals("TUPL101")) {
                ibtnUp.setVisibility(View.GONE);
                ibtnDown.setVisibility(View.GONE);

            } else {
                ibtnUp.setVisibility(View.VISIBLE);
                if (DUtils.getAppHateIsShow(mContext)) {
                    ibtnDown.setVisibility(View.VISIBLE);
                } else {
                    ibtnDown.setVisibility(View.GONE);
                }
                // Like visibility is set last, so the VISIBLE set above is overridden when the app
                // switch hides likes.
                if (DUtils.getAppLikeIsShow(mContext)) {
                    ibtnUp.setVisibility(View.VISIBLE);
                } else {
                    ibtnUp.setVisibility(View.GONE);
                }
            }

        } else {
            // 不是定制模板
            ibtnUp.setVisibility(View.VISIBLE);
            if (DUtils.getAppHateIsShow(mContext)) {
                ibtnDown.setVisibility(View.VISIBLE);
            } else {
                ibtnDown.setVisibility(View.GONE);
            }
            if (DUtils.getAppLikeIsShow(mContext)) {
                ibtnUp.setVisibility(View.VISIBLE);
            } else {
                ibtnUp.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Reports the local like flag, which already reflects a press made before the server replied.
     */
    public boolean isLike() {
        return isLike;
    }

    public boolean isCollect() {
        return isCollect;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void handleShareStatics(DBaseResult dBaseResult) {

    }

}
