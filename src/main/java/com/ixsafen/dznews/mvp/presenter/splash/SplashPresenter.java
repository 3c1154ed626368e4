/*
 * Presenter for the splash screen: initApp sends the base init request and, once it finishes,
 * starts further requests for footer data, navigation data, splash material, login configs and
 * user configs, then applies the font setting. None of the results goes to the view directly. Each
 * one is stored through DUtils, and any missing, unsuccessful or failed result stores null
 * instead, except footer data, which keeps its old value on an unsuccessful result. Only the
 * navigation request reports back to the view, through handleCacheComplete, so the splash screen
 * can move on once that request ends.
 */
package com.ixsafen.dznews.mvp.presenter.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dravator.live.NoahLiveConfigure;
import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.contract.splash.SplashContract;
import com.ixsafen.dznews.mvp.model.data.splash.SplashModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * Each instance is scoped to the splash activity, and mModel and mRootView from BasePresenter are
 * shared by every request below.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Builds the presenter without injection: the SplashModel and the error handler both come from
     * the App's component. mApplication and mAppManager stay null on this path, so code that reads
     * them must only run on an injected instance.
     */
    public SplashPresenter(Activity act, SplashContract.View rootView) {
        super(new SplashModel(((App) act.getApplication())
                .getAppComponent()
                .repositoryManager()), rootView);
        // The error handler is taken from the same App component, so every ErrorHandleSubscriber
        // below gets a non-null handler on this path too.
        if (mErrorHandler == null)
            mErrorHandler = ((App) act.getApplication())
                    .getAppComponent()
                    .rxErrorHandler();
    }

    /**
     * Injection constructor; SplashPresenter_Factory calls it with the five provided values in
     * this order.
     */
    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView, RxErrorHandler errorHandler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus only when useEventBus() says this presenter takes part in it,
        // so it matches whatever registration the base class makes.
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化基础数据请求
     */
    public void initApp(Context context) {
        // With two subscribeOn calls, RxJava uses the one closest to the source, so the request
        // runs on io while the later mainThread one applies only to the empty doOnSubscribe.
        // RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, so one call
        // can make three attempts before onError. doFinally runs after the subscriber has handled
        // the terminal event, so the init result is already stored (or cleared) before the domain
        // is read and the follow-up requests start. The follow-ups start whether init succeeded or
        // failed.
        mModel.initApp(new InitParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //域名
                    String uri = DUtils.getAppDomainUri(context);
                    // The domain is applied only if it is non-empty and begins as an http or https
                    // URL. A slash is appended before it becomes Retrofit's global domain, so
                    // relative endpoint paths join onto it. Because this runs before the follow-up
                    // calls below, they all go to the new domain.
                    if (!TextUtils.isEmpty(uri) && (URLUtil.isHttpUrl(uri) || URLUtil.isHttpsUrl(uri)))
                        RetrofitUrlManager.getInstance().setGlobalDomain(uri + "/");


                    //footdata
                    getFooterData(context);
                    //首页的数据请求Navigator
                    getNavigatorData(context);
                    //闪屏页素材
                    getSplash(context);
                    //应用相关的配置信息
                    getLoginConfigs(context);
                    // Login configs and user configs are fetched one after the other, but each
                    // runs on its own scheduler, so their results can arrive in any order.
                    getUserConfigs(context);
                    //App字体样式
                    handleAppFontType(context);
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<AppInitData>>(mErrorHandler) {
                    // Calls super first, which passes the error to the shared RxErrorHandler, then
                    // clears the stored init data so no stale value stays behind.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DUtils.setAppInitData(context, null);
                    }

                    @Override
                    public void onNext(DBaseResult<AppInitData> appInitData) {
                        // Data is stored only when all three hold: the result is non-null,
                        // isSuccess() is true and the payload is non-null. Any other case stores
                        // null.
                        if (null != appInitData && appInitData.isSuccess() && null != appInitData.getData()) {
                            DUtils.setAppInitData(context, appInitData.getData());
                        } else {
                            DUtils.setAppInitData(context, null);
                        }
                    }
                });
    }

    /**
     * Takes the stored "font is default" flag and passes it back to DUtils, which applies the
     * matching typeface.
     */
    private void handleAppFontType(Context context) {
        DUtils.setAppFontTypeFace(context, DUtils.getAppFontIsDefault(context));
    }

    /**
     * Splash后台配置素材信息
     */
    private void getSplash(Context context) {
        // Results are observed on io, not the main thread, because the handlers only write to
        // storage. onError here does not call super, so failures clear the splash data without
        // being reported to RxErrorHandler.
        mModel.getSplash(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SplashPicture>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SplashPicture> splashPictureDBaseResult) {
                        // Same three checks as in initApp. A successful result with a null payload
                        // also clears the stored splash picture.
                        if (null != splashPictureDBaseResult && splashPictureDBaseResult.isSuccess() && null != splashPictureDBaseResult.getData()) {
                            DUtils.setSplashData(context, splashPictureDBaseResult.getData());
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
     * 获取第三方授权的数据
     */
    private void getLoginConfigs(Context context) {
        // Delivery happens on a new thread. A successful list is wrapped in a LoginConfigData
        // before it is stored. This store call, unlike the others, takes no Context.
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
                    public void onNext(DBaseResult<ArrayList<LoginConfig>> arrayListDBaseResult) {
                        if (null != arrayListDBaseResult && arrayListDBaseResult.isSuccess() && null != arrayListDBaseResult.getData()) {
                            // The list is set onto a new holder, so each response replaces the
                            // whole stored config and is not merged with the old one.
                            LoginConfigData data = new LoginConfigData();
                            data.setData(arrayListDBaseResult.getData());
                            DUtils.setLoginConfigData(data);
                        } else {
                            DUtils.setLoginConfigData(null);
                        }
                    }

                    // Failure stores null without calling super, so the error is not passed to
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        DUtils.setLoginConfigData(null);
                    }
                });
    }

    /**
     * 获取用户相关的配置信息
     */
    private void getUserConfigs(Context context) {
        // Same pattern as getLoginConfigs: the list is stored as is through setUerConfigs, and
        // null is stored when the result is missing, unsuccessful or failed.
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
                    public void onNext(DBaseResult<ArrayList<UserConfig>> userConfigDBaseResult) {
                        if (null != userConfigDBaseResult && userConfigDBaseResult.isSuccess() && null != userConfigDBaseResult.getData()) {
                            DUtils.setUerConfigs(userConfigDBaseResult.getData());
                        } else {
                            DUtils.setUerConfigs(null);
                        }
                    }

                    // Error clears the user configs on purpose, without passing the error to the
                    // shared handler.
                    @Override
                    public void onError(Throwable t) {
                        DUtils.setUerConfigs(null);
                    }
                });
    }

    /**
     * 正式获取应用内页数据
     */
    private void getFooterData(Context context) {
        // The request carries the index style id read from DUtils, so the footer returned matches
        // the home style currently stored.
        FooterParams params = new FooterParams(context);
        params.setStyleId(DUtils.getIndexStyleId(context));
        mModel.getFooterData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .doFinally(() -> {
                    // doFinally reads back whatever footer data is stored now: the new data on
                    // success, null after an error, or the older value after an unsuccessful
                    // result, which onNext does not overwrite.
                    FooterData mainAppFootDatas = DUtils.getMainAppFootDatas();
                    if (null != mainAppFootDatas && !mainAppFootDatas.getFooter().isEmpty()) {
                        //直播配置
                        for (CarouselNews news : mainAppFootDatas.getFooter()) {
                            // The live module is set up once for each footer entry whose template
                            // equals "TCOM009". Two matching entries mean two init calls, and no
                            // match means no init.
                            if (TextUtils.equals(news.getTemplate(), "TCOM009")) {
                                // Passes a fixed endpoint, -1L and two default placeholder
                                // drawables (16:9 large, 4:3 small) to the live module's init.
                                NoahLiveConfigure.init("https://live-api.example/v200#url_ignore", -1L,
                                        R.drawable.live_default_img_big_16_9,
                                        R.drawable.live_default_img_small_4_3);
                            }
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<FooterData>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<FooterData> footerDataDBaseResult) {
                        // Only a successful result is stored, and its payload may be null. An
                        // unsuccessful result leaves the stored footer data unchanged, while
                        // onError clears it.
                        if (footerDataDBaseResult.isSuccess()) {
                            DUtils.setMainAppFootDatas(footerDataDBaseResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DUtils.setMainAppFootDatas(null);
                    }
                });
    }

    /**
     * 处理网络数据
     */
    public void getNavigatorData(Context context) {
        // Public so it can be called outside initApp. The request carries the same stored index
        // style id as the footer request.
        NavigatorParams params = new NavigatorParams(context);
        params.setStyleId(DUtils.getIndexStyleId(context));
        // Results and doFinally arrive on the main thread because doFinally calls into the view.
        // handleCacheComplete runs after success, after an error and also after disposal, so the
        // splash screen is not left waiting.
        mModel.getNavigatorData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.handleCacheComplete())
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NavigationData> navigationDataDBaseResult) {
                        // A successful payload is first passed through handleNetWorkNavigations
                        // with the context, and the processed result is what gets stored. An
                        // unsuccessful result stores null.
                        if (navigationDataDBaseResult.isSuccess()) {
                            NavigationData navigationData = DUtils.handleNetWorkNavigations(context,
                                    navigationDataDBaseResult.getData());
                            DUtils.setNavigationHandledData(context, navigationData);
                        } else {
                            DUtils.setNavigationHandledData(context, null);
                        }
                    }

                    // A failed request clears the stored navigation data, and the error does not
                    // go to RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        DUtils.setNavigationHandledData(context, null);
                    }
                });
    }
}
