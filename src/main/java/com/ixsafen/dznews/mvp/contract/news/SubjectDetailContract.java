/*
 * Declares a subject screen whose model loads the subject detail and further list pages and
 * reports forwards. The view shows the detail payload and the more-list payload.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeInfoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

public interface SubjectDetailContract {
    /**
     * showThemeMoreNews gets theme_type as a separate argument beside the payload rather than from
     * the Observable result, so the caller must supply it.
     */
    interface View extends IView{
        void showThemeInfo(ThemeInfoData themeInfoData);
        //显示更多专题列表
        void showThemeMoreNews(ThemeMoreInfoData themeInfoData, int theme_type);
    }

    interface Model extends IModel{
        //转发
        Observable<DBaseResult> forwardNews(ForwardParam forwardParam);
        //专题详情
        Observable<DBaseResult<ThemeInfoData>> getThemeTetailInfo(ThemeInfoParam themeInfoParam);
        //专题更多列表
        Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam themeMoreParam);

    }
}
