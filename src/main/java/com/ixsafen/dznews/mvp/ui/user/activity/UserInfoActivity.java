/*
 * Shows the user's avatar, nickname and phone, and opens pages to change them. Each onResume asks
 * the presenter for user info, so coming back from an edit page refreshes the views through
 * handleUserInfo. For the avatar, a dialog offers album or camera through PictureSelector; both
 * crop to a square, compress and return with request code 188. onActivityResult sends the chosen
 * file path to the presenter for upload. On success a new avatar signature is stored and user info
 * is requested again, so Glide loads the new image rather than a cached one.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.UpDataUserHeadDialog;

import java.util.List;

/**
 * 个人中心-用户信息设置
 */
@Route(path = "/user/UserInfoActivity")
public class UserInfoActivity extends HBaseTitleActivity<UserInfoPresenter> implements View.OnClickListener, UserInfoContract.View {
    /**
     * Package-private bound views, assigned by UserInfoActivity_ViewBinding from these ids and
     * null before binding.
     */
    @BindView(R.id.rlModifyUserHead)
    RelativeLayout rlModifyUserHead;
    @BindView(R.id.rlModifyUserNickName)
    RelativeLayout rlModifyUserNickName;
    @BindView(R.id.rlModifyUserPhone)
    RelativeLayout rlModifyUserPhone;
    @BindView(R.id.rlModifyUserPwd)
    RelativeLayout rlModifyUserPwd;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Created on the first avatar tap and reused afterwards; its item listener is replaced on
     * every show.
     */
    private UpDataUserHeadDialog userHeadDialog;

    /**
     * Passed to selectPicture, where any value other than TYPE_ALBUM opens the camera.
     */
    public static int TYPE_ALBUM = 0;//相册
    public static int TYPE_CAMERA = 1;//相机

    /**
     * Injection sets mPresenter, which onResume and the result handling call directly.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // All four rows route their clicks to onClick below.
        rlModifyUserHead.setOnClickListener(this);
        rlModifyUserNickName.setOnClickListener(this);
        rlModifyUserPhone.setOnClickListener(this);
        rlModifyUserPwd.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing is loaded here; user info is fetched in onResume instead.
        super.initData(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Edit pages are opened by route path with no extras; a click from any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.rlModifyUserHead://显示修改头像的diallog

                showModifyUserHeadDialog();
                break;
            case R.id.rlModifyUserNickName://跳转到修改昵称的界面
                PageSkip.startActivity(this, "/user/ModifyUserNameActivity", null);
                break;
            case R.id.rlModifyUserPhone://跳转到修改手机号的界面
                PageSkip.startActivity(this, "/user/ModifyPhoneActivity", null);

                break;
            case R.id.rlModifyUserPwd://跳转到修改密码的界面
                PageSkip.startActivity(this, "/user/ModifyPwdActivity", null);
                break;
        }
    }

    /**
     * 显示修改头像的dialog
     */
    private void showModifyUserHeadDialog() {
        if (userHeadDialog == null) {
            userHeadDialog = new UpDataUserHeadDialog(this);
        }
        // The dialog cannot be cancelled, so it closes only through an item. Item 0 picks from the
        // album, 1 from the camera and 2 just dismisses; any other index leaves it open.
        userHeadDialog.setCancelable(false);
        userHeadDialog.setOnItemClick(new UpDataUserHeadDialog.OnDialogItemOnClickListener() {
            @Override
            public void onItemClick(int which) {
                if (which == 0) {
                    selectPicture(TYPE_ALBUM);
                    userHeadDialog.dismiss();
                } else if (which == 1) {
                    selectPicture(TYPE_CAMERA);
                    userHeadDialog.dismiss();
                } else if (which == 2) {
                    userHeadDialog.dismiss();
                }
            }
        });
        // The visibility check keeps a fast double tap from showing it twice.
        if (!userHeadDialog.isShowing()) {
            userHeadDialog.show();
        }
    }

    /**
     * @param type 选择图片
     */
    private void selectPicture(int type) {
        if (type == TYPE_ALBUM) {
            selectPictureFormAlbum();
        } else {
            selectPictureFormCamera();
        }
    }

    /**
     * 从相册 选择图片
     */
    private void selectPictureFormAlbum() {
        // Gallery pick: one image, four per row, with preview and no camera button. It crops 1:1
        // at 200 by 200, compresses, and returns to onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .cropWH(200, 200)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 拍照选择图片
     */
    private void selectPictureFormCamera() {
        // Camera capture saved as .png with the same square crop and compression, reusing code 188
        // so one branch handles both sources.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//.ofImage()、.ofVideo()、.ofAudio()
                .imageFormat(".png")
                .enableCrop(true)// 是否裁剪 true or false
                .cropWH(200, 200)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Selection is single, so the first item is the chosen picture.
                    LocalMedia localMedia = selectList.get(0);
                    // Uses the compressed file when compression produced one, otherwise the
                    // original path.
                    String imageFilePath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    // A successful upload comes back through handleUpdateUserHeadSuccess.
                    mPresenter.upDateUserHead(imageFilePath);
                    break;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The message is checked to be non-null before it is shown as a short toast.
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    /**
     * Loading, navigation and finish requests from the presenter have no effect here.
     */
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

    /**
     * 处理用户信息  UserInfo
     */
    @Override
    public void handleUserInfo(final DUser userInfo) {
        // Each field falls back to an empty string when userInfo is null or the value is empty, so
        // the views are overwritten rather than keeping stale text.
        String userHead = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            userHead = userInfo.getAvatar();
        }
        String nickName = "";

        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsername())) {
            nickName = userInfo.getUsername();
        }
        String phone = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
            phone = userInfo.getMobile();
        }

        // The signature is part of Glide's cache key. With disk caching off, a changed signature
        // forces a fresh load even when the avatar URL is the same; after an upload to the same
        // URL, the new signature makes the next load skip the memory cache.
        long userHeadImageSignature = DUtils.getUserHeadImageSignature(this);

        GlideApp.with(this)
                .load(userHead)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(userHeadImageSignature))
                .placeholder(R.mipmap.usermine_head_default)
                .into(ivHead);
        tvNickName.setText(nickName);
        tvPhone.setText(phone);
    }

    /**
     * 处理更新用户头像成功 回调
     */
    @Override
    public void handleUpdateUserHeadSuccess() {

        // The signature is updated before re-requesting user info, so the following handleUserInfo
        // load uses the new cache key.
        DUtils.setUserHeadImageSignature(this);

        mPresenter.getUserInfo();
    }

    /**
     * Name, phone, password and score results are not handled on this screen.
     */
    @Override
    public void handleUpdateUserNameSuccess() {


    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    @Override
    public void handleUpdatePwdSucccess() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible, including on return from the edit pages.
        mPresenter.getUserInfo();
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this screen.
                finish();
            }
        });
        mTitleBar.setTitle(R.string.person_setting);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void handleUserScoreSuccess(UserScoreData userScoreData) {

    }

}
