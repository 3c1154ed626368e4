/*
 * Drives the home screen's startup: initApp fetches app init data and, once it is stored, sets the
 * global base URL and starts the footer, navigator, splash, login-config and user-config requests
 * plus the font setup. Most results are not returned to the view but written into DUtils, which
 * acts as the shared cache. Later calls such as the public getFooterData read that cache back
 * before using the network. Every request runs on the io scheduler with up to two retries a second
 * apart and reports failures through the injected RxErrorHandler. The view learns that startup has
 * ended through handleCacheComplete: false when init data is missing, true after the navigator
 * request ends.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dravator.live.NoahLiveConfigure;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.push.PushItem;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    /**
     * Handed to every ErrorHandleSubscriber below. It is cleared in onDestroy together with the
     * other two fields, so no request may be started after destruction.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Used as the Context for the request parameter objects in the public methods; initApp and its
     * follow-ups use the caller's Context instead.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Works cache-first. If DUtils already holds a non-empty footer, for example one stored by the
     * private getFooterData during initApp, the view gets it at once with no request. Otherwise
     * the footer is fetched for the current index style id. Only a successful result reaches the
     * view; a failed result is dropped without a message.
     */
    public void getFooterData() {
        FooterData footerData = DUtils.getMainAppFootDatas();
        if (footerData != null && !footerData.getFooter().isEmpty()) {
            mRootView.handleFooterData(footerData);
        } else {
            FooterParams params = new FooterParams(mApplication);
            params.setStyleId(DUtils.getIndexStyleId(mApplication));
            // The subscribeOn(io) nearest the source decides where the request runs, and the later
            // mainThread subscribeOn only moves the empty doOnSubscribe hook. RetryWithDelay(2, 1)
            // resubscribes up to twice, one second apart, so a request that fails three times in a
            // row reaches onError after about two seconds. observeOn(main) lets onNext call the
            // view.
            mModel.getFooterData(params)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<DBaseResult<FooterData>>(mErrorHandler) {
                        @Override
                        public void onNext(DBaseResult<FooterData> result) {
                            if (result.isSuccess()) {
                                mRootView.handleFooterData(result.getData());
                            }
                        }

                        // Errors are passed on to RxErrorHandler so that the user gets feedback.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * The numeric push id is sent as a string content id.
     */
    public void getNewsDetail(long pushId) {
        mModel.getNewsDetail(new PushNewDetailParam(mApplication).contentId(String.valueOf(pushId)))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SimpleNews> result) {
                        // A success with data goes to handleNewsDetail. A non-success or empty
                        // result shows the server's message instead, and a null result does
                        // nothing.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            mRootView.handleNewsDetail(result.getData());
                        } else if(result!=null){
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Skips the request when no view is attached. Unlike getNewsDetail, this chain has no
     * bindToLifecycle step, so the check only covers the moment of the call.
     */
    public void getPushInfo(String pushId) {
        if(mRootView==null)
            return;
        mModel.getPushInfo(new PushInfoParam(mApplication).pushId(pushId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<PushItem>(mErrorHandler) {
                    @Override
                    public void onNext(PushItem pushItem) {
                        // Only items whose status is exactly "1" reach the view; "0", an empty
                        // status or a null status is dropped. The isEmpty check keeps equals from
                        // being called on null.
                        if(!TextUtils.isEmpty(pushItem.getStatus())&&pushItem.getStatus().equals("1")) {
                            mRootView.handlePushInfo(pushItem);
                        }
                    }
                });
    }

    /**
     * Needs an attached view because the outcome is reported to it. The subscriber stores the init
     * result in DUtils, and doFinally reads it back to choose the next step.
     */
    public void initApp(Context context) {
        if(mRootView==null)
            return;
        mModel.initApp(new InitParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after the subscriber's onNext or onError has already stored
                    // the data or null, so this read sees the outcome of this request. It runs on
                    // the main thread because of the observeOn above it.
                    if (DUtils.getAppInitData(context) != null) {//扩展接口初始化成功之后，一直去获取底部导航，和闪屏
                        String domainUri = DUtils.getAppDomainUri(context);
                        // The base URL is switched only for an http or https value, with a
                        // trailing slash appended. It is set before the follow-up requests start
                        // so that they use that domain.
                        if (!TextUtils.isEmpty(domainUri) && (URLUtil.isHttpUrl(domainUri)
                                || URLUtil.isHttpsUrl(domainUri))) {
                            RetrofitUrlManager.getInstance().setGlobalDomain(domainUri + "/");
                        }
                        // The follow-ups start one after another without waiting on each other.
                        // Only getNavigatorData reports back to the view, so
                        // handleCacheComplete(true) does not wait for the footer, splash or config
                        // requests.
                        getFooterData(context);
                        getNavigatorData(context);
                        getSplash(context);
                        getLoginConfigs(context);
                        getUserConfigs(context);
                        handleAppFontType(context);
                    } else {
                        // With no init data the follow-ups are skipped and the view is told that
                        // startup did not complete.
                        mRootView.handleCacheComplete(false);
                    }

                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<AppInitData>>(mErrorHandler) {

                    // Clears any earlier init data so the doFinally check takes the false branch.
                    // super.onError is not called here, so the error handler is not notified.
                    @Override
                    public void onError(Throwable t) {
                        DUtils.setAppInitData(context, null);
                    }

                    @Override
                    public void onNext(DBaseResult<AppInitData> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            DUtils.setAppInitData(context, result.getData());
                        } else {
                            DUtils.setAppInitData(context, null);
                        }
                    }
                });
    }

    /**
     * Applies the typeface chosen by the stored setting of whether the default font is in use.
     */
    private void handleAppFontType(Context context) {
        boolean isDefault = DUtils.getAppFontIsDefault(context);
        DUtils.setAppFontTypeFace(context, isDefault);
    }

    /**
     * Stores the splash picture in DUtils and never touches the view; results are observed on io.
     * Anything other than a success with data, including an error, clears the stored splash.
     */
    private void getSplash(Context context) {
        mModel.getSplash(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SplashPicture>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SplashPicture> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            DUtils.setSplashData(context, result.getData());
                        } else {
                            DUtils.setSplashData(context, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DUtils.setSplashData(context, null);
                    }
                });
    }

    /**
     * Wraps the returned list in a LoginConfigData and stores it through DUtils without a Context;
     * results arrive on a new thread. A failed result or an error stores null.
     */
    private void getLoginConfigs(Context context) {
        mModel.getLoginConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<LoginConfig>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<LoginConfig>> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            LoginConfigData data = new LoginConfigData();
                            data.setData(result.getData());
                            DUtils.setLoginConfigData(data);
                        } else {
                            DUtils.setLoginConfigData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DUtils.setLoginConfigData(null);
                    }
                });
    }

    /**
     * Follows the same pattern as getLoginConfigs, but stores the raw user config list.
     */
    private void getUserConfigs(Context context) {
        mModel.getUserConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<UserConfig>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<UserConfig>> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            DUtils.setUerConfigs(result.getData());
                        } else {
                            DUtils.setUerConfigs(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DUtils.setUerConfigs(null);
                    }
                });
    }

    /**
     * Always fetches the footer and stores it in DUtils, the cache that the public getFooterData
     * reads, and never calls the view. A non-success result leaves the previous cache unchanged,
     * while an error clears it.
     */
    private void getFooterData(Context context) {
        FooterParams params = new FooterParams(context);
        params.setStyleId(DUtils.getIndexStyleId(context));
        mModel.getFooterData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                    // Runs after onNext or onError has updated the cache, on the new thread chosen
                    // by observeOn. It therefore scans the footer just stored, or the earlier one
                    // kept after a non-success result. After an error the cache is null and
                    // nothing is initialised.
                    FooterData data = DUtils.getMainAppFootDatas();
                    if (data != null && !data.getFooter().isEmpty()) {
                        for (CarouselNews news : data.getFooter()) {
                            if (TextUtils.equals(news.getTemplate(), "TCOM009")) {//直播
                                //是否存在直播 是 初始化直播配置 否 什么都不做
                                NoahLiveConfigure.init("https://live-api.example/v200#url_ignore", -1L, R.drawable.live_default_img_big_16_9, R.drawable.live_default_img_small_4_3);
                            }
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<FooterData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<FooterData> result) {
                        if (result.isSuccess()) {
                            DUtils.setMainAppFootDatas(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DUtils.setMainAppFootDatas(null);
                    }
                });
    }

    /**
     * Fetches the navigation for the current index style, passes it through
     * DUtils.handleNetWorkNavigations and stores the returned value. A non-success result or an
     * error stores null.
     */
    public void getNavigatorData(Context context) {
        NavigatorParams params = new NavigatorParams(context);
        params.setStyleId(DUtils.getIndexStyleId(context));
        mModel.getNavigatorData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on the main thread after onNext or onError has stored the result, so
                    // the navigation cache is already set when the view is told startup is
                    // complete. It sends true even when that cache was cleared.
                    mRootView.handleCacheComplete(true);
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NavigationData> result) {
                        if (result.isSuccess()) {
                            NavigationData dta = DUtils.handleNetWorkNavigations(context, result.getData());
                            DUtils.setNavigationHandledData(context, dta);
                        } else {
                            DUtils.setNavigationHandledData(context, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DUtils.setNavigationHandledData(context, null);
                    }
                });
    }
}
