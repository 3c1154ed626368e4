/*
 * Shows one news article. initBundle reads the SimpleNews item, its id, link, template and share
 * flag from the bundle and records entry, and onDestroy records leaving. The article itself is a
 * NewsDetailFragment, added once the network is up and the id is non-zero; initData tries this
 * first, and a tap on the empty layout retries it. A bottom comment bar is bound to the item and,
 * when an updated item arrives by event, to the fragment's WebView, which the font dialog also
 * uses to run page script. finish returns the bar's like and collect state to the caller.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.di.component.news.DaggerNewsDetailComponent;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;
import com.ixsafen.dznews.mvp.ui.widget.dialog.FontNightControlDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/NewsDetailActivity")
public class NewsDetailActivity extends HBaseTitleActivity<NewsDetailPresenter> implements
        NewsDetailContract.View, FontNightControlDialog.IFontSizeCallBack {

    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.detailCommentBar)
    DetailCommentBar detailCommentBar;

    private long mNewsId;
    private SimpleNews mSimpleNews;
    private FontNightControlDialog mFontNightControlDialog;
    private X5AdvancedWebView mWebView;
    private String mTemplate;
    /**
     * Share flag from the list item. It is reapplied to items that arrive by event, so it is not
     * lost when the item is replaced.
     */
    private long mListIsShare;

    private String mLink;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewsDetailComponent.builder()
                .appComponent(appComponent)
                .newsDetailModule(new NewsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            if (mSimpleNews != null) {
                mNewsId = mSimpleNews.getId();
                mLink = mSimpleNews.getLinkUrl();
                mTemplate = mSimpleNews.getTemplate();
                mListIsShare = mSimpleNews.getIsShare();
            }
            // Entry is recorded even when the bundle has no item, with id 0 and a null link.
            BjdStatisticUtils.build().comeIn(this, String.valueOf(mNewsId), mLink);
        } else {
            // A null bundle returns false without recording entry.
            return false;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initStatusBar();
        initTitleBar();
        detailCommentBar.setSimpleNews(mSimpleNews);
        detailCommentBar.show();
    }

    private void initStatusBar() {
        SystemBarUtils.setDColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.text_detail);
        // The left button calls finish, so the like and collect result is set on this path too.
        mTitleBar.setLeftBtn(0, R.mipmap.ic_back_black, view -> finish());
        mTitleBar.setRightBtn(0, R.mipmap.ic_more_news_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused, and this activity receives its font size
                // changes through upFontSize.
                if (mFontNightControlDialog == null) {
                    mFontNightControlDialog = new FontNightControlDialog(NewsDetailActivity.this);
                    mFontNightControlDialog.setIFontSizeCallBack(NewsDetailActivity.this);
                }
                mFontNightControlDialog.show();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load goes through the same path as a retry from the empty layout.
        onClickEmptyLayout();
    }


    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        if (DeviceUtils.hasInternet(this)) {
            // With id 0, from a bundle without an item, nothing loads and the empty layout stays
            // as it is.
            if (mNewsId != 0) {
                mEmptyLayout.setVisibility(View.GONE);
                // The fragment is looked up by its class-name tag first, so a retry after it was
                // added does not add a second copy.
                mFragment = findFragment(NewsDetailFragment.class.getName());
                if (mFragment == null) {
                    mFragment = NewsDetailFragment.newInstance(mNewsId, mLink, mTemplate);
                    addFragment(R.id.llNewsDetailfragment, mFragment, NewsDetailFragment.class
                            .getName());
                }
            }
        } else {
            // Without internet only the error state is shown; a later tap on the empty layout runs
            // this method again.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this **/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(String message) {
        // Every message is shown as a network error; an empty message keeps whatever error text
        // the layout already has.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (!TextUtils.isEmpty(message)) {
            mEmptyLayout.setErrorMessage(message);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SimpleNews event) {
        // An item is accepted when none is held yet or its id matches the current one. With a
        // current id of 7, an event with id 7 replaces it and keeps the list's share flag, while
        // an event with id 8 is ignored.
        if (event != null && (mSimpleNews == null || mSimpleNews.getId() == event.getId())) {
            mSimpleNews = event;
            mSimpleNews.setIsShare(mListIsShare);
            detailCommentBar.setSimpleNews(event);
            // The WebView may still be null here if no fragment has been added.
            detailCommentBar.setWebView(getWebView());
            detailCommentBar.show();
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews news) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the page, if the speech entity is this article and the synthesizer reports
        // status 16, the fragment's read control is set to playing. Nothing is done while no
        // NewsDetailFragment has been added.
        SpeechEntity speechEntity = SpeechSynthesizerManage.instance().getCurrentSpeechEntity();
        if (mFragment instanceof NewsDetailFragment && mSimpleNews != null && speechEntity != null
                && mSimpleNews.getId() == speechEntity.getId() &&
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            ((NewsDetailFragment) mFragment).readNewsAction("playing", true);
        }
    }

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
    protected void onDestroy() {
        super.onDestroy();

        // Leaving is recorded with the same id and link as entry, which are 0 and null when the
        // bundle held no item.
        BjdStatisticUtils.build().leave(this, String.valueOf(mNewsId), mLink);
    }

    @Override
    public void upFontSize(int fontSizeProgress) {
        // Calls the page's fontSize script function with the dialog progress, so progress 2 runs
        // fontSize(2). Nothing happens while no WebView is available.
        if (mWebView == null) {
            mWebView = getWebView();
        }
        if (mWebView != null) {
            mWebView.loadUrl("javascript:fontSize(" + fontSizeProgress + ")");
        }
    }

    /**
     * The fragment's WebView is fetched on first use and cached. It is null while no
     * NewsDetailFragment has been added.
     */
    private X5AdvancedWebView getWebView() {
        if (mWebView == null && mFragment instanceof NewsDetailFragment) {
            mWebView = ((NewsDetailFragment) mFragment).getDetailWebView();
        }
        return mWebView;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The bar's like and collect state goes back under these keys with result code 1. It is
        // set before super.finish so that the caller receives it.
        bundle.putBoolean("KEY_NEWS_DETAIL_RESULT_IS_LIKE", detailCommentBar.isLike());
        bundle.putBoolean("KEY_NEWS_DETAIL_RESULT_IS_COLLECT", detailCommentBar.isCollect());
        intent.putExtras(bundle);
        setResult(1, intent);
        super.finish();
    }
}
