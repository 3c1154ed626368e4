/*
 * Fetches a third-party user's profile through Umeng. A progress dialog is shown while the request
 * runs. Once data arrives, the authorization is removed and uid, name, avatar URL and a platform
 * code are passed to the registered listener. Failure and cancellation only close the dialog and
 * show a toast. The listener is read when the result arrives, so it must be set before the request
 * finishes.
 */
package com.ixsafen.dznews.app.util.share;

import android.app.Activity;
import android.app.ProgressDialog;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.utils.HDialogHelper;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;

import java.util.Map;

/**
 * 类描述：友盟第三方授权登录
 */


public class UmengOauthUtil {

    /**
     * Package-private and may be null; when it is null, a completed profile is discarded.
     */
    OnOauthCompleteListener listener;
    private Activity mContext;
    private ProgressDialog mDialog;

    public UmengOauthUtil(Activity context) {
        this.mContext = context;
    }

    public void getInfo(final UMShareAPI umShareAPI, final SHARE_MEDIA mPlatform) {
        umShareAPI.getPlatformInfo(mContext, mPlatform, new UMAuthListener() {

            @Override
            public void onStart(final SHARE_MEDIA platform) {
                // A new dialog is created for each request and replaces the previous one in
                // mDialog.
                mDialog = HDialogHelper.getProgressDialog(mContext);
                mDialog.show();
            }

            @Override
            public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The dialog is closed first in all three outcomes, so it never outlives the
                // request.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                // Null data ends the flow: no authorization is removed and the listener is not
                // called.
                if (data == null) {
                    DZToastUtil.showShort(R.string.get_info_failure);
                    return;
                }
                // 删除授权，完成获取信息后需要删除授权
                umShareAPI.deleteOauth(mContext, platform, new UMAuthListener() {

                    // All four callbacks of the removal listener are empty, so the profile is
                    // delivered whether or not removing the authorization succeeds.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action,
                                           Map<String, String> data) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action,
                                        Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {

                    }
                });
                // 将第三方用户信息回调给监听者
                String uid = data.get("uid");
                String name = data.get("name");
                String iconurl = data.get("iconurl");
                // Platforms other than SINA, WEIXIN and QQ keep type 0. For example, WEIXIN gives
                // 3004.
                int third_type = 0;
                if (platform == SHARE_MEDIA.SINA) {
                    third_type = 3003;
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    third_type = 3004;
                } else if (platform == SHARE_MEDIA.QQ) {
                    third_type = 3002;
                }
                if (listener != null) {
                    listener.onComplete(uid, name, iconurl, third_type);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                DZToastUtil.showShort(R.string.get_info_failure);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                DZToastUtil.showShort(R.string.get_info_cancel);
            }
        });

    }


    public void setOnCompleteListener(OnOauthCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnOauthCompleteListener {
        void onComplete(String uid, String name, String iconurl, int third_type);
    }
}
