package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Stand-in for the RxDownload library: downloads a URL into a file with OkHttp, reporting progress
 * as {@link DownloadStatus} values.
 */
public class RxDownload {

    private static volatile RxDownload sInstance;

    private final OkHttpClient mClient = new OkHttpClient();

    private RxDownload() {
    }

    /**
     * The context is ignored here; the one shared instance keeps nothing but its OkHttp client.
     */
    public static RxDownload getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RxDownload.class) {
                if (sInstance == null) {
                    sInstance = new RxDownload();
                }
            }
        }
        return sInstance;
    }

    /**
     * Downloads the URL into savePath/saveName when subscribed (on the subscribing thread). Emits
     * the progress at each whole percent (or every 64 KB when the size is unknown) and at the end,
     * then completes; fails on an HTTP error status or an I/O error.
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                Response response = mClient.newCall(new Request.Builder().url(url).build()).execute();
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File dir = new File(savePath);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    long reported = 0;
                    byte[] buffer = new byte[8192];
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(new File(dir, saveName));
                    try {
                        int read;
                        // The file is fetched once, over one connection, and started afresh each
                        // time; unlike RxDownload, this stub cannot resume a partial download or
                        // split it over several threads.
                        while ((read = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                            out.write(buffer, 0, read);
                            done += read;
                            long step = total > 0 ? Math.max(total / 100, 1) : 64 * 1024;
                            if (done - reported >= step) {
                                reported = done;
                                emitter.onNext(new DownloadStatus(done, total));
                            }
                        }
                    } finally {
                        out.close();
                    }
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onNext(new DownloadStatus(done, total > 0 ? total : done));
                    emitter.onComplete();
                } finally {
                    response.close();
                }
            }
        });
    }
}
