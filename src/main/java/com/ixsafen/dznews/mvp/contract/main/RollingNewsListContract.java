/*
 * Declares a Model whose query takes a HotContentParam and yields a DBaseResult wrapping a List of
 * SimpleNews. The View receives the unwrapped list through handleContentData, or a message through
 * showNoData.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.HotContentParam;

import io.reactivex.Observable;

import java.util.List;

public interface RollingNewsListContract {
    interface Model extends IModel{
        Observable<DBaseResult<List<SimpleNews>>> getContentByIsHot(HotContentParam param);
    }

    interface View extends IView{
        void showNoData(String msg);
        void handleContentData(List<SimpleNews> data);
    }
}
