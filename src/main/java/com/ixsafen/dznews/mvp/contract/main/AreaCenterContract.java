/*
 * Declares the model calls and view callbacks for choosing a local app. The model lists local app
 * parents, looks up one LocalItem by location and searches local apps. It also fetches footer,
 * login config, user config and navigator data, and initializes the chosen app. Every call returns
 * an Observable of DBaseResult. The view receives the parent list, a located item together with a
 * search keyword, search results, a change-of-app notice or a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;

public interface AreaCenterContract {

    interface View extends IView {
        void handleChangeLocalApp();

        void handleLocationAppItem(LocalItem localItem, String searchKeyword);

        void handleLocalParents(List<LocalAppParent> localParents);

        void handleSearchLocalAppItems(List<LocalItem> localItems);

        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<DBaseResult<FooterData>> getFooterData(FooterParams params);

        Observable<DBaseResult<List<LocalAppParent>>> getLocalApps(LocalParam params);

        Observable<DBaseResult<LocalItem>> getLocationAppItem(LocationAppItemParam params);

        Observable<DBaseResult<List<LocalItem>>> searchLocalApp(SearchLocalParam params);

        /**
         * Login and user configs come as ArrayList rather than List, a concrete type that
         * implementers and callers must both match.
         */
        Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam params);

        Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam params);

        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam params);

        /**
         * Takes an InitParam and yields AppInitData, the same pair HomeContract declares under the
         * name initApp.
         */
        Observable<DBaseResult<AppInitData>> initLocalApp(@Body InitParam initParam);
    }
}
