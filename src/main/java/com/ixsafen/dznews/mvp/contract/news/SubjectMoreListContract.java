/*
 * One model call returns ThemeMoreInfoData wrapped in DBaseResult; the single view callback takes
 * the unwrapped data, with no theme type.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

public interface SubjectMoreListContract {
    interface View extends IView{
        /**
         * Despite the parameter name, this receives the unwrapped payload, not a DBaseResult.
         */
        void showThemeMoreNews(ThemeMoreInfoData dBaseResult);
    }

    interface Model extends IModel{
        Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam themeMoreParam);
    }
}
