package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * Stand-in for the update_app library (as customised here): the app's network side, which checks
 * the version and downloads the package.
 */
public interface HttpManager {

    /**
     * Asks for the latest version and answers with a filled-in bean, or an error.
     */
    void async(@NonNull String url, @NonNull Callback callBack);

    /**
     * Downloads the package into path/fileName.
     */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(UpdateAppBean bean);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String error);
    }
}
