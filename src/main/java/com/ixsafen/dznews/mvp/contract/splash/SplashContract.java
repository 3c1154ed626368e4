/*
 * Declares what the splash flow needs from its data layer: app initialisation, login and user
 * configuration, the splash picture, and footer and navigation data. Each request returns an
 * RxJava Observable of a DBaseResult wrapper, and the payload type differs per request.
 */
package com.ixsafen.dznews.mvp.contract.splash;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Four of the six Model requests take the shared DBaseCommParam; initApp and getFooterData each
 * need their own parameter type, InitParam and FooterParams.
 */
public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Takes no arguments, so the View is only signalled and receives none of the payloads the
         * Model methods emit.
         */
        void handleCacheComplete();

    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        //app初始化
        Observable<DBaseResult<AppInitData>> initApp(InitParam initParam);

        //获取登录配置项
        Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam commParam);

        //获取闪屏图
        Observable<DBaseResult<SplashPicture>> getSplash(DBaseCommParam commParam);

        //获取页脚导航数据
        Observable<DBaseResult<FooterData>> getFooterData(FooterParams footerParams);

        //获取导航数据
        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam commParam);

        //获取用户配置
        Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam commParam);

    }
}
