/*
 * Declares the model calls and view callbacks for the home screen. The model fetches footer data,
 * a news detail for a push, the splash picture, push info, navigator data, login and user configs,
 * and app init data. Every call except getPushInfo wraps its payload in DBaseResult. The view
 * receives push info, footer data, a news detail, and a signal that caching has finished, along
 * with whether to show the welcome page.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.push.PushItem;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface HomeContract {

    interface View extends IView {
        void handlePushInfo(PushItem targetItem);

        void handleFooterData(FooterData data);

        void handleNewsDetail(SimpleNews simpleNews);

        void handleCacheComplete(boolean showWelcomePage);
    }

    interface Model extends IModel {
        Observable<DBaseResult<FooterData>> getFooterData(FooterParams params);

        Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam params);

        Observable<DBaseResult<SplashPicture>> getSplash(DBaseCommParam params);

        /**
         * Unlike the other calls, this Observable emits a bare PushItem with no DBaseResult
         * wrapper, so callers get the item directly instead of unwrapping a result.
         */
        Observable<PushItem> getPushInfo(PushInfoParam params);

        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam params);

        Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam params);

        Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam params);

        Observable<DBaseResult<AppInitData>> initApp(InitParam initParam);
    }
}
