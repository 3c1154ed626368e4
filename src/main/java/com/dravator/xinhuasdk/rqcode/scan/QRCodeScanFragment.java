/*
 * Runs the scanning screen: it reads a ScanConfig from its arguments, styles the status bar, title
 * bar and scan frame from it, then requests camera permission and starts spotting once it is
 * granted. Decoded text arrives through the QRCodeView.Delegate callbacks. It is returned to the
 * caller as a RESULT_OK intent extra under ScanConfig.KEY_RESULT, and then the host activity
 * finishes. When enabled, a title-bar button opens a gallery picker, and the chosen image is
 * passed to the scan view for decoding. Spotting stops in onStop and restarts in onStart when the
 * permission is held, and the scan view is released in onDestroy.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.rqcode.scan.view.QRCodeScanView;
import com.dravator.xinhuasdk.rqcode.scan.view.QRCodeView;
import com.dravator.xinhuasdk.rqcode.scan.view.ScanView;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.titlebar.CommonTitleBar;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class QRCodeScanFragment extends Fragment implements QRCodeView.Delegate {

    View mStatusBarBackgroundView;
    CommonTitleBar mTitleBar;
    QRCodeScanView mQrCodeScanView;

    /**
     * Set in onCreateView before any init step runs. Every int setting left at 0, and an empty
     * tip, means the view keeps its own default.
     */
    private ScanConfig mScanConfig;

    /**
     * Host context from onAttach, cleared in onDetach. It is cast to Activity for the window, the
     * permission helper and finishing, so the fragment expects an Activity host.
     */
    private Context mContext;
    private RxPermissions mRxPermissions;
    /**
     * Kept so onDestroyView can cancel a pending permission request before the views go away.
     */
    private Disposable mPermissionDisposable;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * The bundle, here the launching intent's extras, becomes the arguments that initBundle reads
     * back.
     */
    public static QRCodeScanFragment newInstance(Bundle bundle) {
        QRCodeScanFragment fragment = new QRCodeScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Must run first because every init step below reads mScanConfig.
        initBundle(getArguments());

        View mRootView = inflater.inflate(R.layout.xinhua_fragment_qrcode_scan, container, false);

        mStatusBarBackgroundView = mRootView.findViewById(R.id.v_status_bar_bg);
        mTitleBar = mRootView.findViewById(R.id.title_bar);
        mQrCodeScanView = mRootView.findViewById(R.id.zxing_scan_view);

        // Order matters: views are looked up before styling, and initScanView sets the delegate
        // before initPermission can start spotting, so results reach this fragment.
        initStatusBar((Activity) mContext);
        initTitleBar();
        initScanView();
        initPermission();

        return mRootView;
    }

    private void initBundle(@Nullable Bundle bundle) {
        // Without arguments, every setting takes its default of zero or null.
        if (bundle == null) {
            mScanConfig = new ScanConfig();
        } else {
            mScanConfig = bundle.getParcelable(ScanConfig.KEY_CONFIG);
        }
    }

    private void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // 内容延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 5.0 及以上直接设置透明状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // 4.4-5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // The window content now extends under the status bar, so this view is sized to the status
        // bar height to fill that strip. The cast requires the view's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams)
                mStatusBarBackgroundView.getLayoutParams();
        mLayoutParams.height = DeviceUtils.getStatuBarHeight(mContext);
        mStatusBarBackgroundView.setLayoutParams(mLayoutParams);
        int mStatusBarBackgroundColor = mScanConfig.getStatusBarBackgroundColor();
        // 0 means no color was set, so the layout's own background stays.
        if (mStatusBarBackgroundColor != 0) {
            mStatusBarBackgroundView.setBackgroundColor(mStatusBarBackgroundColor);
        }

    }


    private void initTitleBar() {

        mTitleBar.setTitleTextColorResource(R.color.white);
        mTitleBar.hideElevation();
        int mTitleBarBackgroundColor = mScanConfig.getTitleBarBackgroundColor();

        // An unset value (0) falls back to a transparent title bar.
        if (mTitleBarBackgroundColor == 0) {
            mTitleBarBackgroundColor = ContextCompat.getColor(mContext, R.color.all_transparent);
        }
        mTitleBar.setTitleBarBackgroundColor(mTitleBarBackgroundColor);

        mTitleBar.setTitle(mScanConfig.getTitle());

        int mBackDrawableId = mScanConfig.getBackDrawable();

        // 0 falls back to the library's own back-button selector.
        if (mBackDrawableId == 0) {
            mBackDrawableId = R.drawable.btn_back_selector;
        }

        mTitleBar.setLeftOnlyImageBtn(mBackDrawableId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The gallery button appears only when the caller enabled it through
        // setShowPictureSelector.
        if (mScanConfig.isShowPictureSelector()) {
            mTitleBar.setRightOnlyTextBtn(R.string.qrcode_picture_selector, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPictureSelector();
                }
            }).setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

    }

    private void openPictureSelector() {
        // Picks a single image from the gallery, with no camera tile, no GIFs and compression on.
        // The result returns to this fragment's onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(QRCodeScanFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initPermission() {
        // The RxPermissions helper is created only while the fragment is attached, then reused,
        // for example by the isGranted check in onStart.
        if (mRxPermissions == null && isAdded()) {
            mRxPermissions = new RxPermissions((Activity) mContext);
        }

        if (mRxPermissions != null) {
            // Granting starts spotting. Refusing closes the screen without setting a result, so
            // the caller gets no KEY_RESULT.
            mPermissionDisposable = mRxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            mQrCodeScanView.startSpotAndShowRect();
                        } else {
                            finishActivity();
                        }
                    });
        }


    }


    private void initScanView() {
        // Each setting is applied only when it is non-zero or non-empty, so unset values leave the
        // ScanView defaults in place.
        ScanView mScanView = mQrCodeScanView.getScanView();

        int mScanWindowWidth = mScanConfig.getScanWindowWidth();

        if (mScanWindowWidth != 0) {
            mScanView.setRectWidth(mScanWindowWidth);
        }
        String mScanTipContent = mScanConfig.getScanTipContent();

        if (!TextUtils.isEmpty(mScanTipContent)) {
            mScanView.setTipText(mScanTipContent);
        }

        int mScanLineColor = mScanConfig.getScanLineColor();

        if (mScanLineColor != 0) {
            mScanView.setScanLineColor(mScanLineColor);
        }

        int mScanLineDrawable = mScanConfig.getScanLineDrawable();

        if (mScanLineDrawable != 0) {
            // The config carries only a resource id, which is decoded into a Bitmap here.
            mScanView.setScanLineBitmap(BitmapFactory.decodeResource(getResources(), mScanLineDrawable));
        }

        int mBorderColor = mScanConfig.getBorderColor();

        if (mBorderColor != 0) {
            mScanView.setBorderColor(mBorderColor);
        }

        int mMaskColor = mScanConfig.getMaskColor();
        if (mMaskColor != 0) {
            mScanView.setMaskColor(mMaskColor);
        }

        int mCornerColor = mScanConfig.getCornerColor();

        if (mCornerColor != 0) {
            mScanView.setCornerColor(mCornerColor);
        }

        int mCornerLength = mScanConfig.getCornerLength();

        if (mCornerLength != 0) {
            mScanView.setCornerLength(mCornerLength);
        }

        int mCornerWidth = mScanConfig.getCornerWidth();
        if (mCornerWidth != 0) {
            // The config's cornerWidth is applied as the corner size.
            mScanView.setCornerSize(mCornerWidth);
        }

        // Registers this fragment to receive scan results and camera errors.
        mQrCodeScanView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode shows a no-code toast and resumes spotting, so the user can try again.
        // Any text ends the screen and is returned to the caller.
        if (TextUtils.isEmpty(result)) {
            HToast.show(R.string.qrcode_no_code);
            mQrCodeScanView.startSpot();
        } else {
            finishActivity(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Shows only a toast; the screen stays open.
        HToast.show(R.string.qrcode_open_camera_error);
    }

    private void finishActivity() {
        finishActivity(null);
    }

    /**
     * Only non-empty content sets RESULT_OK with the text under KEY_RESULT, which
     * QRCodeScanManager.handleScanResult reads. Otherwise the activity finishes without setting a
     * result.
     */
    private void finishActivity(String content) {

        if (!TextUtils.isEmpty(content)) {
            Intent mIntent = new Intent();
            mIntent.putExtra(ScanConfig.KEY_RESULT, content);
            ((Activity) mContext).setResult(Activity.RESULT_OK, mIntent);
        }

        ((Activity) mContext).finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the camera released in onStop once the permission is held.
        if (mRxPermissions != null && mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            mQrCodeScanView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so that spotting and the frame are active only while the screen is
        // visible.
        mQrCodeScanView.stopSpotAndHiddenRect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a late permission answer from calling into views that are being torn
        // down.
        if (mPermissionDisposable != null) {
            mPermissionDisposable.dispose();
            mPermissionDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scan view's resources once the fragment itself is destroyed.
        mQrCodeScanView.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Spotting resumes on any return from the gallery, even when nothing was picked.
            mQrCodeScanView.startSpotAndShowRect();

            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);

            if (mSelectList == null || mSelectList.isEmpty()) {
                return;
            }

            LocalMedia mLocalMedia = mSelectList.get(0);
            if (mLocalMedia != null) {
                // Uses the compressed file when the picker produced one, otherwise the original
                // path; an empty getCompressPath() selects getPath().
                mQrCodeScanView.decodeQRCode(TextUtils.isEmpty(mLocalMedia.getCompressPath()) ? mLocalMedia.getPath() : mLocalMedia.getCompressPath());
            }
        }
    }
}
