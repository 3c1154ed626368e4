/*
 * Declares one model call that loads a list of DepUploadData for a DepUploadListParam as an
 * Observable of DBaseResult, with view callbacks for the list and for a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadListParam;

import io.reactivex.Observable;

import java.util.List;

public interface DepUploadContract {

    interface View extends IView {
        void handleData(List<DepUploadData> data);

        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<DBaseResult<List<DepUploadData>>> getUploadContentList(DepUploadListParam params);
    }
}
