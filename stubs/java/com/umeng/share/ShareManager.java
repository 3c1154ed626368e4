/*
 * Builds a ShareAction from the builder's activity, platform list and listener. In this stub, the
 * share data and all board settings are dropped, and the listener only forwards what ShareAction
 * reports: onStart, then onError, for whichever platform is picked.
 */
package com.umeng.share;

import android.app.Activity;

import com.umeng.share.sharePerform.IShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng share helper: opens a ShareAction board and passes its outcome to the listener. */
public class ShareManager {

    private final Builder mBuilder;

    private ShareManager(Builder builder) {
        mBuilder = builder;
    }

    public void performShare() {
        ShareAction action = new ShareAction(mBuilder.activity).setDisplayList(mBuilder.medias);
        final IShareListener listener = mBuilder.listener;
        if (listener != null) {
            action.setListenerList(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    listener.onStart(platform);
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    listener.onResult(platform);
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    listener.onError(platform, t);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    listener.onCancel(platform);
                }
            });
        }
        action.open();
    }

    public static class Builder {

        private final Activity activity;
        /** Offered when shareMedias is not called. */
        private SHARE_MEDIA[] medias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        private IShareListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * No platform receives the data, so it is not kept; neither are the board settings below.
         */
        public Builder shareData(String title, String desc, String link, String imgUrlOrLocalPath) {
            return this;
        }

        public Builder withShareBoard(boolean withShareBoard) {
            return this;
        }

        public Builder withInstallCheck(boolean installCheck) {
            return this;
        }

        public Builder supportH5Action(boolean supportH5Action) {
            return this;
        }

        public Builder shareBoardMode(int mode) {
            return this;
        }

        public Builder shareMedias(SHARE_MEDIA... medias) {
            this.medias = medias;
            return this;
        }

        public Builder rowCount(int rowCount) {
            return this;
        }

        public Builder maxColumn(int maxColumn) {
            return this;
        }

        public Builder shareListener(IShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }
    }
}
