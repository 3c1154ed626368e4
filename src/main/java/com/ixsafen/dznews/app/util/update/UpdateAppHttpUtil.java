/*
 * Implements the update library's HttpManager. async asks ConfigService.checkversion for version
 * data, using common device parameters converted to a map, and maps the CheckUpdateData result
 * into an UpdateAppBean for the library. download streams the apk through RxDownload, reports
 * progress as a fraction along with the total size, and on completion returns the file at
 * apkPath/apkName. In both methods the network work runs on the io scheduler, while all callbacks
 * are delivered on the Android main thread.
 */
package com.ixsafen.dznews.app.util.update;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.ixsafen.dznews.app.DZApp;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.CheckUpdateData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 
 * 类描述: 更新app
 *
 */

public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void async(@NonNull String url, @NonNull final Callback callBack) {
        ConfigService configService = DZApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ConfigService.class);
        // The first subscribeOn puts the request on io. The later subscribeOn(mainThread) only
        // moves the subscribe-side hooks such as doOnSubscribe to the main thread. RetryWithDelay
        // resubscribes after a failure before any error reaches onError.
        configService.checkversion(ClassToMap.objectToMap(new DBaseCommParam(DZApp.getInstance())))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new Observer<DBaseResult<CheckUpdateData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DBaseResult<CheckUpdateData> resultBean) {
                        // A response marked unsuccessful passes the server message to the library
                        // as an error.
                        if (resultBean.isSuccess()){
                            UpdateAppBean updateAppBean =new UpdateAppBean();

                            if (resultBean.getData() != null) {
                                CheckUpdateData data = resultBean.getData();

                                // The update flag is the inverse of isNoUpdate, and a forced
                                // update becomes the constraint flag that the library uses for
                                // mandatory updates.
                                updateAppBean.setUpdate(!data.isNoUpdate(DZApp.getInstance()));
                                updateAppBean.setUpdateTitle("更新提示");
                                updateAppBean.setApkFileUrl(data.getUrlPackage());
                                updateAppBean.setUpdateLog(data.getUpdateContent());
                                updateAppBean.setConstraint(data.isForceUpdate());
                                updateAppBean.setNewVersion(data.getVersion());
                                callBack.onResponse(updateAppBean);
                            }
                        } else {
                            callBack.onError(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures that remain after the retries are reported
                        // with a null message.
                        callBack.onError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //apkPath:apk保存下载路径
    //apkName:apk文件名称
    //callback:回调接口
    @Override
    public void download(@NonNull String url, @NonNull final String apkPath, @NonNull final String apkName,
                         final @NonNull FileCallback callback) {

        // Because the later subscribeOn(mainThread) sits below doOnSubscribe, callback.onBefore
        // runs on the main thread before the download starts on io.
        RxDownload.getInstance(DZApp.getInstance())
                .download(url, apkName, apkPath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        callback.onBefore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus downloadStatus) throws Exception {
                        // Multiplying by 1.0f forces float division; for example, 2,500,000 of
                        // 10,000,000 bytes gives 0.25. A zero total yields NaN or Infinity rather
                        // than an exception.
                        callback.onProgress(downloadStatus.getDownloadSize() * 1.0f / downloadStatus.getTotalSize(), downloadStatus.getTotalSize());

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any download failure ends the stream, so the completion action is not
                        // run afterwards.
                        callback.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The file is rebuilt from the same path and name given to RxDownload, for
                        // example "/dl" and "app.apk" give "/dl/app.apk".
                        callback.onResponse(new File(apkPath + File.separator + apkName));

                    }
                });
    }



}
