/*
 * Loads county-level local app data for the area screen: the list of local apps, search results,
 * the app matching a location name, and the switch to a chosen local app. Switching is a sequence:
 * initLocalApp fetches and stores the local app's init data, then in its doFinally, if that data
 * was stored, may repoint the global Retrofit domain and starts the footer, navigation,
 * login-config and user-config requests. Those four write their results into DUtils storage
 * instead of the view, and the navigation request's end hides the loading indicator and tells the
 * view the switch is done. View-facing requests deliver on the main thread and are bound to the
 * view's lifecycle.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dravator.live.NoahLiveConfigure;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 地区区县相关数据
 * ================================================
 */

@FragmentScope
public class AreaCenterPresenter extends BasePresenter<AreaCenterContract.Model, AreaCenterContract.View> {
    private RxErrorHandler mErrorHandler;
    /**
     * Builds the parameter objects and looks up string resources in the view-facing requests;
     * initLocalApp and the requests it starts use the caller's Context instead.
     */
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * The model and view go to BasePresenter as mModel and mRootView; the error handler,
     * application and app manager are kept here.
     */
    @Inject
    public AreaCenterPresenter(AreaCenterContract.Model model, AreaCenterContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Loading is shown on subscription and hidden in doFinally, which runs after success, error or
     * disposal alike.
     */
    public void getLocalApps() {
        mModel.getLocalApps(new LocalParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<LocalAppParent>>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<List<LocalAppParent>> result) {
                        // Only a successful response reaches the view; any other response produces
                        // no callback and no message.
                        if (result.isSuccess()) {
                            mRootView.handleLocalParents(result.getData());
                        }
                    }
                });
    }

    /**
     * tnId is sent as a string app id, for example 1024 becomes "1024". onNext or onError stores
     * or clears the local init data first. doFinally, which RxJava runs after the terminal event
     * has reached the subscriber, then reads that stored value to decide whether to go on.
     */
    public void initLocalApp(Context context, long tnId) {
        InitParam initParam = new InitParam(context);
        initParam.setAppId(String.valueOf(tnId));
        mModel.initLocalApp(initParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    // This indicator is hidden either in the else branch below or in
                    // getNavigatorData's doFinally, not in this chain's success path.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Non-null means onNext just stored data for this app; onError and failed
                    // responses leave it null.
                    AppInitData initData = DUtils.getLocalAppInitData();
                    if (initData != null) {
                        String uriDomain = DUtils.getAppDomainUri(context);
                        // Only absolute http or https values are applied, with a slash appended as
                        // Retrofit base URLs require; requests made after this, including the four
                        // below, go to that domain.
                        if (!TextUtils.isEmpty(uriDomain) && (URLUtil.isHttpUrl(uriDomain) || URLUtil.isHttpsUrl(uriDomain))) {
                            RetrofitUrlManager.getInstance().setGlobalDomain(uriDomain + "/");
                        }
                        // The four requests start together and run independently; loading stays
                        // visible until getNavigatorData ends and hides it.
                        getFooterData(context);
                        getNavigatorData(context);
                        getLoginConfigs(context);
                        getUserConfigs(context);
                    } else {
                        // Without init data the switch stops here: loading is hidden and
                        // handleChangeLocalApp is not called.
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<AppInitData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Clearing before super makes doFinally take the else branch, while the
                        // error still reaches the shared handler.
                        DUtils.setLocalAppInitData(null);
                        super.onError(t);
                    }

                    @Override
                    public void onNext(DBaseResult<AppInitData> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            AppInitData initData = result.getData();
                            // When current app data exists, the stored local data takes that
                            // data's config object, with only the search words from the response,
                            // and its token; otherwise the response is stored unchanged.
                            AppInitData currentAppData = DUtils.getAppInitData(context, true);
                            if (currentAppData != null) {
                                AppConfigData appConfigData = currentAppData.getAppConfigData();
                                //沿用主app的配置和token，搜索词取当前地区app的
                                appConfigData.setSearchWords(initData.getAppConfigData().getSearchWords());
                                initData.setAppConfigData(appConfigData);
                                initData.setToken(currentAppData.getToken());
                            }
                            DUtils.setLocalAppInitData(initData);
                        } else {
                            // A failed or empty response clears the stored data, so doFinally ends
                            // the switch, and the view shows the server message or the fixed
                            // fallback.
                            DUtils.setLocalAppInitData(null);
                            mRootView.showMessage((result != null && !TextUtils.isEmpty(result.getMessage())) ? result.getMessage() : "数据异常");
                        }
                    }
                });
    }

    /**
     * No lifecycle binding and a new-thread observer, as the result is only written to DUtils. Any
     * failure, bad response or exception, leaves the login config null; onError does not call
     * super, so the shared handler is not involved.
     */
    public void getLoginConfigs(Context context) {
        mModel.getLoginConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<LoginConfig>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<LoginConfig>> result) {
                        if (result != null && result.isSuccess()
                                && result.getData() != null) {
                            LoginConfigData loginConfigData = new LoginConfigData();
                            loginConfigData.setData(result.getData());
                            DUtils.setLoginConfigData(loginConfigData);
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
     * Same shape as getLoginConfigs for user configs: stored on success, null on any failure, and
     * exceptions kept from the shared handler.
     */
    public void getUserConfigs(Context context) {
        mModel.getUserConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<UserConfig>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<UserConfig>> result) {
                        if (result != null && result.isSuccess()
                                && result.getData() != null) {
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
     * Called only from initLocalApp's doFinally, after the global domain may have changed; the
     * style id from DUtils selects which footer is fetched.
     */
    private void getFooterData(Context context) {
        FooterParams footerParams = new FooterParams(context);
        footerParams.setStyleId(DUtils.getIndexStyleId(context));
        mModel.getFooterData(footerParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                    //底部栏含直播模板时初始化直播配置
                    FooterData footerData = DUtils.getMainAppFootDatas();
                    // Reads back the stored footer, so this runs on fresh data, on data kept from
                    // before when the response was not a success, or skips when an error left it
                    // null. Each item whose template equals the fixed id calls the live
                    // configuration init with fixed arguments.
                    if (footerData != null && !footerData.getFooter().isEmpty()) {
                        for (CarouselNews byItem : footerData.getFooter()) {
                            if (TextUtils.equals(byItem.getTemplate(), "TCOM009")) {
                                NoahLiveConfigure.init("https://liveapi.example/v200#url_ignore", -1L, R.drawable.live_default_img_big_16_9, R.drawable.live_default_img_small_4_3);
                            }
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<FooterData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<FooterData> result) {
                        // A non-success response leaves earlier footer data in place; only an
                        // exception clears it.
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
     * Observes on the main thread because doFinally talks to the view; whatever the outcome,
     * doFinally hides loading and calls handleChangeLocalApp, which ends a switch begun by
     * initLocalApp.
     */
    public void getNavigatorData(Context context) {
        NavigatorParams navigatorParams = new NavigatorParams(context);
        navigatorParams.setStyleId(DUtils.getIndexStyleId(context));
        mModel.getNavigatorData(navigatorParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                    mRootView.handleChangeLocalApp();
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NavigationData> result) {
                        if (result.isSuccess()) {
                            // The raw navigation data is processed by
                            // DUtils.handleNetWorkNavigations first, and the processed copy is
                            // what gets stored.
                            NavigationData navigationCache = DUtils.handleNetWorkNavigations(context, result.getData());
                            DUtils.setNavigationHandledData(context, navigationCache);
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


    /**
     * Results go straight to the view. A non-success response shows the server message through
     * showNoData. An exception shows the net_error string there instead of going to the shared
     * handler.
     */
    public void getSearchLocalItem(String keyStr) {
        mModel.searchLocalApp(new SearchLocalParam(mApplication).key(keyStr))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<LocalItem>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<LocalItem>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleSearchLocalAppItems(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 通过当前位置 获取当前所在应用
     *
     * @param areaName
     */
    public void getLocationAppItem(String areaName) {
        // On success the view gets the item with an empty message. Otherwise it gets null plus the
        // server message, or the location_error string when that message is empty or the request
        // threw.
        mModel.getLocationAppItem(new LocationAppItemParam(mApplication).areaName(areaName))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LocalItem>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<LocalItem> result) {
                        if (result.isSuccess()) {
                            mRootView.handleLocationAppItem(result.getData(), "");
                        } else {
                            mRootView.handleLocationAppItem(null,
                                    !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : mApplication.getResources().getString(R.string.location_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleLocationAppItem(null,
                                mApplication.getResources().getString(R.string.location_error));
                    }
                });
    }

}
