/*
 * Declares a Model with five Observable queries, each wrapped in DBaseResult: user info, a content
 * upload, a type list, a list of uploaded items and one uploaded item by id. Each result reaches
 * the View through its own handler, and showNoData covers the empty or failed case.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ContentIdParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.EditorUploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

public interface UploadContentContract {

    interface Model extends IModel{
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
        Observable<DBaseResult> uploadContent(UploadContentParam param);
        /**
         * Unlike the other queries, this takes a plain String rather than a param object.
         */
        Observable<DBaseResult<List<DepQuizTypeData>>> getTypeListData(String topicBelong);
        Observable<DBaseResult<List<UploadContentItemData>>> getUploadContentList(EditorUploadContentParam contentListParam);
        /**
         * Returns a single UploadContentItemData for one ContentIdParam, where
         * getUploadContentList returns a list of that same type.
         */
        Observable<DBaseResult<UploadContentItemData>> getUploadContent(ContentIdParam contentIdParam);
    }

    interface View extends IView{
        /**
         * These two handlers get whole DBaseResult values, while the handlers below get unwrapped
         * payloads.
         */
        void handleUserData(DBaseResult<DUser> user);
        void handleUploadData(DBaseResult data);
        void handleTypeListData(List<DepQuizTypeData> listData);
        void showNoData(String msg);
        /**
         * Takes the List of UploadContentItemData that getUploadContentList yields, not
         * IndexPageData.
         */
        void handleIndexPageData(List<UploadContentItemData> contentList);
        void handleUploadContentData(UploadContentItemData data);
    }
}
