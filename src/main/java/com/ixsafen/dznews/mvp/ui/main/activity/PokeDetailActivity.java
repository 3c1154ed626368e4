/*
 * Shows one uploaded content item by id: author avatar and name, title, publish time, text, and an
 * image carousel whose pages open a full-screen photo preview. setupActivityComponent injects the
 * UploadContentPresenter, initBundle reads the id and title, initWidget sizes the banner, and
 * initData asks the presenter for the item. Results come back through the
 * UploadContentContract.View callbacks, where handleUploadContentData fills the views and rebuilds
 * the carousel while showNoData and showMessage report failures. The list and arrStr fields are
 * written by that callback and read by the banner click listener.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemPhotoData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/PokeDetailActivity")
public class PokeDetailActivity extends HBaseTitleActivity<UploadContentPresenter> implements UploadContentContract.View {


    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.t_header_rat_banner)
    CusConvenientBanner mBanner;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Id of the item to load; 0 when the bundle does not carry one.
     */
    private long contentId;
    private String title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide one plus a module given this view; mPresenter
        // must be injected here because initData calls it.
        DaggerUploadContentComponent.builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.lost_detail_title);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to 0 and an empty title, so the request still runs, with id
            // 0.
            contentId = bundle.getLong("KEY_CONTENT_ID", 0);
            title = bundle.getString("KEY_CONTENT_TITLE", "");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        ViewGroup.LayoutParams lp = mBanner.getLayoutParams();
        // Banner height is half the screen width, a 2:1 box: on a 1080-pixel-wide screen it is 540
        // pixels tall.
        lp.height = UiUtils.getScreenWidth(this) / 2;
        mBanner.requestLayout();
    }
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置标题，颜色
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        mTitleBar.setTitle(title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);

        // Only starts the request; the data arrives later through handleUploadContentData or the
        // error callbacks.
        mPresenter.getUploadContent(contentId);
    }

    @Override
    public void hideLoading() {

        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the network-error string before it is toasted.
        if (message == null) {
            message = getString(R.string.net_error);
        }
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNoData(String message) {

        // Network errors are recognised by comparing with the net_error string and get the
        // network-error layout with that text; any other message shows the clickable no-data
        // layout plus a toast, with null again mapped to net_error.
        if (TextUtils.equals(message, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
            return;
        }
        mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        if (message == null) {
            message = getString(R.string.net_error);
        }
        DZToastUtil.showShort(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_poke_detail;
    }

    @Override
    public void handleUserData(DBaseResult<DUser> data) {
        //和自己无关
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> list) {
        //和自己无关
    }

    @Override
    public void handleTypeListData(List<DepQuizTypeData> list) {

    }
    @Override
    public void handleUploadData(DBaseResult result) {

    }
    List<CarouselNews> list ;
    String[] arrStr;
    /**
     * Click listener given to every banner page: it sends the whole URL array and the tapped index
     * to the photo preview with downloading on, so tapping page 1 of three opens the second image.
     * It reads arrStr at click time, so it always sees the latest load.
     */
    NormalBannerHolderView.IOnItemClick lick=new NormalBannerHolderView.IOnItemClick() {
        @Override
        public void itemClick(int pos) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("KEY_IMAGE_TEXT_LIST", arrStr);
            bundle.putInt("KEY_IMAGE_INDEX", pos);
            bundle.putBoolean("KEY_SHOW_DOWNLOAD", true);
            PageSkip.startActivity(PokeDetailActivity.this, "/news/PhotoBrowPreviewActivity", bundle);
        }
    };
    @Override
    public void handleUploadContentData(UploadContentItemData data) {
        // A null item leaves every view unchanged.
        if (data != null) {
            tvTime.setText("发布时间：" + data.getUploadTime());
            tvTitle.setText(data.getTitle());
            tvUserName.setText(data.getUserName());
            // The avatar is circle-cropped, skips the disk cache and is keyed by the app's
            // head-image signature, so a changed signature forces a reload instead of reusing the
            // old image.
            GlideApp.with(this)
                    .load(data.getUserAvatar())
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(new ObjectKey(DUtils.getUserHeadImageSignature(this)))
                    .placeholder(R.mipmap.user_head_default)
                    .into(ivUserHead);
            tvContent.setText(data.getUploadContent());
            // A null image list leaves the banner as it was; an empty one hides it and returns.
            if (data.getContentImage()!=null){
                if(data.getContentImage().size()==0){
                    mBanner.setVisibility(View.GONE);
                    return;
                }
                mBanner.setVisibility(View.VISIBLE);
                list = new ArrayList<>();
                int size=data.getContentImage().size();
                // arrStr and list are filled in step, so index i of the preview array matches page
                // i of the banner.
                arrStr=new String[size];
                for (int i=0;i<size;i++) {
                    CarouselNews carouselNews = new CarouselNews();
                    carouselNews.setImgUrl(((UploadContentItemPhotoData) data.getContentImage().get(i)).getImgUrl());
                    carouselNews.setMeno(((UploadContentItemPhotoData) data.getContentImage().get(i)).getMeno());
                    arrStr[i]=((UploadContentItemPhotoData) data.getContentImage().get(i)).getImgUrl();
                    list.add(carouselNews);
                }
                // Auto-turning is stopped before the pages are replaced and restarted below only
                // when there is more than one page.
                mBanner.stopTurning();
                ConvenientBanner convenientBanner = mBanner.setPages(
                        new CBViewHolderCreator<NormalBannerHolderView>() {
                            @Override
                            public NormalBannerHolderView createHolder() {
                                NormalBannerHolderView holderView = new NormalBannerHolderView();
                                holderView.openGallery(lick);
                                return holderView;
                            }
                        }, list)
                        //设置两个点图片作为翻页指示器
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                convenientBanner.notifyDataSetChanged();
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                // Three images turn every 5000 ms; a single image hides the indicator dots and
                // disables manual swiping.
                if (list.size() > 1) {
                    mBanner.startTurning(5000);
                } else {
                    mBanner.setPointViewVisible(false);
                    mBanner.setManualPageable(false);

                }
            }
        }
    }
}
