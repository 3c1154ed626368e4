/*
 * Defines the MVP pair for a comment list: the Model fetches CommentItemData using a string map of
 * request parameters, and the View shows the items.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface CommentListContract {

    interface View extends IView {

        /**
         * Accepts List, a supertype of the ArrayList the Model emits.
         */
        void showCommentList(List<CommentItemData> itemDataList);

    }

    interface Model extends IModel {

        Observable<DBaseResult<ArrayList<CommentItemData>>> getMineCommentList(Map<String,String> param);

    }

}
