/*
 * Lets the user write a text opinion on a topic, attach pictures (up to nine) or one video, and
 * publish it. Publishing first asks the presenter for user info. handleUserData then either posts
 * the text alone or hands the local file paths to the upload manager. The upload manager's
 * broadcasts reach UploadReceiver, which collects each uploaded file's server path and size and,
 * once all files are done, posts the content with those results through the presenter. The grid's
 * list is kept ending with an "add" tile, and picked media are inserted before it; a picked video
 * hides the grid and shows a player instead. submitImgStr, photoResults and isUploadFailed are
 * reset right before each upload and filled by the receiver, so uploads are started only from
 * handleUserData.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.ossUpload.OssUploadManager;
import com.dravator.xinhuasdk.ossUpload.broadcast.DefaultTaskReceiver;
import com.dravator.xinhuasdk.ossUpload.oss.KeyConfigValueCreator;
import com.dravator.xinhuasdk.ossUpload.oss.OssResult;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.FileAttributeUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.PolicyOssObjectKeyCreator;
import com.ixsafen.dznews.app.util.PolicyOssSTSAuthDecoder;
import com.ixsafen.dznews.app.util.PolicyOssSTSAuthRequest;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.di.component.main.DaggerTopicOpinionUploadComponent;
import com.ixsafen.dznews.di.module.main.TopicOpinionUploadModule;
import com.ixsafen.dznews.event.RefreshUploadListEvent;
import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.TopicOpinionUploadPresenter;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.TopicOpinionUploadAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.SelectedMediaData;
import com.ixsafen.dznews.mvp.ui.main.entity.TopicOpinionMediaData;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.UploadMediaAssetDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves as the View the presenter reports user-info and post results to, and as the click
 * listener of the media grid.
 */
public class TopicOpinionUploadFragment extends HBaseTitleFragment<TopicOpinionUploadPresenter> implements TopicOpinionUploadContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Asks for confirmation before leaving; created in initWidget and again on demand in
     * onBackPressed if still null.
     */
    private ConfirmDialog confirmDialog;
    private UploadMediaAssetDialog mUploadDialog;
    /**
     * Limits handed to the album picker: at most one video and at most nine pictures per
     * selection.
     */
    private static final int MAX_VIDEO = 1;
    /**
     * Flags for updateViewControl: ENABLE hides the progress bar, DISABLE shows it while
     * publishing.
     */
    private static final int ENABLE = 0;
    private static final int DISABLE = 1;
    private static final int MAX_PHOTO = 9;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TopicOpinionUploadAdapter mAdapter;
    /**
     * Topic being answered; its id goes with every post and its display mode goes into the refresh
     * event after success.
     */
    private SimpleNews simpleNews;
    private RxPermissions rxPermissions;
    /**
     * False from the moment a publish starts until a result or error message arrives; read from
     * outside through getIsEnable.
     */
    private boolean isEnable = true;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.gsy_video_player)
    LiveGSYVideoPlayer mGSYVideoPlayer;
    /**
     * Captured in onPause so that onResume restarts playback only if it was running when the
     * screen was left.
     */
    private boolean isPlaying = false;
    /**
     * Local path of the picked video; when non-empty, the upload sends this single file instead of
     * the grid's pictures; cleared by the delete button.
     */
    private String videoPath;
    private UploadReceiver mUploadReceiver;
    private OssUploadManager mOssUploadManager;
    @BindView(R.id.rl_video_container)
    RelativeLayout mRlVideoContainer;

    /**
     * Width and height, as text, of the file last handled by onTaskEachSuccess; parsed to ints in
     * the same call.
     */
    private String photo_width,photo_height;
    /**
     * One entry per successfully uploaded file, in the order the success broadcasts arrive.
     */
    private List<UploadContentPhotoParam> photoResults=new ArrayList<>();
    /**
     * Uploaded paths joined with "|", e.g. "/x/1.jpg|/x/2.jpg"; sent for picture posts only.
     */
    private String submitImgStr = "";
    // Set when a file of the current upload failed; the post is then not sent.
    private boolean isUploadFailed = false;

    public static TopicOpinionUploadFragment newInstance(SimpleNews data) {
        TopicOpinionUploadFragment fragment = new TopicOpinionUploadFragment();
        Bundle bundle = new Bundle();
        // initBundle reads the topic back with this same key, or takes it from a channel's
        // "CarouselNews".
        bundle.putParcelable("SimpleNewsData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // A null bundle leaves simpleNews null; a "CarouselNews" entry takes priority over
        // "SimpleNewsData" when both are present.
        if (bundle != null) {
            // Opened as a channel (NavigatorTabAdapter), the form posts to the topic the channel stands for.
            simpleNews = bundle.containsKey("CarouselNews") ? PageSkip.getSimpleNews(bundle.getParcelable("CarouselNews"))
                    : bundle.getParcelable("SimpleNewsData");
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTopicOpinionUploadComponent
                .builder()
                .appComponent(appComponent)
                .topicOpinionUploadModule(new TopicOpinionUploadModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_topic_opinion_upload;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setStatusBarState();

        initTitleBar();

        confirmDialog = new ConfirmDialog(mContext);

        // Warns each time the trimmed text reaches 300 characters; the text itself is not cut
        // here.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().trim().length() >= 300) {
                    DZToastUtil.showShort(getResources().getString(R.string.opinion_limit_tip));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Vertical and horizontal white dividers, including after the last cell, space the grid
        // cells on both axes.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.size_10)
                .showLastDivider()
                .build());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.size_10)
                .showLastDivider()
                .build());
        // Three columns, with the grid's own scrolling turned off.
        mRecyclerView.setLayoutManager(new CantScrollGridLayoutManager(mContext, 3));
        mAdapter = new TopicOpinionUploadAdapter(mContext, mRecyclerView);
        List<SelectedMediaData> list = new ArrayList<>();
        // Type 1 with no media is the "add" tile; while it is the only item, an item count of 1
        // means no media were picked.
        list.add(new TopicOpinionMediaData(1, null));
        mAdapter.replaceData(list);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setStatusBarState() {
        SystemBarUtils.setDColor((Activity) mContext, Color.WHITE);
        SystemBarUtils.setDarkMode((Activity) mContext);
    }

    private void initTitleBar() {
        mTitleBar.setLeftBtnTextColor(ContextCompat.getColor(mContext, R.color.tab_text_normal));
        mTitleBar.setLeftBtn(R.string.cancel, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setRightBtnTextColor(DUtils.getAppColor(mContext));
        mTitleBar.setRightBtn(R.string.publish, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap that comes too quickly, so the publish flow is not started
                // twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (isDataOk()) {
                    DeviceUtils.hideSoftKeyboard(mContext, mEtInput);
                    // Publishing continues in handleUserData once the presenter returns the user
                    // info.
                    mPresenter.getUserInfo();
                }
            }
        });
    }

    private boolean isDataOk() {

        // Only emptiness is checked here, and it reuses the length-limit toast text.
        if (TextUtils.isEmpty(mEtInput.getText().toString())) {
            DZToastUtil.showShort(getResources().getString(R.string.opinion_limit_tip));
            return false;
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);


        // Upload settings: STS credentials come from the app domain's GetStsToken service, signed
        // with the policy request and read by the policy decoder; object keys are built under the
        // app's upload root; notifications are off.
        mOssUploadManager = OssUploadManager.newBuilder(mContext)
                .ossSTSAccessUrl(DUtils.getAppDomainUri(mContext) + File.separator
                        + "Service/MainBizSvr.svc/GetStsToken")
                .ossSTSAuthRequest(new PolicyOssSTSAuthRequest(mContext))
                .ossSTSAuthDecoder(new PolicyOssSTSAuthDecoder())
                .ossEndPoint("http://oss-cn-hangzhou.aliyuncs.com")
                .ossBucketNameValueCreator(new KeyConfigValueCreator() {
                    @Override
                    public String valueCreate(String key) {
                        // Bucket is chosen per file: a video goes to the video bucket when one is
                        // configured, and every other file, or a video without that setting, goes
                        // to the normal upload bucket.
                        if (PictureMimeType.isVideo(PictureMimeType.fileToType(new File(key))) && !TextUtils.isEmpty(DUtils.getUploadVideoBucket(mContext))) {
                            return DUtils.getUploadVideoBucket(mContext);
                        }
                        return DUtils.getUploadBucket(mContext);
                    }
                })
                .ossObjectKeyValueCreator(new PolicyOssObjectKeyCreator(DUtils.getUploadRoot(mContext)))
                .enableNotification(false)
                .builder();
        // 上传广播receiver
        mUploadReceiver = new UploadReceiver();
        // Registered here and unregistered in onDestroy, so upload broadcasts are heard for the
        // fragment's whole life.
        mUploadReceiver.register(mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The last position is the "add" tile; any other position opens the preview.
        boolean isLastPosition = position == adapter.getItemCount() - 1;
        if (isLastPosition) {
            selectMediaType();
        } else {
            // Sized to the media items without the "add" tile. Because media sit before that tile,
            // the clicked position is also the index into this array.
            String[] imageArr = new String[adapter.getItemCount() - 1];
            for (int i = 0, len = adapter.getItemCount() - 1; i < len; i++) {
                if (adapter.getItem(i) instanceof TopicOpinionMediaData) {
                    TopicOpinionMediaData opinionMediaData = (TopicOpinionMediaData) adapter.getItem(i);
                    if (opinionMediaData != null) {
                        imageArr[i] = opinionMediaData.getPhotoPath();
                    }
                }
            }

            Bundle bundle = new Bundle();
            bundle.putStringArray("KEY_IMAGE_TEXT_LIST", imageArr);
            bundle.putInt("KEY_IMAGE_INDEX", position);
            bundle.putBoolean("KEY_SHOW_DOWNLOAD", false);
            PageSkip.startActivity(mContext, "/news/PhotoBrowPreviewActivity", bundle);
        }
    }

    private void selectMediaType() {
        // Built on first use, then reused with the same listener.
        if (mUploadDialog == null) {
            mUploadDialog = new UploadMediaAssetDialog(mContext, R.style.addMaterialDialog, true);
            mUploadDialog.setOnItemClick(new UploadMediaAssetDialog.OnDialogItemOnClickListener() {
                @Override
                public void onItemClick(int position) {
                    // 0 opens the album, 1 takes a photo, 3 records a video (both after the camera
                    // permission check), and 2 only closes the dialog.
                    switch (position) {
                        case 0:
                            mUploadDialog.dismiss();
                            selectPictureFormAlbum();

                            break;
                        case 1:
                            mUploadDialog.dismiss();
                            judgeCameraPermission(PictureMimeType.ofImage());

                            break;
                        case 2:
                            mUploadDialog.dismiss();

                            break;
                        case 3://点击录视频
                            mUploadDialog.dismiss();
                            judgeCameraPermission(PictureMimeType.ofVideo());
                            break;
                    }
                }
            });
        }
        mUploadDialog.show();
    }

    /**
     * 打开相机
     */
    private void selectPictureFormCamera(int mimeType) {
        // Recordings are limited to 3–60 seconds, and the result comes back to onActivityResult
        // under REQUEST_CAMERA.
        PictureSelector.create(TopicOpinionUploadFragment.this)
                .openCamera(mimeType)
                .videoMaxSecond(60)
                .videoMinSecond(3)
                .compress(true)
                .isGif(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * 打开相册
     */
    private void selectPictureFormAlbum() {
        int maxSelect;
        int maxSelectVideoSelect;
        ArrayList<LocalMedia> mediaArrayList = new ArrayList<>();
        // Media already in the grid, excluding the "add" tile, are passed as the preselection. The
        // picker then returns the whole new selection, which onActivityResult uses to rebuild the
        // grid.
        int count = mAdapter.getItemCount() - 1;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (mAdapter.getItem(i) instanceof TopicOpinionMediaData) {
                    TopicOpinionMediaData mediaData = (TopicOpinionMediaData) mAdapter.getItem(i);
                    if (mediaData != null) {
                        mediaArrayList.add(mediaData.getMediaData());
                    }
                }
            }
        }

        maxSelect = MAX_PHOTO;

        maxSelectVideoSelect = MAX_VIDEO;

        PictureSelector.create(TopicOpinionUploadFragment.this)
                .openGallery(PictureMimeType.ofAll())
                .videoMaxSecond(60)
                .videoMinSecond(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .maxSelectVideoNum(maxSelectVideoSelect)
                .maxSelectPictureNum(maxSelect)
                .isAllSelection(false)
                .selectionMedia(mediaArrayList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void judgeCameraPermission(int mimeType) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions((Activity) mContext);
        }
        // The camera opens only if the permission is granted; a denial shows a toast, and errors
        // are ignored.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            selectPictureFormCamera(mimeType);
                        } else {
                            DZToastUtil.showShort("获取系统相机权限被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    // 初始化视频播放器
    private void initVideoConfig(String originUrl) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Custom cover with its own play button; the cover image is loaded from the same local
        // path that is played.
        View iView = inflater.inflate(R.layout.video_player_cover_layout, null);
        ImageView coverIv = iView.findViewById(R.id.video_player_cover_image);
        ImageView startIv = iView.findViewById(R.id.video_player_cover_start);
        startIv.setImageResource(R.mipmap.ic_upload_video_play);
        startIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGSYVideoPlayer.startPlayLogicJudgeWifi();
            }
        });
        ImageLoader.with(mContext)
                .placeHolder(R.drawable.default_img_bg)
                .load(originUrl)
                .into(coverIv);
        new GSYNewVideoOptionBuilder()
                .setThumbImageView(iView)
                .setUrl(originUrl)
                .setPlayTag(getPlayTag())
                .setPlayPosition(0)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // When playback ends or fails, fullscreen is left first and then every
                        // player is released.
                        if (mGSYVideoPlayer.isIfCurrentIsFullscreen()) {
                            mGSYVideoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (mGSYVideoPlayer.isIfCurrentIsFullscreen()) {
                            mGSYVideoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                })
                .build(mGSYVideoPlayer);
        // The player's back button is hidden; leaving goes through the title bar's cancel button
        // or onBackPressed.
        mGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    private String getPlayTag() {
        return mAdapter.getClass().getSimpleName();
    }

    /**
     * Receives the upload manager's broadcasts for the current batch. Each success appends one
     * result, a batch-wide error sets isUploadFailed, and completion submits the post unless that
     * flag is set.
     */
    public class UploadReceiver extends DefaultTaskReceiver {

        @Override
        public void onTaskAllComplete(List<OssResult> ossResultList) {
            super.onTaskAllComplete(ossResultList);
            // The failure broadcast comes first and has already reported the error.
            if (isUploadFailed) {
                return;
            }
            //获取上传之后返回的数据,进行提交


            String content = mEtInput.getText().toString().trim();
            // Video or pictures is decided from the first result. For a video, the image string is
            // empty, the type is 2, the first result is passed as a single parameter and no list
            // is sent. For pictures, the joined paths, type 1, no single parameter and the full
            // list are sent.
            mPresenter.uploadContent(simpleNews.getId(), content, isVideo(ossResultList) ? "" : submitImgStr, isVideo(ossResultList) ? 2 : 1, isVideo(ossResultList) ? photoResults.get(0) : null, isVideo(ossResultList)?null:photoResults);
        }




        @Override
        public void onTaskAllError(List<OssResult> ossResultList) {
            super.onTaskAllError(ossResultList);
            isUploadFailed = true;
            showMessage(getString(R.string.net_error));
        }

        @Override
        public void onTaskEachSuccess(String taskKey, OssResult ossResult) {
            super.onTaskEachSuccess(taskKey, ossResult);
            // A video's size is read from its first frame. A picture's size comes from its file
            // attributes, or "0" when those can't be read.
            if (PictureMimeType.isVideo(PictureMimeType.fileToType(new File(ossResult.getLocalUrl())))) {
                Bitmap firstFrame = FileAttributeUtil.getFirstFrame(ossResult.getLocalUrl());
                photo_width = String.valueOf(firstFrame.getWidth());
                photo_height = String.valueOf(firstFrame.getHeight());
            } else {
                FileAttributeUtil.PhotoAttribute photoAttr = FileAttributeUtil.getPhotoAttr(mContext, ossResult.getLocalUrl());
                photo_width = photoAttr == null ? "0" : String.valueOf(photoAttr.getWidth());
                photo_height = photoAttr == null ? "0" : String.valueOf(photoAttr.getHeight());
            }

            String imgPath = ossResult.getCompleteResultUrl();

            String noHeaderPath = ossResult.getOssEndPoint() + File.separator
                    + ossResult.getOssBucketName();
            if (!TextUtils.isEmpty(imgPath)) {
                if (imgPath.startsWith(noHeaderPath)) {
                    imgPath = imgPath.substring(noHeaderPath.length());

                }
            }

            // "|" is added only between entries: "" plus "/a" gives "/a", then "/a|/b".
            submitImgStr = submitImgStr + (TextUtils.isEmpty(submitImgStr) ? "" : "|") + imgPath;
            UploadContentPhotoParam uploadContentPhotoParam = new UploadContentPhotoParam();
            uploadContentPhotoParam.width = Integer.valueOf(photo_width);
            uploadContentPhotoParam.height = Integer.valueOf(photo_height);
            uploadContentPhotoParam.src = imgPath;
            photoResults.add(uploadContentPhotoParam);
        }

        @Override
        public void onTaskEachError(String taskKey, OssResult ossResult) {
            // Nothing beyond the base handling; a failed batch is reported through onTaskAllError.
            super.onTaskEachError(taskKey, ossResult);

        }
    }

    //删除视频
    @OnClick(R.id.iv_delete_video)
    public void onClick(View v) {
        // Stops the player if it is playing, removes every item except the trailing "add" tile,
        // forgets the video path, and shows the grid again.
        if (v.getId() == R.id.iv_delete_video) {
            if (mGSYVideoPlayer.isInPlayingState()) {
                mGSYVideoPlayer.release();
            }
            List<SelectedMediaData> mediaDataList = mAdapter.getData();
            // Clearing the sub-list changes the adapter's own backing list, so only the last item,
            // the "add" tile, remains.
            mAdapter.getData().subList(0, mediaDataList.size() - 1).clear();
            mAdapter.notifyDataSetChanged();
            videoPath = null;
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Values other than ENABLE and DISABLE change nothing.
     */
    private void updateViewControl(int flag) {
        if (flag == ENABLE) {
            isEnable = true;
            progressBar.setVisibility(View.GONE);
        } else if (flag == DISABLE) {
            isEnable = false;
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    /**
     * Decided by the first result's local file type alone; a null list counts as pictures.
     */
    private boolean isVideo(List<OssResult> ossResultList) {
        if (ossResultList == null) {
            return false;
        }
        if (PictureMimeType.isVideo(PictureMimeType.fileToType(new File(ossResultList.get(0).getLocalUrl())))) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean onBackPressed() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext);
        }
        // Confirming finishes the activity, and cancelling only closes the dialog.
        confirmDialog.setDigViewTxt("是否取消发布", "", "确定", "取消");
        confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                PageSkip.finishActivity(getActivity());
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();

        // Both branches return true, so this fragment consumes every back press and leaves closing
        // to the dialog.
        if (GSYVideoManager.backFromWindowFull(mContext)) {
            return true;
        }
        return true;
    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {
        // A failed user-info result opens phone login instead of publishing.
        if (result.isSuccess()) {
            // Shows progress before either the text-only post or the upload starts;
            // handleUploadData or showMessage turns it off again.
            updateViewControl(DISABLE);
            // Fewer than two items means only the "add" tile is left; with no video shown either,
            // the text is posted directly and nothing is uploaded.
            if (mAdapter.getItemCount() < 2 && mRlVideoContainer.getVisibility() != View.VISIBLE) {
                mPresenter.uploadContent(simpleNews.getId(), mEtInput.getText().toString().trim());
            } else {
                if (simpleNews != null) {

                    List<String> uploadImgPathList = new ArrayList<>();

                    // A picked video takes priority over the grid and is uploaded alone.
                    if (!TextUtils.isEmpty(videoPath)) {
                        uploadImgPathList.add(videoPath);
                    } else {

                        // The "add" tile has no media and is skipped.
                        for (SelectedMediaData mediaData : mAdapter.getData()) {
                            LocalMedia localMedia = mediaData.getMediaData();
                            if (localMedia != null) {
                                // GIFs and picks without a compressed copy upload the original
                                // file; all others upload the compressed file.
                                if (TextUtils.isEmpty(localMedia.getCompressPath()) || PictureMimeType.isGif(localMedia.getPictureType())) {
                                    uploadImgPathList.add(localMedia.getPath());
                                } else {
                                    uploadImgPathList.add(localMedia.getCompressPath());
                                }
                            }
                        }
                    }
                    // The receiver appends to these during the batch, so they are cleared before
                    // each upload; otherwise a retry would resend the previous paths.
                    submitImgStr = "";
                    photoResults.clear();
                    isUploadFailed = false;
                    mOssUploadManager.executeUpload(uploadImgPathList);
                } else {
                    DZToastUtil.showShort("数据异常");
                }

            }
        } else {
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
        }
    }

    @Override
    public void handleUploadData(DBaseResult data) {
        // Re-enables the controls for any result; only on success does it post the refresh event,
        // show the server message and close the screen.
        updateViewControl(ENABLE);
        if (data != null && data.isSuccess()) {
            EventBus.getDefault().post(new RefreshUploadListEvent(simpleNews.getDisplayMode()));
            DZToastUtil.showShort(data.getMessage());
            DeviceUtils.hideSoftKeyboard(mContext, mEtInput);
            PageSkip.finishActivity(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album and camera results are handled the same way, but only when the result code is OK.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> selectMediaList = PictureSelector.obtainMultipleResult(data);
            if (!selectMediaList.isEmpty()) {
                List<SelectedMediaData> mediaDatas = mAdapter.getData();
                // A single video switches the screen to the player; the grid list is left as it
                // was.
                if (selectMediaList.size() == 1 && selectMediaList.get(0) != null && PictureMimeType.isVideo(selectMediaList.get(0).getPictureType())) {
                    mRecyclerView.setVisibility(View.GONE);
                    mRlVideoContainer.setVisibility(View.VISIBLE);
                    videoPath = selectMediaList.get(0).getPath();
                    initVideoConfig(videoPath);
                } else {
                    // The album returns the full selection, including what was preselected, so the
                    // grid is rebuilt from just the "add" tile. A camera shot is added to the
                    // existing items.
                    if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                        mediaDatas.clear();
                        mediaDatas.add(new TopicOpinionMediaData(1, null));
                    }
                    for (LocalMedia localMedia : selectMediaList) {
                        TopicOpinionMediaData mediaData = new TopicOpinionMediaData(2, localMedia);
                        // Inserting at size−1 keeps the "add" tile last: [add] becomes [A, add],
                        // then [A, B, add].
                        mediaDatas.add(mediaDatas.size() - 1, mediaData);
                    }
                }

                mAdapter.replaceData(mediaDatas);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter errors and batch upload errors arrive here, so the controls are re-enabled
        // first; a null message falls back to the network-error text.
        updateViewControl(ENABLE);
        HToast.showShort(message == null ? getString(R.string.net_error) : message);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if playback was running at pause time and the shared manager still belongs
        // to this screen's tag.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceUtils.hideSoftKeyboard(mContext, mEtInput);
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        // Stored whether or not the tag matches; onResume checks the tag again.
        isPlaying = gsyVideoManager.isPlaying();
        if (isPlaying && gsyVideoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the receiver from hearing broadcasts; players are released only when the shared
        // manager's current tag is this screen's.
        mUploadReceiver.unregister(mContext);
        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
