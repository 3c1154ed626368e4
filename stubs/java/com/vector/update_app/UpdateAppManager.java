/*
 * Runs an update: update() asks the HttpManager, an answer with an update opens the dialog, its
 * button downloads into the cache's update folder with a progress dialog, and the finished file
 * goes to the installer under the updatefileprovider authority.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * Stand-in for the update_app library (as customised here): asks the app's {@link HttpManager}
 * for the latest version, offers an update the answer calls for in a dialog (a forced one cannot
 * be dismissed), downloads the package through the HttpManager with a progress dialog and hands
 * it to the installer.
 */
public class UpdateAppManager {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final int mThemeColor;

    private UpdateAppManager(Builder builder) {
        this.mActivity = builder.activity;
        this.mHttpManager = builder.httpManager;
        this.mUpdateUrl = builder.updateUrl;
        this.mThemeColor = builder.themeColor;
    }

    /**
     * Checks for an update. An error or an answer without an update shows nothing.
     */
    public void update() {
        mHttpManager.async(mUpdateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean bean) {
                if (bean != null && bean.isUpdate() && !mActivity.isFinishing()) {
                    showUpdateDialog(bean);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void showUpdateDialog(final UpdateAppBean bean) {
        String message = TextUtils.isEmpty(bean.getNewVersion()) ? "" : "v" + bean.getNewVersion() + "\n";
        message += bean.getUpdateLog() == null ? "" : bean.getUpdateLog();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(bean.getUpdateTitle())
                .setMessage(message)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(bean);
                    }
                });
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mThemeColor);
    }

    private void download(UpdateAppBean bean) {
        final ProgressDialog progress = new ProgressDialog(mActivity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.setMessage("正在下载");
        String url = bean.getApkFileUrl();
        // For an address ending in app.apk the file keeps that name; one ending in download?id=3
        // gives download, so the package name plus .apk is used instead.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = mActivity.getPackageName() + ".apk";
        }
        File dir = new File(mActivity.getCacheDir(), "update");
        mHttpManager.download(url, dir.getPath(), name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progress.show();
            }

            @Override
            public void onProgress(float fraction, long total) {
                progress.setProgress((int) (fraction * 100));
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
                Toast.makeText(mActivity, TextUtils.isEmpty(error) ? "下载失败" : error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                progress.dismiss();
                install(file);
            }
        });
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".updatefileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * Colour of the dialog's update button.
         */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
