/*
 * Shows a web page in a WapDetailFragment below a top bar, with an optional bottom bar, reached by
 * route path with arguments packed by the openWapLink overloads. initBundle reads the arguments,
 * either from a SimpleNews parcelable or from separate keys, and records entry for statistics.
 * initWidget applies them to the bars, and initData attaches the fragment and asks the presenter
 * for the news detail. Back and exit clicks check the hasInput flag and tip stored by
 * setHasInputEvent and ask for confirmation before leaving. The presenter answers through
 * handleNewsDetail and, after shareSuccess, handleShareStatics.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerWapDetailComponent;
import com.ixsafen.dznews.di.module.news.WapDetailModule;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.WapDetailPresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.news.fragment.WapDetailFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import timber.log.Timber;

/**
 * openWapLink navigates with this same path string, so the two must be changed together.
 */
@Route(path = "/news/WapDetailActivity")
public class WapDetailActivity extends HBaseActivity<WapDetailPresenter> implements WapDetailContract.View, View.OnClickListener, WapDetailFragment.WapEventCallback, BaseShareUtil.IShareCallBack
{
    @BindView(R.id.rlTopBar)
    RelativeLayout rlWapTopBar;
    @BindView(R.id.ibtnBack)
    ImageView      ibtnBack;
    @BindView(R.id.ibtnExit)
    ImageView      ibtnExit;
    @BindView(R.id.title)
    TextView       tvTitle;
    @BindView(R.id.ibtnReload)
    ImageView      ibtnReload;
    @BindView(R.id.ibtnShare_top)
    ImageView      ibtnShareTop;
    @BindView(R.id.bottomView)
    RelativeLayout bottomView;
    @BindView(R.id.wapBack)
    ImageButton    wapBack;
    @BindView(R.id.wapRefresh)
    ImageButton    wapRefresh;
    /**
     * Shown in the top bar at start and handed to the fragment and the share dialog;
     * setTitleContent does not update it.
     */
    private String wapTitle;
    private String wapUrl;
    private String template;
    /**
     * Stays 0 when the caller gives no id, as with every openWapLink overload; it is still sent to
     * the presenter, statistics and sharing.
     */
    private long   mNewsId  = 0;
    /**
     * Set only on the SimpleNews path; otherwise it stays 0 when passed to shareSuc.
     */
    private long   objType  = 0;
    private boolean isShare        = false;
    /**
     * Unlike the fields above, these three flags always come from plain bundle keys, even when a
     * SimpleNews is supplied.
     */
    private boolean isNeedBottomView = false;
    private boolean mShowTopRefresh = true;
    private boolean isFromH5 = false;
    private       CommonDialog mCommonDialog;
    private       ShareDialog  mShareDialog;
    /**
     * Gates the confirmation dialog on every back or exit tap; it is set by setHasInputEvent and
     * cleared after a confirmed back step.
     */
    private volatile boolean   hasInput    = false;
    /**
     * Used as the title of the confirmation dialog.
     */
    private volatile String    mInputTip;
    private String shareImage;

    /**
     * Delegates with an empty title, ending in the same defaults as the three-argument form.
     */
    public static void openWapLink(Context context, String finalWapUrl)
    {

        openWapLink(context, finalWapUrl, "");
    }

    public static void openWapLink(Context context, String finalWapUrl, String finalWapTitle)
    {
        // Defaults: empty share image, no share button, no bottom bar, top reload shown.
        openWapLink(context, finalWapUrl, finalWapTitle, "", false, false, true);
    }

    public static void openWapLink(Context context, String finalWapUrl, String finalWapTitle, String shareImage, boolean isShare, boolean isNeedBottomView)
    {
        // Keeps the top reload button visible.
        openWapLink(context, finalWapUrl, finalWapTitle, shareImage, isShare, isNeedBottomView, true);
    }

    public static void openWapLink(Context context, String finalWapUrl, String finalWapTitle, String shareImage, boolean isShare, boolean isNeedBottomView, boolean showTopRefresh)
    {
        // Every key written here is read back by initBundle; newsId and template are not written,
        // so mNewsId stays 0 and template stays null.
        Bundle bundle = new Bundle();
        bundle.putString("wapUrl", finalWapUrl);
        bundle.putString("wapTitle", finalWapTitle);
        bundle.putString("shareImage", shareImage);
        bundle.putBoolean("isShare", isShare);
        bundle.putBoolean("isNeedBottomView", isNeedBottomView);
        bundle.putBoolean("mShowTopRefresh", showTopRefresh);
        PageSkip.startActivity(context, "/news/WapDetailActivity", bundle);
    }

    /**
     * 获取Bundle参数
     * @param bundle
     * @return
     */
    @Override
    protected boolean initBundle(Bundle bundle)
    {
        // Without a bundle it returns early, skipping the base call and the statistics, and all
        // fields keep their defaults.
        if (bundle == null)
        {
            return false;
        }
        // A SimpleNews takes priority: when present, the newsId, template, wapTitle, wapUrl,
        // shareImage and isShare keys are ignored.
        SimpleNews newsData = bundle.getParcelable("SimpleNewsData");
        if(newsData != null)
        {
            objType = newsData.getType();
            mNewsId = newsData.getId();
            template = newsData.getTemplate();
            wapTitle = newsData.getTitle();
            wapUrl = newsData.getLinkUrl();
            shareImage = newsData.getImgUrl();
            // Only the value 1 enables sharing; 0, 2 or any other value gives false.
            isShare = newsData.getIsShare() == 1 ? true : false;
        }
        else
        {
            mNewsId = bundle.getLong("newsId", 0);
            template = bundle.getString("template");
            wapTitle = bundle.getString("wapTitle");
            wapUrl = bundle.getString("wapUrl");
            shareImage = bundle.getString("shareImage");
            isShare = bundle.getBoolean("isShare", false);
        }
        isNeedBottomView = bundle.getBoolean("isNeedBottomView", false);
        mShowTopRefresh = bundle.getBoolean("mShowTopRefresh", true);
        isFromH5 = bundle.getBoolean("KEY_TO_WAP_FROM_H5",false);
        // Entry is recorded with the id as text, "0" when none was given, and is paired with leave
        // in onDestroy.
        BjdStatisticUtils.build().comeIn(this,String.valueOf(mNewsId),wapUrl);
        return super.initBundle(bundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        // inject fills mPresenter, which initData, shareSuccess and the presenter calls rely on.
        DaggerWapDetailComponent
                .builder()
                .appComponent(appComponent)
                .wapDetailModule(new WapDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * 初始化数据（添加网页Fragment并请求新闻详情）
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Looks up by tag first, so a fragment the activity restored after recreation is reused
        // instead of a second one being added to the same container.
        mFragment = findFragment(WapDetailFragment.class.getName());
        if (mFragment == null)
        {
            addFragment(R.id.wap_fragment_contain, WapDetailFragment.newInstance(wapUrl, wapTitle, this), WapDetailFragment.class.getName());
        }
        // Requested even when mNewsId is 0, as for links opened through openWapLink.
        mPresenter.getNewsDetail(mNewsId,template);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState)
    {
        super.initWidget(savedInstanceState);
        // The same app color tints the confirm text of the input dialogs.
        rlWapTopBar.setBackgroundColor(DUtils.getAppColor(this));
        ibtnBack.setOnClickListener(this);
        ibtnExit.setOnClickListener(this);
        ibtnReload.setOnClickListener(this);
        ibtnShareTop.setOnClickListener(this);
        wapBack.setOnClickListener(this);
        wapRefresh.setOnClickListener(this);
        tvTitle.setText(wapTitle);
        // Hidden at start; the fragment can show it later through setExitVisible.
        ibtnExit.setVisibility(View.INVISIBLE);
        if(isShare){
            ibtnShareTop.setVisibility(View.VISIBLE);
        } else{
            ibtnShareTop.setVisibility(View.INVISIBLE);
        }
        if(isNeedBottomView){
            bottomView.setVisibility(View.VISIBLE);
        }else {
            bottomView.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the button's layout space, whereas the bottom bar above is removed with
        // GONE.
        ibtnReload.setVisibility(mShowTopRefresh?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_wap_layout;
    }

    @Override
    public void onClick(View v)
    {
        // The top and bottom back buttons differ only when the page has no history: the top one
        // then closes the screen, the bottom one just calls goBack. Both reload buttons behave the
        // same.
        int id = v.getId();
        switch (id)
        {
            case R.id.ibtnBack:
                // With page history, back steps inside the page; without it the screen closes at
                // once, without the input prompt.
                if (mFragment != null && ((WapDetailFragment) mFragment).canGoBack())
                {
                     // The dialog cannot be cancelled by the back key or an outside touch, so the
                     // user must pick confirm or cancel.
                     if(hasInput){
                          mCommonDialog = new CommonDialog.Builder(WapDetailActivity.this)
                                    .setWidth(250.00f)
                                    .setTitle(mInputTip)
                                    .setConfirm(R.string.sure)
                                    .setConfirmTxtColor(DUtils.getAppColor(this))
                                    .setCancel(R.string.cancel)
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setOnDialogClickListener(new CommonDialog.OnDialogClickListener()
                                    {
                                        @Override
                                        public void onConfirmClick()
                                        {
                                            // Confirm steps back and clears hasInput, so the next
                                            // back tap does not prompt again.
                                            if(mFragment != null){
                                                ((WapDetailFragment) mFragment).goBack();
                                                hasInput = false;
                                            }
                                        }

                                        @Override
                                        public void onCancelClick()
                                        {
                                            // Cancel only dismisses; hasInput stays set and the
                                            // next tap prompts again.
                                            mCommonDialog.dismiss();
                                        }

                                        @Override
                                        public void onContentInput(String inputString)
                                        {

                                        }
                                    }).build();
                            mCommonDialog.show();
                    }else {
                         if(mFragment != null) {
                             ((WapDetailFragment) mFragment).goBack();
                         }
                     }
                }
                else
                {
                    PageSkip.finishActivity(WapDetailActivity.this);
                }
                break;
            case R.id.ibtnExit:
            {
                // Exit prompts whenever hasInput is set, whatever the page history, and a confirm
                // closes the screen.
                if (hasInput)
                {
                    mCommonDialog = new CommonDialog.Builder(WapDetailActivity.this)
                            .setWidth(250.00f)
                            .setTitle(mInputTip)
                            .setConfirm(R.string.sure)
                            .setConfirmTxtColor(DUtils.getAppColor(this))
                            .setCancel(R.string.cancel)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setOnDialogClickListener(new CommonDialog.OnDialogClickListener()
                            {
                                @Override
                                public void onConfirmClick()
                                {
                                    PageSkip.finishActivity(WapDetailActivity.this);
                                }

                                @Override
                                public void onCancelClick()
                                {
                                    mCommonDialog.dismiss();
                                }

                                @Override
                                public void onContentInput(String inputString)
                                {

                                }
                            }).build();
                    mCommonDialog.show();
                }
                else
                {
                    PageSkip.finishActivity(WapDetailActivity.this);
                }
                break;
            }
            case R.id.ibtnReload:
                if (mFragment != null)
                {
                    ((WapDetailFragment) mFragment).reload();
                }
                break;
            case R.id.ibtnShare_top:
                doWapShare();
                break;
            case R.id.wapBack:
                // Same prompt as the top back button, but this path never closes the screen, even
                // without page history.
                if (hasInput)
                {
                    mCommonDialog = new CommonDialog.Builder(WapDetailActivity.this)
                            .setWidth(250.00f)
                            .setTitle(mInputTip)
                            .setConfirm(R.string.sure)
                            .setConfirmTxtColor(DUtils.getAppColor(this))
                            .setCancel(R.string.cancel)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setOnDialogClickListener(new CommonDialog.OnDialogClickListener()
                            {
                                @Override
                                public void onConfirmClick()
                                {
                                    if(mFragment != null){
                                        ((WapDetailFragment) mFragment).goBack();
                                        hasInput = false;
                                    }
                                }

                                @Override
                                public void onCancelClick()
                                {
                                    mCommonDialog.dismiss();
                                }

                                @Override
                                public void onContentInput(String inputString)
                                {

                                }
                            }).build();
                    mCommonDialog.show();
                }else {
                    if(mFragment != null) {
                        ((WapDetailFragment) mFragment).goBack();
                    }
                }
                break;
            case R.id.wapRefresh:
                if (mFragment != null)
                {
                    ((WapDetailFragment) mFragment).reload();
                }
                break;
            default:
                break;
        }
    }

    private void doWapShare()
    {
        // One dialog instance is reused, but its data is refreshed on every tap.
        if(mShareDialog == null){
            mShareDialog = new ShareDialog(this);
        }
        // Shares the launch title and URL, so a title later shown through setTitleContent is not
        // shared.
        mShareDialog.initData(this,String.valueOf(mNewsId),wapTitle,"",wapUrl,shareImage,wapUrl);
        mShareDialog.show();
    }

    @Override
    public void setExitVisible(int visible)
    {
        // The value is a View visibility constant passed through unchanged.
        ibtnExit.setVisibility(visible);
    }

    @Override
    public void setTitleContent(String title)
    {
        // Only the displayed text changes; wapTitle keeps the launch title.
        tvTitle.setText(title);
    }

    public void setHasInputEvent(boolean hasInput, String mHasInputTip)
    {
        // Both fields are volatile, so values written from another thread are seen by the click
        // handlers.
        this.hasInput = hasInput;
        this.mInputTip = mHasInputTip;
    }

    @Override
    public void shareSuccess(SHARE_MEDIA share_media)
    {
        // A null platform is ignored; otherwise the platform is mapped to a port code and reported
        // with the news id and objType.
        if (share_media == null)
        {
            return;
        }
        int port = BaseShareUtil.changePlatform(share_media);
        mPresenter.shareSuc(mNewsId,port,objType);
    }

    @Override
    public void showMessage(String message)
    {

    }

    @Override
    public void launchActivity(Intent intent)
    {

    }

    @Override
    public void killMyself()
    {

    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void handleShareStatics(DBaseResult dBaseResult)
    {
        // Logs only when a result arrived; no other handling follows.
        if(dBaseResult != null){
            Timber.i("\u65b0\u95fb\u5206\u4eab\u7edf\u8ba1succ");
        }
    }
    @Override
    public void handleNewsDetail(SimpleNews detail) {
        // Only when opened from an H5 page, and only for a non-empty link, does the detail's link
        // replace the loaded page; otherwise the result is ignored.
        if(isFromH5){
            if(detail !=null && !TextUtils.isEmpty(detail.getLinkUrl())){
                ((WapDetailFragment)mFragment).loadNetUrl(detail.getLinkUrl());
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Leave is recorded with the same id and URL as the entry call in initBundle.
        BjdStatisticUtils.build().leave(this,String.valueOf(mNewsId),wapUrl);
    }
}
