/*
 * Shows a full-screen, swipeable preview of image URLs passed in the launch bundle, with a page
 * counter, a back button and an optional download button. initBundle reads the start index, the
 * URL array and the download flag. initWidget sets up the system bars, the animations and the
 * click handlers. initData wraps each URL in a PictureDetailItem, attaches the pager adapter and
 * jumps to the start page. Tapping a photo schedules a delayed message whose handler slides the
 * back and download buttons out or in and flips isShow. Paging keeps pageIndex current, and the
 * download button saves that page's image through Glide and asks the media scanner to index it.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailItem;
import com.ixsafen.dznews.mvp.ui.news.adapter.SimpleViewPagerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * @description 图片预览
 */
@Route(path = "/news/PhotoBrowPreviewActivity")
public class PhotoBrowPreviewActivity extends HBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.photoViewPager)
    FixedViewPager photoViewPager;
    /**
     * Although the field is named tvPageNum, it is bound to the view with id tvImgContent, and
     * that view shows the "n/total" counter.
     */
    @BindView(R.id.tvImgContent)
    TextView tvPageNum;
    @BindView(R.id.view_holder)
    ImageView mViewHolder;
    @BindView(R.id.ivPictureBack)
    ImageView ivPictureBack;
    @BindView(R.id.ibtnDownload)
    ImageButton ibtnDownload;
    @BindView(R.id.v_status_bar_bg)
    View mViewStatusBackground;
    @BindView(R.id.v_navigation_bar_bg)
    View mViewNavigationBackground;

    //数据
    private ArrayList<PictureDetailItem> datas = new ArrayList<>();
    /**
     * Mirrors datas element by element and is what the adapter displays; datas supplies the
     * counter total and the item to save.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Raw URL array from the bundle; it is null when the key is absent, and initData checks for
     * that.
     */
    private String[] imgArr;
    /**
     * Zero-based index of the visible page, first taken from the bundle and then updated by
     * onPageSelected.
     */
    private int pageIndex;
    private boolean isCanDownload = true;

    /**
     * True while the back and download buttons are shown; handleMessage flips it right after
     * starting the animations.
     */
    private boolean isShow = true;
    private Animation animTopOut;
    private Animation animbottomOut;
    private Animation animTopIn;
    private Animation animBottomIn;

    /**
     * Handles message 0, which photo taps send. If the controls are visible it starts the
     * slide-out animations, otherwise the slide-in ones, and then it flips isShow. The views are
     * null-checked because the binding nulls them on unbind.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isShow) {
                if (ibtnDownload != null) {
                    ibtnDownload.startAnimation(animbottomOut);
                }
                if (ivPictureBack != null) {
                    ivPictureBack.startAnimation(animTopOut);
                }
            } else {
                if (ibtnDownload != null) {
                    ibtnDownload.startAnimation(animBottomIn);
                }
                if (ivPictureBack != null) {
                    ivPictureBack.startAnimation(animTopIn);
                }
            }
            isShow = !isShow;
        }
    };

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to page 0, no URLs, and download allowed.
            pageIndex = bundle.getInt("KEY_IMAGE_INDEX", 0);
            imgArr = bundle.getStringArray("KEY_IMAGE_TEXT_LIST");
            isCanDownload = bundle.getBoolean("KEY_SHOW_DOWNLOAD", true);
            return super.initBundle(bundle);
        }
        // A null bundle returns false without calling the base class.
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setStatusBarState();
        initAnim();
        // KEY_SHOW_DOWNLOAD decides whether the download button starts out visible or gone.
        if (isCanDownload) {
            ibtnDownload.setVisibility(View.VISIBLE);
        } else {
            ibtnDownload.setVisibility(View.GONE);
        }
        ibtnDownload.setOnClickListener(this);
        ivPictureBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each URL becomes a PictureDetailItem in datas and an entry in imgUrlList, in array
        // order, so index i refers to the same image in both lists.
        if (imgArr != null && imgArr.length > 0) {
            for (String imgUrl : imgArr) {
                PictureDetailItem item = new PictureDetailItem();
                item.setImgUrl(imgUrl);
                datas.add(item);
                imgUrlList.add(item.getImgUrl());
            }
        }
        // With no URLs, no adapter is attached and the placeholder view keeps its current
        // visibility.
        if (imgUrlList.size() > 0) {
            SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(this, imgUrlList);
            adapter.setOnPhotoViewClickListener(new SimpleViewPagerAdapter.OnPhotoViewClickListener() {
                @Override
                public void onPhotoClick() {
                    // A tap posts the toggle 300 ms later. A second tap inside that window removes
                    // the pending message, so two quick taps leave the controls as they were and
                    // only a single tap toggles them.
                    if (handler.hasMessages(0)) {
                        handler.removeMessages(0);
                    } else {
                        handler.sendEmptyMessageDelayed(0, 300);
                    }
                }
            });
            photoViewPager.setAdapter(adapter);
            // The page listener is added only after setCurrentItem, so the start page is never
            // reported through onPageSelected; setDataByPosition is called directly to fill the
            // counter.
            photoViewPager.setCurrentItem(pageIndex);
            photoViewPager.addOnPageChangeListener(this);
            setDataByPosition(pageIndex);
            // The placeholder is hidden only once the pager has content.
            mViewHolder.setVisibility(View.GONE);

        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_preview_photo_brow;
    }

    /**
     * Loads the four slide animations. Both top animations get their own AnimListener; bottom-out
     * hides the download button when it ends, and bottom-in shows it as it starts.
     */
    private void initAnim() {
        animTopOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_out);
        animTopOut.setAnimationListener(new AnimListener());
        animbottomOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_out);
        animbottomOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the download button once its slide-out has finished.
                ibtnDownload.setVisibility(View.GONE);
            }
        });
        animTopIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_in);
        animTopIn.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_in);
        animBottomIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The button is made visible at the start so that the slide-in is drawn; it is
                // null-checked because the binding may already have been cleared.
                if (ibtnDownload != null) {
                    ibtnDownload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Writes a one-based counter: position 2 of 5 items gives "3/5". Positions past the end leave
     * the text unchanged.
     */
    private void setDataByPosition(int position) {

        if (datas != null && position < datas.size()) {
            tvPageNum.setText(position + 1 + "/" + datas.size());
        }

    }

    /**
     * Makes the status and navigation bars immersive in light mode, then sets the two background
     * views to the bar heights so they fill the space under each bar. The casts require both views
     * to sit inside a RelativeLayout.
     */
    private void setStatusBarState() {
        SystemBarUtils.setImmersiveStatusBar(this);
        SystemBarUtils.setImmersiveNavigationBar(this);
        SystemBarUtils.setLightMode(this);

        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) mViewStatusBackground.getLayoutParams();
        statusParams.height = SystemBarUtils.getStatusBarHeight(this);
        mViewStatusBackground.setLayoutParams(statusParams);
        RelativeLayout.LayoutParams navigationParams = (RelativeLayout.LayoutParams) mViewNavigationBackground.getLayoutParams();
        navigationParams.height = SystemBarUtils.getNavigationBarHeight(this);
        mViewNavigationBackground.setLayoutParams(navigationParams);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the download and back buttons register this listener.
        switch (v.getId()) {
            case R.id.ibtnDownload:
                savePicture();
                break;
            case R.id.ivPictureBack:
                PageSkip.finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * 图片下载
     */
    private void savePicture() {
        // Needs at least one item. pageIndex is clamped to the last index, so pageIndex 7 with 5
        // items saves item 4; a negative index saves nothing.
        if (datas != null && datas.size() > 0) {
            if (pageIndex >= 0) {
                PictureDetailItem item = datas.get(Math.min(pageIndex, datas.size() - 1));
                if (item != null) {
                    saveImageByGlide(item.getImgUrl(), FileUtils.getAppSDRoot(this, true));
                }
            }
        }
    }

    /**
     * 保存图片
     *
     * @param imgUrl  图片地址
     * @param saveDir 保存目录
     */
    @SuppressLint("CheckResult")
    protected void saveImageByGlide(String imgUrl, final String saveDir) {
        // An empty URL or directory returns silently, with no toast.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(saveDir)) {
            return;
        }
        // Glide's get() blocks until the full-size source is cached, so the download runs on the
        // IO scheduler. The file copy and the toasts run on the main thread, and any error from
        // the download reaches the second callback, which shows the failure toast.
        Observable.create((ObservableOnSubscribe<File>) e -> {
            //下载文件
            e.onNext(Glide.with(PhotoBrowPreviewActivity.this)
                    .load(imgUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        DZToastUtil.showShort("下载失败");
                        return;
                    }
                    // The name is the MD5 of the URL plus an extension chosen from the file type,
                    // so saving the same URL again maps to the same file.
                    final File saveFile = new File(saveDir, getTargetFileName(imgUrl, file.getPath()));
                    // An existing file is not copied again, but the success toast is still shown.
                    if (saveFile.exists()) {
                        DZToastUtil.showShort("保存成功,请到相册查看");
                    } else {
                        FileUtils.copyFile(file, saveFile);
                        // Asks the media scanner to index the saved file so it appears in the
                        // gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveFile.getPath()))));
                        DZToastUtil.showShort("保存成功,请到相册查看");
                    }
                }, throwable -> DZToastUtil.showShort("下载失败"));
    }

    /**
     * 获取图片名（用于下载过程中保存图片时图片命名，为图片地址的MD5值加 .jpg 或 .gif 后缀）
     *
     * @param url      图片地址
     * @param filePath 已下载文件路径
     * @return 文件名
     */
    private String getTargetFileName(final String url, final String filePath) {
        // Returns null for empty input; saveImageByGlide has already checked that the URL is not
        // empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the image header, which fills outMimeType
        // without loading the pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        // Any type other than GIF is saved with the .jpg extension.
        if (PictureMimeType.isGif(opts.outMimeType)) {//gif后缀名
            return MD5.getMD5(url) + ".gif";
        } else {
            return MD5.getMD5(url) + ".jpg";
        }
    }

    /**
     * Shared logic for the top-in and top-out animations. handleMessage flips isShow right after
     * starting them, so here isShow already holds the new state: true means the controls are
     * coming in, false means they are going out.
     */
    public class AnimListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
            if (isShow) {
                if (ivPictureBack != null) {
                    // At the start of a slide-in, the back button becomes visible so that it is
                    // drawn.
                    ivPictureBack.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // At the end of a slide-out, both buttons are set to GONE.
            if (!isShow) {
                if (ivPictureBack != null) {
                    ivPictureBack.setVisibility(View.GONE);
                }
                if (ibtnDownload != null) {
                    ibtnDownload.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * ViewPager滚动监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeping pageIndex in step with the pager makes the download button save the page
        // currently on screen.
        this.pageIndex = position;
        setDataByPosition(this.pageIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
