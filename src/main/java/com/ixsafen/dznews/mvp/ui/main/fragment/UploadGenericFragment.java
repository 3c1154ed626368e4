/*
 * Builds a form for posting a title, a description and either several pictures or one video under
 * the template of the CarouselNews passed in the arguments, then uploads the media to OSS and
 * submits the post through the presenter. Publishing runs through isDataOk, then a user check via
 * the presenter, then handleUserData. That step either submits text alone or starts an
 * OssUploadManager batch. The inner UploadReceiver collects each uploaded file's trimmed URL and
 * size and calls uploadContent when the batch completes; the result returns in handleUploadData.
 * imgStr is shared by the picker result, the grid adapter and the upload step, and is built with a
 * placeholder entry last. initData must run before publishing because it builds the upload manager
 * and registers the receiver, which onDestroy unregisters.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.FileAttributeUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.PolicyOssObjectKeyCreator;
import com.ixsafen.dznews.app.util.PolicyOssSTSAuthDecoder;
import com.ixsafen.dznews.app.util.PolicyOssSTSAuthRequest;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.event.RefreshUploadListEvent;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.FreeToShootTypeAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.SelectedMediaAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.SubmitPhotoAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.SubmitPhotoEntity;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.UploadMediaAssetDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * pro: 上传内容 实现ui
 */
public class UploadGenericFragment extends HBaseTitleFragment<UploadContentPresenter> implements
        UploadContentContract.View {
    /**
     * Arguments for updateViewControl; any other value leaves the form as it is.
     */
    private static final int ENABLE = 0;
    private static final int DISABLE = 1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_description)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_type)
    RecyclerView rlType;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fl_free_shoot_type)
    FrameLayout flFreeShootTypeContainer;
    @BindView(R.id.gsy_video_player)
    LiveGSYVideoPlayer mGSYVideoPlayer;
    @BindView(R.id.quiz_input_titleNumTips)
    TextView textView_titleNumTips;
    @BindView(R.id.quiz_input_contentNumTips)
    TextView textView_contentNumTips;
    @BindView(R.id.rl_video_container)
    RCRelativeLayout mRlVideoContainer;
    /**
     * Remote paths of the files uploaded in the current batch, joined with "|" in the order their
     * success callbacks arrive. It is reset in handleUserData before each batch and sent as the
     * image string for picture posts.
     */
    private String submitImgStr = "";
    // Set when a file of the current upload failed; the post is then not sent.
    private boolean isUploadFailed = false;
    /**
     * Category id sent with the post. The type grid's selection sets it from type_id_list, and an
     * empty value is sent as "0".
     */
    private String mSelectTypeId = "0";
    /**
     * Size of the last uploaded file as text, written in onTaskEachSuccess just before it is
     * parsed into an UploadContentPhotoParam.
     */
    private String photo_width;
    private String photo_height;
    private SubmitPhotoAdapter adapter;
    /**
     * One entry per successfully uploaded file, with its trimmed URL and size. Picture posts send
     * the whole list; video posts send only the first entry.
     */
    private List<UploadContentPhotoParam> photoResults = new ArrayList<>();
    /**
     * Grid contents: media entries followed by a placeholder entry of type 1 with no media. New
     * media are inserted at size() - 1 so the placeholder stays after them.
     */
    private ArrayList<SubmitPhotoEntity> imgStr = new ArrayList<>();
    /**
     * Filled in parallel by handleTypeListData, so a position in the type grid, which shows
     * type_key_list, indexes the matching id here.
     */
    private List<String> type_id_list = new ArrayList<>();  //类型
    private List<String> type_key_list = new ArrayList<>();
    private RxPermissions rxPermissions;
    private UploadMediaAssetDialog mUploadDialog;
    private FreeToShootTypeAdapter typeAdapter;
    private CarouselNews mCarouselNews;
    private ConfirmDialog dialog;
    private UploadReceiver mUploadReceiver;
    private OssUploadManager mOssUploadManager;
    private boolean needTitleBar;
    /**
     * Also serves as the minimum media count. Because the placeholder is counted, imgStr needs at
     * least MIN_TITLE + 1 entries, for example 2 for a single picture.
     */
    private int MIN_TITLE = 1;
    private int MIN_CONTEXT = 1;
    /**
     * These limits drive the counter text and a toast only; nothing here cuts the input to them.
     */
    private final int MAX_TITLE = 30;
    private final int MAX_CONTEXT = 200;

    /**
     * False from updateViewControl(DISABLE) until updateViewControl(ENABLE); read through
     * getIsEnable.
     */
    private boolean isEnable = true;
    /**
     * Cleared when publish is pressed and set again by handleUserData or
     * updateViewControl(ENABLE), so a second tap cannot start a second submission meanwhile.
     */
    private boolean isRightEnable = true;   //防止用户快速点击多次

    /**
     * Captured in onPause so onResume only resumes playback that was running when the fragment
     * paused.
     */
    private boolean isPlaying = false;

    /**
     * Only the CarouselNews is stored, so initBundle falls back to true for NeedTitleBar and a
     * fragment built here shows the title bar.
     */
    public static UploadGenericFragment newInstance(CarouselNews carouselNews) {
        UploadGenericFragment fragment = new UploadGenericFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CarouselNews", carouselNews);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter; the module receives this fragment as the contract view that the
        // presenter calls back.
        DaggerUploadContentComponent.builder().appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (null != bundle) {
            // If the key is missing the default is true. With a null bundle, needTitleBar stays
            // false and mCarouselNews stays null.
            needTitleBar = bundle.getBoolean("NeedTitleBar", true);
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();

        //非自由拍模板隐藏类别, TUPL002 模板隐藏图片列表
        if (!mCarouselNews.getTemplate().equals("TUPL006")) {
            // Every template check calls equals on getTemplate(), so mCarouselNews and its
            // template must be non-null here and in the later checks.
            flFreeShootTypeContainer.setVisibility(View.GONE);
        }
        if (mCarouselNews.getTemplate().equals("TUPL002")) {
            recyclerView.setVisibility(View.GONE);
        }

        etTitle.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts trimmed text, so leading and trailing spaces are ignored: "  ab " shows
                // 2/30. The toast repeats on each change while the length is at or above the
                // limit.
                int textLength = s.toString().trim().length();
                textView_titleNumTips.setText(textLength + "/" + MAX_TITLE);
                if (textLength >= MAX_TITLE) {
                    DZToastUtil.showShort("标题长度为" + MAX_TITLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textLength = s.toString().trim().length();
                textView_contentNumTips.setText(textLength + "/" + MAX_CONTEXT);
                if (textLength >= MAX_CONTEXT) {
                    DZToastUtil.showShort("内容长度为" + MAX_CONTEXT);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Created once and reused by onBackPressed, which resets its text and listener on each
        // use.
        dialog = new ConfirmDialog(mContext);

        typeAdapter = new FreeToShootTypeAdapter(mContext);
        typeAdapter.setOnSelectListener(new FreeToShootTypeAdapter.OnSelectListener() {
            @Override
            public void onSelect(int adapterPosition) {
                // The adapter position indexes type_id_list because both lists were filled in the
                // same order.
                mSelectTypeId = type_id_list.get(adapterPosition);
            }
        });
        rlType.setLayoutManager(new GridLayoutManager(mContext, 4));
        rlType.setAdapter(typeAdapter);


        //设置图片布局
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.white).sizeResId(R.dimen.size_5).showLastDivider().build());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.white).sizeResId(R.dimen.size_5).showLastDivider().build());
        // Four thumbnails per row. The grid does not scroll itself and lets the page scroll
        // instead.
        recyclerView.setLayoutManager(new CantScrollGridLayoutManager(mContext, 4));

        // The trailing placeholder acts as the add button: a tap on the last item opens the media
        // picker.
        imgStr.add(new SubmitPhotoEntity(1, null));
        adapter = new SubmitPhotoAdapter();
        adapter.replaceData(imgStr);
        adapter.setOnItemDeleteListener(new SelectedMediaAdapter.OnItemDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Only positions inside imgStr are removed; a position at or past its end is
                // ignored.
                if (position < imgStr.size()) {
                    imgStr.remove(position);
                }
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, index) -> {
                    //选择图片
                    if (index == baseQuickAdapter.getItemCount() - 1) {
                        selectMediaType();
                    } else {
                        //点击查看图片高清大图
                        String[] data = new String[baseQuickAdapter.getItemCount() - 1];
                        for (int i = 0; i <= baseQuickAdapter.getItemCount() - 2; i++) {
                            Object object = baseQuickAdapter.getItem(i);
                            if (object instanceof SubmitPhotoEntity) {
                                SubmitPhotoEntity submitPhotoEntity = (SubmitPhotoEntity) baseQuickAdapter.getItem(i);
                                if (submitPhotoEntity != null) {
                                    data[i] = submitPhotoEntity.getPhotoPath();
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("KEY_IMAGE_TEXT_LIST", data);
                        bundle.putInt("KEY_IMAGE_INDEX", index);
                        //不显示下载
                        bundle.putBoolean("KEY_SHOW_DOWNLOAD", false);
                        PageSkip.startActivity(mContext, "/news/PhotoBrowPreviewActivity", bundle);
                    }
                }
        );
        recyclerView.setAdapter(adapter);
    }

    /**
     * With the bar shown, the right button publishes. Without it, the bar and its divider are
     * hidden and no publish button exists in this fragment.
     */
    private void setTitleBar() {
        if (needTitleBar) {
            mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
            mTitleBar.setLeftBtnOnClickListen(view -> onBackPressed());
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(mContext));
            mTitleBar.setRightBtnOnlyText("发布");
            mTitleBar.setRightBtnTextColor(Color.WHITE);
            mTitleBar.setRightBtnOnClickListen(view -> {
                // Validation runs before the user check. Only after isDataOk passes is the button
                // locked and getUserInfo called, and its reply arrives in handleUserData.
                if (isRightEnable && isDataOk()) {
                    DeviceUtils.hideSoftKeyboard(mContext, etTitle);
                    isRightEnable = false;
                    mPresenter.getUserInfo();
                }
            });
        } else {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only TUPL006 loads categories, which matches initWidget showing the type grid only for
        // that template.
        if (mCarouselNews.getTemplate().equals("TUPL006")) {
            mPresenter.getTypeListData();
        }
        //自行初始化
        mOssUploadManager = OssUploadManager
                .newBuilder(mContext)
                .ossSTSAccessUrl(DUtils.getAppDomainUri(mContext) + File.separator + "Service/MainBizSvr.svc/GetStsToken")
                .ossSTSAuthRequest(new PolicyOssSTSAuthRequest(mContext))
                .ossSTSAuthDecoder(new PolicyOssSTSAuthDecoder())
                .ossEndPoint("http://oss-cn-hangzhou.aliyuncs.com")
                .ossBucketNameValueCreator(new KeyConfigValueCreator() {
                    @Override
                    public String valueCreate(String filePath) {
                        // Files that PictureMimeType reports as video go to the video bucket;
                        // everything else goes to the regular upload bucket.
                        return PictureMimeType.isVideo(PictureMimeType.fileToType(new File(filePath))) ? DUtils.getUploadVideoBucket(mContext) : DUtils.getUploadBucket(mContext);
                    }
                })
                .ossObjectKeyValueCreator(new PolicyOssObjectKeyCreator(DUtils.getUploadRoot(mContext)))
                .enableNotification(false).builder();
        // The receiver feeds upload results back to this fragment and stays registered until
        // onDestroy.
        mUploadReceiver = new UploadReceiver();
        mUploadReceiver.register(mContext);


    }

    //数据正确性校验
    private boolean isDataOk() {
        // Checks run in order (category, title, text, media). The first failure shows its toast
        // and returns false.
        String mEtTitleText = etTitle.getText().toString().trim();
        String mEtContentText = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(mSelectTypeId) && mCarouselNews.getTemplate().equals("TUPL006")) {
            DZToastUtil.showShort("请选择内容类型");
            return false;
        } else if (TextUtils.isEmpty(mEtTitleText)) {
            DZToastUtil.showShort("请输入标题");
            return false;
        } else if (TextUtils.isEmpty(mEtContentText)) {
            DZToastUtil.showShort("请输入内容");
            return false;
        } else if ((mCarouselNews.getTemplate().equals("TUPL001") || mCarouselNews.getTemplate().equals("TUPL006")) &&
                (imgStr == null || imgStr.size() < MIN_TITLE + 1)) {
            DZToastUtil.showShort("请选择您要上传的照片");
            return false;
        }
        return true;
    }


    //图片选择的对话框
    private void selectMediaType() {
        // The dialog is built once. The flag is true for TUPL004 and TUPL003, the same templates
        // whose album picker offers all media instead of images only.
        if (null == mUploadDialog) {
            boolean has = mCarouselNews.getTemplate().equals("TUPL004") || mCarouselNews.getTemplate().equals("TUPL003");

            mUploadDialog = new UploadMediaAssetDialog(mContext, R.style.addMaterialDialog, has);
            mUploadDialog.setOnItemClick(index -> {
                // Index 0 opens the album, 1 the camera for a photo, 3 the camera for a video, and
                // 2 only closes the dialog.
                switch (index) {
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
                    case 3:
                        mUploadDialog.dismiss();
                        judgeCameraPermission(PictureMimeType.ofVideo());
                        break;
                    default:
                        break;
                }
            });
        }
        mUploadDialog.show();
    }

    //左上角返回键
    @Override
    public boolean onBackPressed() {
        // Always returns true, so back is consumed; the activity closes only when the user
        // confirms.
        dialog.setDigViewTxt("是否取消发布", "", "确定", "取消");
        dialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                PageSkip.finishActivity(getActivity());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Camera permission is requested on every call. When granted, the camera opens for the given
     * media type; a denial shows a toast, and errors are ignored.
     */
    private void judgeCameraPermission(int index) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions((Activity) mContext);
        }
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            selectPictureFormCamera(index);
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

    /**
     * Request code 909 marks a camera result for onActivityResult, where it is appended to the
     * current media instead of replacing them. Videos are limited to 1 to 60 seconds.
     */
    private void selectPictureFormCamera(int type) {
        PictureSelector.create(this)
                .openCamera(type)
                .videoMaxSecond(60)
                .videoMinSecond(1)
                .compress(true)
                .isGif(true)
                .forResult(909);
    }

    private void selectPictureFormAlbum() {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // The count excludes the placeholder, so the current media are passed to the picker as its
        // preselection. An album result (188) then replaces the grid contents in onActivityResult.
        int size = adapter.getItemCount() - 1;
        if (size > 0) {
            //已选中的媒体
            for (int i = 0; i <= size - 1; i++) {
                Object object = adapter.getItem(i);
                if (object instanceof SubmitPhotoEntity) {
                    SubmitPhotoEntity submitPhotoEntity = (SubmitPhotoEntity) adapter.getItem(i);
                    if (submitPhotoEntity != null) {
                        selectList.add(submitPhotoEntity.getMediaData());
                    }
                }
            }
        }
        PictureSelector.create(this)
                .openGallery(mCarouselNews.getTemplate().equals("TUPL004") || mCarouselNews.getTemplate().equals("TUPL003") ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .videoMaxSecond(60)
                .videoMinSecond(1)
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .maxSelectNum(9)
                .maxSelectVideoNum(1)
                .selectionMedia(selectList)
                .forResult(188);
    }

    @Override
    public void handleTypeListData(List<DepQuizTypeData> depQuizTypeData) {
        // Ids and keys are appended in the same order so each grid position maps to its id. The
        // lists are not cleared first.
        for (DepQuizTypeData dep : depQuizTypeData) {
            type_id_list.add(dep.getDataValue());
            type_key_list.add(dep.getDataKey());
        }
        typeAdapter.replaceData(type_key_list);
    }

    //内容提交结果回调
    @Override
    public void handleUploadData(DBaseResult data) {
        // The form is unlocked before the result is checked. On a null or unsuccessful result the
        // page stays open with the entered data.
        updateViewControl(ENABLE);
        if (data != null) {
            if (data.isSuccess()) {
                // On success, listeners for this template are told to refresh their upload lists,
                // the message is shown, and the page closes.
                EventBus.getDefault().post(new RefreshUploadListEvent(mCarouselNews.getTemplate()));
                DZToastUtil.showShort(data.getMessage());
                DeviceUtils.hideSoftKeyboard(mContext, etTitle);
                PageSkip.finishActivity(getActivity());
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_upload_generic;
    }

    /**
     * Receives the upload manager's broadcasts: one call per uploaded or failed file, then one for
     * the finished batch or for a failed batch.
     */
    public class UploadReceiver extends DefaultTaskReceiver {
        @Override
        public void onTaskEachSuccess(String cid, OssResult result) {
            super.onTaskEachSuccess(cid, result);
            // A video's size comes from its first frame. A picture's size comes from its file
            // attributes, or "0" by "0" when those cannot be read.
            if (PictureMimeType.isVideo(PictureMimeType.fileToType(new File(result.getLocalUrl())))) {
                Bitmap bitmap = FileAttributeUtil.getFirstFrame(result.getLocalUrl());
                photo_width = String.valueOf(bitmap.getWidth());
                photo_height = String.valueOf(bitmap.getHeight());
            } else {
                FileAttributeUtil.PhotoAttribute photoAttribute = FileAttributeUtil.getPhotoAttr(mContext, result.getLocalUrl());
                photo_width = photoAttribute == null ? "0" : String.valueOf(photoAttribute.getWidth());
                photo_height = photoAttribute == null ? "0" : String.valueOf(photoAttribute.getHeight());
            }
            String completeImageUrl = result.getCompleteResultUrl();
            // Strips the endpoint and bucket so only the object path is kept:
            // "endpoint/bucket/dir/a.jpg" becomes "/dir/a.jpg". URLs without that prefix are kept
            // whole.
            String endPointAndBucket = result.getOssEndPoint() + File.separator + result.getOssBucketName();
            if (!TextUtils.isEmpty(completeImageUrl) && completeImageUrl.startsWith(endPointAndBucket)) {
                completeImageUrl = completeImageUrl.substring(endPointAndBucket.length());
            }
            // The separator is added only after the first path: "" becomes "/a.jpg", then
            // "/a.jpg|/b.jpg".
            submitImgStr = submitImgStr + (TextUtils.isEmpty(submitImgStr) ? "" : "|") + completeImageUrl;
            UploadContentPhotoParam photoResult = new UploadContentPhotoParam();
            photoResult.width = Integer.valueOf(photo_width);
            photoResult.height = Integer.valueOf(photo_height);
            photoResult.src = completeImageUrl;
            photoResults.add(photoResult);
        }


        @Override
        public void onTaskEachError(String cid, OssResult result) {
            super.onTaskEachError(cid, result);
        }

        @Override
        public void onTaskAllComplete(List<OssResult> results) {
            super.onTaskAllComplete(results);
            // The failure broadcast comes first and has already re-enabled the form.
            if (isUploadFailed) {
                return;
            }
            //提交信息
            String mEtTitleText = etTitle.getText().toString().trim();
            String mEtContentText = etContent.getText().toString().trim();

            // Post type 2 is a video and 1 is pictures; handleUserData uses 0 for text-only posts.
            // A video post sends an empty image string and its first size entry, while a picture
            // post sends the joined paths and the full size list.
            mPresenter.uploadContent(mCarouselNews.getId(), isVideo(results) ? 2 : 1,
                    TextUtils.isEmpty(mSelectTypeId) ? "0" : mSelectTypeId, mEtTitleText, mEtContentText,
                    isVideo(results) ? "" : submitImgStr,
                    isVideo(results) ? photoResults.get(0) : null, isVideo(results) ? null : photoResults);
        }

        @Override
        public void onTaskAllError(List<OssResult> results) {
            super.onTaskAllError(results);
            // Marks the batch as failed so onTaskAllComplete skips submission. The form is then
            // unlocked so the user can publish again.
            isUploadFailed = true;
            updateViewControl(ENABLE);
            DZToastUtil.showShort(getString(R.string.net_error));
        }
    }

    /**
     * Builds a cover view with a play button and loads a thumbnail from the local video path into
     * it. The player is set up with this fragment's play tag, and it releases all videos when
     * playback ends, fullscreen closes, or playback fails.
     */
    private void initVideoConfig(String videoP) {
        View imageView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
        ImageView imgCover = imageView.findViewById(R.id.video_player_cover_image);
        ImageView start = imageView.findViewById(R.id.video_player_cover_start);

        mGSYVideoPlayer.setFullScreenPlay(true);

        //封面上的播放按钮
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGSYVideoPlayer.startPlayLogic();
            }
        });
        //加载封面
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(videoP).scale(4).into(imgCover);
        new GSYNewVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoP)
                .setPlayTag(getPlayTag())
                .setPlayPosition(0)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Leaves fullscreen before releasing so the player is not left in the
                        // fullscreen window.
                        if (mGSYVideoPlayer.isIfCurrentIsFullscreen()) {
                            mGSYVideoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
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

        //隐藏返回键
        mGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * The class's simple name, so every instance shares one tag. It is compared with the global
     * GSYVideoManager's tag to tell whether the playing video belongs here.
     */
    private String getPlayTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if a video was playing at pause and the manager's current tag is this
        // fragment's.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onResume();
        }
    }


    @OnClick({R.id.iv_delete_video})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_delete_video) {
            // Playback is stopped before the video entry is removed from imgStr.
            if (mGSYVideoPlayer.isInPlayingState()) {
                mGSYVideoPlayer.release();
            }
            // This keeps only the trailing placeholder of imgStr and clears everything before it,
            // then shows the grid again instead of the player.
            imgStr.subList(0, imgStr.size() - 1).clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            mRlVideoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> mLiveListData) {

    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {

    }


    @Override
    public void handleUserData(DBaseResult<DUser> data) {
        // A failed user lookup opens phone login. Either way the publish button becomes usable
        // again.
        if (!data.isSuccess()) {
            isRightEnable = true;
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);

        } else {
            //提交信息
            isRightEnable = true;
            // Only the placeholder is present, so the post is sent at once as type 0 with no media
            // and no upload.
            if (imgStr == null || imgStr.size() < MIN_TITLE + 1) {
                mPresenter.uploadContent(mCarouselNews.getId(), 0, TextUtils.isEmpty(mSelectTypeId) ? "0" : mSelectTypeId, etTitle.getText().toString().trim(), etContent.getText().toString().trim(), "", null, null);
            } else {
                //上传
                if (mCarouselNews != null) {
                    // The form stays locked until handleUploadData or onTaskAllError unlocks it.
                    updateViewControl(DISABLE);
                    List<String> filePaths = new ArrayList<>();
                    for (SubmitPhotoEntity submitPhotoEntity : imgStr) {
                        LocalMedia localMedia = submitPhotoEntity.getMediaData();
                        if (localMedia != null) {
                            // Videos and non-GIF pictures use the compressed file when one exists.
                            // GIFs always upload the original path. Entries without media, such as
                            // the placeholder, are skipped.
                            if (PictureMimeType.isVideo(localMedia.getPictureType())) {
                                if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    filePaths.add(localMedia.getPath());
                                } else {
                                    filePaths.add(localMedia.getCompressPath());
                                }

                            } else {
                                if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    filePaths.add(localMedia.getPath());
                                } else {
                                    if (PictureMimeType.isGif(localMedia.getPictureType())) {
                                        filePaths.add(localMedia.getPath());
                                    } else {
                                        filePaths.add(localMedia.getCompressPath());
                                    }
                                }

                            }
                        }
                    }

                    // Per-batch state is reset before executeUpload so the receiver's callbacks
                    // build results for this batch only.
                    submitImgStr = "";
                    photoResults.clear();
                    isUploadFailed = false;
                    mOssUploadManager.executeUpload(filePaths);
                } else {
                    DZToastUtil.showShort("数据异常");
                }
            }
        }
    }

    /**
     * DISABLE shows the progress bar, clears both flags and disables the grid; ENABLE reverses
     * each of these.
     */
    private void updateViewControl(int which) {
        if (which == ENABLE) {
            isEnable = true;
            progressBar.setVisibility(View.GONE);
            isRightEnable = true;
            recyclerView.setEnabled(true);
        } else if (which == DISABLE) {
            isEnable = false;
            progressBar.setVisibility(View.VISIBLE);
            isRightEnable = false;
            recyclerView.setEnabled(false);
        }
    }

    public boolean getIsEnable() {
        return isEnable;
    }


    //上传单视频时使用
    private boolean isVideo(List<OssResult> results) {
        if (results == null) {
            return false;
        } else {
            return PictureMimeType.isVideo(PictureMimeType.fileToType(new File(results.get(0).getLocalUrl())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful album (188) and camera (909) results are handled.
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && selected.size() >= 1) {
                //判断是不是视频
                if (selected.size() == 1 && selected.get(0) != null && PictureMimeType.isVideo(selected.get(0).getPictureType())) {
                    imgStr.subList(0, imgStr.size() - 1).clear();
                    recyclerView.setVisibility(View.GONE);
                    mRlVideoContainer.setVisibility(View.VISIBLE);
                    SubmitPhotoEntity submitPhotoEntity = new SubmitPhotoEntity(selected.get(0));
                    imgStr.add(imgStr.size() - 1, submitPhotoEntity);
                    initVideoConfig(selected.get(0).getPath());
                } else {
                    // An album result replaces the current media because the picker was given them
                    // as preselection; a camera result is appended. For example, 2 photos plus a
                    // new album pick of 3 gives 4 entries, and a camera photo added to 2 photos
                    // also gives 4.
                    if (imgStr.size() > 1 && requestCode == 188) {
                        imgStr.clear();
                        imgStr.add(new SubmitPhotoEntity(1, null));
                    }
                    for (LocalMedia localMedia : selected) {
                        SubmitPhotoEntity submitPhotoEntity = new SubmitPhotoEntity(2, localMedia);
                        imgStr.add(imgStr.size() - 1, submitPhotoEntity);
                    }


                    adapter.replaceData(imgStr);
                }

            }
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The form is locked and the message is shown, or the network error text when the message
        // is null.
        updateViewControl(DISABLE);
        HToast.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String message) {
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard, then records whether the global player is playing. The player is
        // paused only when its tag is this fragment's.
        DeviceUtils.hideSoftKeyboard(mContext, etContent);
        GSYVideoManager videoManager = GSYVideoManager.instance();
        isPlaying = videoManager.isPlaying();
        if (isPlaying && videoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so broadcasts stop reaching this fragment once
        // it is destroyed.
        mUploadReceiver.unregister(mContext);
    }
}
