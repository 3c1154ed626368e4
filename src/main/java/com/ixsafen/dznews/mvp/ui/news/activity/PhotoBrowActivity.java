/*
 * Full-screen photo gallery for a news item: a swipeable pager of images with a page counter, a
 * caption, a top bar and a bottom bar. Images come from one of two sources. With a news id, the
 * presenter fetches the data and calls handlePictureRet. Without one, a URL array from the launch
 * bundle is used in initData. Both paths fill datas and imgUrlList index for index and install a
 * SimpleViewPagerAdapter. An isolated tap on a photo toggles both bars through the handler.
 * initWidget and initData rely on the fields that initBundle sets.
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
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerPhotoBrowComponent;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailItem;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.news.adapter.SimpleViewPagerAdapter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/PhotoBrowActivity")
public class PhotoBrowActivity extends HBaseActivity<PhotoBrowPresenter> implements
    ViewPager.OnPageChangeListener, PhotoBrowContract.View, View.OnClickListener, BaseShareUtil.IShareCallBack {
  /**
   * initBundle reads these keys through string literals equal to these values, so renaming a
   * constant alone does not change what is read.
   */
  public static final String KEY_IMAGE_INDEX = "KEY_IMAGE_INDEX";
  public static final String KEY_IMAGE_TEXT_LIST = "KEY_IMAGE_TEXT_LIST";
  public static final String KEY_SHOW_DOWNLOAD = "KEY_SHOW_DOWNLOAD";
  /**
   * Loaded in initAnim and started by the handler to slide the bars in and out.
   */
  private Animation animBottomIn;
  private Animation animTopIn;
  private Animation animTopOut;
  private Animation animbottomOut;
  @BindView(R.id.cover)
  View cover;
  @BindView(R.id.ibtnCollection)
  ImageButton ibtnCollection;
  @BindView(R.id.ibtnDonwload)
  ImageButton ibtnDonwload;
  @BindView(R.id.ibtnShare)
  ImageButton ibtnShare;
  /**
   * Image URLs passed in directly; used only when newsId is 0.
   */
  private String[] imgArr;
  @BindView(R.id.ivPictureBack)
  ImageView ivPictureBack;
  @BindView(R.id.llBottom)
  View llBottom;
  /**
   * Set only by handlePictureRet; the share button does nothing while this is null.
   */
  private PictureDetailData mPictureDetailData;
  /**
   * Created and filled on the first share click, then reused with that same data for later clicks.
   */
  private ShareDialog mShareDialog;
  private SimpleNews mSimpleNews;
  @BindView(R.id.view_holder)
  ImageView mViewHolder;
  @BindView(R.id.v_navigation_bar_bg)
  View mViewNavigationBackground;
  /**
   * Stays 0 when the bundle has no SimpleNews, which makes initData take the local-URL path.
   */
  private long newsId;
  private String newsUrl;
  /**
   * Starts from the bundle, follows onPageSelected, and picks the image that savePicture saves.
   */
  private int pageIndex;
  @BindView(R.id.photoViewPager)
  FixedViewPager photoViewPager;
  @BindView(R.id.rlBottomIcon)
  RelativeLayout rlBottomIcon;
  @BindView(R.id.rlTopBar)
  View rlTopBar;
  @BindView(R.id.tvImgContent)
  TextView tvImgContent;
  @BindView(R.id.tvImgTitle)
  TextView tvImgTitle;
  @BindView(R.id.tvPageNum)
  TextView tvPageNum;
  @BindView(R.id.tvRightComment)
  TagTextView tvRightComment;
  /**
   * Parallel to datas: entry i is datas.get(i).getImgUrl(), and a pager position indexes both
   * lists.
   */
  private ArrayList<String> imgUrlList = new ArrayList<>();
  private boolean isShare = false;
  /**
   * Defaults to true when the bundle lacks the download key.
   */
  private boolean isCanDownload = true;
  private ArrayList<PictureDetailItem> datas = new ArrayList<>();
  /**
   * True while the bars are shown; the handler flips it on each toggle.
   */
  private boolean isShow = true;
  /**
   * Created with no looper argument, so it runs on the thread that creates the activity. Message 0
   * toggles the bars and is posted by the photo tap listener with a 300 ms delay.
   */
  private Handler handler = new Handler() {
    public void handleMessage(Message message) {
      super.handleMessage(message);
      if (PhotoBrowActivity.this.isShow) {
        if (PhotoBrowActivity.this.llBottom != null) {
          PhotoBrowActivity.this.llBottom.startAnimation(PhotoBrowActivity.this.animbottomOut);
        }
        if (PhotoBrowActivity.this.rlTopBar != null) {
          PhotoBrowActivity.this.rlTopBar.startAnimation(PhotoBrowActivity.this.animTopOut);
        }
      } else {
        if (PhotoBrowActivity.this.llBottom != null) {
          PhotoBrowActivity.this.llBottom.startAnimation(PhotoBrowActivity.this.animBottomIn);
        }
        if (PhotoBrowActivity.this.rlTopBar != null) {
          PhotoBrowActivity.this.rlTopBar.startAnimation(PhotoBrowActivity.this.animTopIn);
        }
      }
      // Flipped right after the animations start. Their listeners run later, during drawing, so
      // they already see the new value: false after a hide, true after a show.
      PhotoBrowActivity.this.isShow = !PhotoBrowActivity.this.isShow;
    }
  };
  private boolean canComment = false;
  private boolean isCollected = false;

  /**
   * Builds the Dagger component with this activity as the view and injects mPresenter before the
   * presenter is used.
   */
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerPhotoBrowComponent.builder().appComponent(appComponent).photoBrowModule(
        new PhotoBrowModule(this)).build().inject(this);
  }

  /**
   * Returns false for a null bundle and sets no fields in that case. Otherwise it reads the news
   * record, the start page and the flags, then logs a statistics entry that onDestroy pairs with a
   * leave event.
   */
  protected boolean initBundle(Bundle bundle) {
    if (bundle != null) {
      this.mSimpleNews = bundle.getParcelable("SimpleNewsData");
      if (this.mSimpleNews != null) {
        this.newsId = this.mSimpleNews.getId();
        this.newsUrl = this.mSimpleNews.getLinkUrl();
        this.isShare = this.mSimpleNews.getIsShare() == 1;
      }
      this.pageIndex = bundle.getInt("KEY_IMAGE_INDEX", 0);
      this.imgArr = bundle.getStringArray("KEY_IMAGE_TEXT_LIST");
      this.isCanDownload = bundle.getBoolean("KEY_SHOW_DOWNLOAD", true);
      BjdStatisticUtils.build().comeIn(this, String.valueOf(this.newsId), this.newsUrl);
      return super.initBundle(bundle);
    }
    return false;
  }

  protected void initWidget(Bundle bundle) {
    super.initWidget(bundle);
    initStatusBar();
    this.tvRightComment.textColor(getResources().getColor(R.color.white)).solidColor(
        DUtils.getAppColor(this)).update();
    // Returning true consumes touches on the icon strip itself, so they do not fall through to the
    // views behind it.
    this.rlBottomIcon.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
      }
    });
    initAnim();
    if (this.isShare) {
      this.ibtnShare.setVisibility(View.VISIBLE);
    } else {
      this.ibtnShare.setVisibility(View.GONE);
    }
    if (this.isCanDownload) {
      this.ibtnDonwload.setVisibility(View.VISIBLE);
    } else {
      this.ibtnDonwload.setVisibility(View.GONE);
    }
    // The collection state is read locally by news id. onClick then keeps it in step with each
    // toggle.
    this.isCollected = DUtils.checkCollection(this, this.newsId);
    updateCollectionState();
    this.ivPictureBack.setOnClickListener(this);
    this.tvRightComment.setOnClickListener(this);
    this.ibtnDonwload.setOnClickListener(this);
    this.ibtnShare.setOnClickListener(this);
    this.ibtnCollection.setOnClickListener(this);
    // Lets long captions scroll inside the TextView; setDataByPosition resets that scroll on each
    // page change.
    this.tvImgContent.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  /**
   * Makes the status and navigation bars immersive. It then pushes the top bar down by the status
   * bar height and sizes the navigation background to the navigation bar height, so the controls
   * are not drawn under the system bars. Both views need RelativeLayout params for the casts to
   * succeed.
   */
  private void initStatusBar() {
    SystemBarUtils.setImmersiveStatusBar(this);
    SystemBarUtils.setImmersiveNavigationBar(this);
    SystemBarUtils.setLightMode(this);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rlTopBar.getLayoutParams();
    layoutParams.topMargin = SystemBarUtils.getStatusBarHeight(this);
    this.rlTopBar.setLayoutParams(layoutParams);
    layoutParams = (RelativeLayout.LayoutParams) this.mViewNavigationBackground.getLayoutParams();
    layoutParams.height = SystemBarUtils.getNavigationBarHeight(this);
    this.mViewNavigationBackground.setLayoutParams(layoutParams);
  }

  protected void initData(Bundle bundle) {
    super.initData(bundle);
    // Server mode: the pager is set up later, when the presenter delivers handlePictureRet.
    if (this.newsId != 0) {
      this.mPresenter.getPictureDetail(this.newsId);
    } else if (this.imgArr != null && this.imgArr.length > 0) {
      // Local mode has no news record, so comments, collection and sharing are hidden.
      this.tvRightComment.setVisibility(View.GONE);
      this.ibtnCollection.setVisibility(View.GONE);
      this.ibtnShare.setVisibility(View.GONE);
      for (String str : this.imgArr) {
        PictureDetailItem pictureDetailItem = new PictureDetailItem();
        pictureDetailItem.setImgUrl(str);
        this.datas.add(pictureDetailItem);
        this.imgUrlList.add(pictureDetailItem.getImgUrl());
      }
      if (this.imgUrlList.size() > 0) {
        SimpleViewPagerAdapter simpleViewPagerAdapter = new SimpleViewPagerAdapter(this,
            this.imgUrlList);
        // Tap debounce. A first tap schedules a toggle 300 ms later, and a second tap inside that
        // window removes it. For example, taps at 0 ms and 200 ms leave the bars unchanged, while
        // a single tap at 0 ms toggles them at 300 ms.
        simpleViewPagerAdapter.setOnPhotoViewClickListener(new SimpleViewPagerAdapter.OnPhotoViewClickListener() {
          public void onPhotoClick() {
            if (PhotoBrowActivity.this.handler.hasMessages(0)) {
              PhotoBrowActivity.this.handler.removeMessages(0);
            } else {
              PhotoBrowActivity.this.handler.sendEmptyMessageDelayed(0, 300);
            }
          }
        });
        this.photoViewPager.setAdapter(simpleViewPagerAdapter);
        // The page is set before the listener is added, so onPageSelected does not fire for it.
        // That is why setDataByPosition is called explicitly just below.
        this.photoViewPager.setCurrentItem(this.pageIndex);
        this.photoViewPager.addOnPageChangeListener(this);
        setDataByPosition(this.pageIndex);
        // The placeholder image is hidden once the pager has content.
        this.mViewHolder.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Shows a one-based counter, so i = 2 of 5 items gives "3/5". An index at or past the list size
   * returns without updating the counter or the caption.
   */
  private void setDataByPosition(int i) {
    if (this.datas == null || i >= this.datas.size()) {
      return;
    }
    PictureDetailItem pictureDetailItem = this.datas.get(i);
    this.tvPageNum.setText((i + 1) + "/" + this.datas.size());
    this.tvImgContent.scrollTo(0, 0);
    this.tvImgContent.setText(pictureDetailItem.getMeno());
  }

  private void initAnim() {
    this.animTopOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_out);
    this.animTopOut.setAnimationListener(new AnimListener());
    this.animbottomOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_out);
    // The bottom bar is gone only after its slide-out finishes, so the slide stays visible.
    this.animbottomOut.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationEnd(Animation animation) {
        PhotoBrowActivity.this.llBottom.setVisibility(View.GONE);
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationStart(Animation animation) {
      }
    });
    this.animTopIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_in);
    this.animTopIn.setAnimationListener(new AnimListener());
    this.animBottomIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_in);
    // The bottom bar is made visible as its slide-in starts, so it is seen while sliding rather
    // than popping in at the end.
    this.animBottomIn.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationEnd(Animation animation) {

      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationStart(Animation animation) {
        if (PhotoBrowActivity.this.llBottom != null) {
          PhotoBrowActivity.this.llBottom.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  public void onPageScrollStateChanged(int i) {

  }

  public void onPageScrolled(int i, float f, int i2) {

  }

  /**
   * Keeps pageIndex in step with the pager so that savePicture saves the visible image.
   */
  public void onPageSelected(int i) {
    this.pageIndex = i;
    setDataByPosition(i);
  }

  public void showLoading() {

  }

  public void hideLoading() {

  }

  public void showMessage(String str) {
    Preconditions.checkNotNull(str);
    DZToastUtil.showShort(str);
  }

  public void launchActivity(Intent intent) {

  }

  public void killMyself() {

  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ibtnCollection:
        // Updates both the presenter and the local collection store. The state and icon flip at
        // once, without waiting for the presenter's outcome.
        if (this.isCollected) {
          this.mPresenter.cancelCollectNews(this.newsId);
          DUtils.cancelCollectNews(this, this.newsId);
        } else {
          this.mPresenter.collectNews(this.newsId);
          DUtils.doCollectNews(this, this.mSimpleNews);
        }
        this.isCollected = !this.isCollected;
        updateCollectionState();
        break;
      case R.id.ibtnDonwload:
        savePicture();
        return;
      case R.id.ibtnShare:
        if (this.mPictureDetailData != null) {
          // The dialog is built and filled only once; later clicks just show it again.
          if (this.mShareDialog == null) {
            this.mShareDialog = new ShareDialog(this);
            this.mShareDialog.initData(this, String.valueOf(this.mPictureDetailData.getId()),
                this.mPictureDetailData.getTitle(), this.mPictureDetailData.getMeno(),
                this.mPictureDetailData.getShareUrl(), this.mPictureDetailData.getImgUrl(),
                this.newsUrl);
          }
          this.mShareDialog.show();
          return;
        }
        break;
      case R.id.ivPictureBack:
        PageSkip.finishActivity(this);
        break;
      case R.id.tvRightComment:
        DetailCommentsActivity.openDetailCommentPage(this, this.newsId, this.newsUrl,
            0L);
        return;
      default:
        return;
    }
  }

  /**
   * Saves the current page's image into the directory from FileUtils.getAppSDRoot. It does nothing
   * when no images are loaded.
   */
  private void savePicture() {
    if (this.datas != null && this.datas.size() > 0 && this.pageIndex >= 0) {
      PictureDetailItem pictureDetailItem = this.datas.get(this.pageIndex);
      if (pictureDetailItem != null) {
        saveImageByGlide(pictureDetailItem.getImgUrl(),
            FileUtils.getAppSDRoot(this, true));
      }
    }
  }

  @SuppressLint("CheckResult")
  protected void saveImageByGlide(final String str, final String str2) {
    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
      Observable.create((ObservableOnSubscribe<File>) emitter -> {
        emitter.onNext(Glide.with(PhotoBrowActivity.this).load(str).downloadOnly(
            Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
        emitter.onComplete();
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(file -> {
            if (file == null) {
              DZToastUtil.showShort("下载失败");
              return;
            }
            // The target name comes from the MD5 of the URL, so the same URL always maps to the
            // same file. If that file already exists, success is reported without copying.
            File file2 = new File(str2, getTargetFileName(str, file.getPath()));
            if (file2.exists()) {
              DZToastUtil.showShort("保存成功,请到相册查看");
              return;
            }
            FileUtils.copyFile(file, file2);
            // The media scanner broadcast makes the copied file appear in the device gallery.
            sendBroadcast(
                new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(file2.getPath()))));
            DZToastUtil.showShort("保存成功,请到相册查看");
          }, throwable -> DZToastUtil.showShort("下载失败"));
    }
  }

  /**
   * Decodes only the bounds of the cached file to read its MIME type. A GIF gets a .gif name and
   * anything else gets .jpg. It returns null if either argument is empty.
   */
  private String getTargetFileName(String str, String str2) {
    String gif;
    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(str2, options);
      if (PictureMimeType.isGif(options.outMimeType)) {
        gif = MD5.getMD5(str) + ".gif";
      } else {
        gif = MD5.getMD5(str) + ".jpg";
      }
      return gif;
    }
    return null;
  }

  /**
   * Converts the share platform to an int code and reports the forward to the presenter for this
   * news id.
   */
  public void shareSuccess(SHARE_MEDIA share_media) {
    int changePlatform = BaseShareUtil.changePlatform(share_media);
    this.mPresenter.forwardNews(newsId, changePlatform);
  }

  /**
   * Replaces both lists with the fetched images. When the image list is null or empty, the pager
   * is not set up and the placeholder stays, but the title and comment button are still updated.
   */
  public void handlePictureRet(PictureDetailData pictureDetailData) {
    if (pictureDetailData != null) {
      this.mPictureDetailData = pictureDetailData;
      List<PictureDetailItem> contentImage = pictureDetailData.getContentImage();
      this.imgUrlList.clear();
      this.datas.clear();
      if (contentImage != null && contentImage.size() > 0) {
        this.datas.addAll(contentImage);
        for (PictureDetailItem pictureDetailItem : contentImage) {
          this.imgUrlList.add(pictureDetailItem.getImgUrl());
        }
        SimpleViewPagerAdapter simpleViewPagerAdapter = new SimpleViewPagerAdapter(this,
            this.imgUrlList);
        simpleViewPagerAdapter.setOnPhotoViewClickListener(new SimpleViewPagerAdapter.OnPhotoViewClickListener() {
          public void onPhotoClick() {
            if (PhotoBrowActivity.this.handler.hasMessages(0)) {
              PhotoBrowActivity.this.handler.removeMessages(0);
            } else {
              PhotoBrowActivity.this.handler.sendEmptyMessageDelayed(0, 300);
            }
          }
        });
        this.photoViewPager.setAdapter(simpleViewPagerAdapter);
        this.photoViewPager.setCurrentItem(this.pageIndex);
        this.photoViewPager.addOnPageChangeListener(this);
        setDataByPosition(0);
        this.mViewHolder.setVisibility(View.GONE);
      }
      this.tvImgTitle.setText(pictureDetailData.getTitle());
      // Commenting is allowed only when the server value is exactly 1.
      if (pictureDetailData.getCanComment() == 1) {
        this.canComment = true;
      } else {
        this.canComment = false;
      }
      if (this.canComment) {
        this.tvRightComment.setVisibility(View.VISIBLE);
      } else {
        this.tvRightComment.setVisibility(View.GONE);
      }
      // A positive comment count is shown as a number; otherwise a fixed label is shown.
      if (pictureDetailData.getComments() > 0) {
        this.tvRightComment.setText("" + pictureDetailData.getComments());
        return;
      }
      this.tvRightComment.setText("评论");
    }
  }

  protected int getContentView() {
    return R.layout.activity_photo_brow;
  }

  /**
   * Picks the icon that matches isCollected; call it after every change to that flag.
   */
  private void updateCollectionState() {
    if (this.isCollected) {
      this.ibtnCollection.setImageResource(R.mipmap.collection_selected);
    } else {
      this.ibtnCollection.setImageResource(R.mipmap.collection_normal);
    }
  }

  protected void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    // Passes the result on to the share SDK so that share flows started from this screen can
    // finish.
    UMShareAPI.get(this).onActivityResult(i, i2, intent);
  }

  protected void onDestroy() {
    super.onDestroy();
    // Closes the statistics visit opened in initBundle, using the same id and URL.
    BjdStatisticUtils.build().leave(this, String.valueOf(this.newsId), this.newsUrl);
  }

  /**
   * Shared by the top slide-in and slide-out. It reads isShow, which the handler has already
   * flipped: a start while showing makes the top bar visible, and an end while hidden hides both
   * bars.
   */
  public class AnimListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
      if (!PhotoBrowActivity.this.isShow) {
        if (PhotoBrowActivity.this.rlTopBar != null) {
          PhotoBrowActivity.this.rlTopBar.setVisibility(View.GONE);
        }
        if (PhotoBrowActivity.this.llBottom != null) {
          PhotoBrowActivity.this.llBottom.setVisibility(View.GONE);
        }
      }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
      if (PhotoBrowActivity.this.isShow && PhotoBrowActivity.this.rlTopBar != null) {
        PhotoBrowActivity.this.rlTopBar.setVisibility(View.VISIBLE);
      }
    }
  }
}
