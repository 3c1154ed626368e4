/*
 * Defines the MVP pair for a push message screen. The Model fetches user info, a push list and a
 * reply list, the two lists keyed by string-map parameters, plus one news item's detail from a
 * PushNewDetailParam. Each View callback takes the unwrapped payload of the matching Model
 * request.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface PushContract {

    interface View extends IView {

        /**
         * Receives a DUser rather than a boolean, the same payload getUserInfo emits.
         */
        void isLogin(DUser dUser);

        void showPushList(ArrayList<PushListItemData> itemDatas);

        void showReplyList(ArrayList<ReplyItemData> itemDatas);

        void handleNewsDetail(SimpleNews simpleNews);

    }

    interface Model extends IModel {

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);

        Observable<DBaseResult<ArrayList<PushListItemData>>> getPushList(Map<String,String> param);

        Observable<DBaseResult<ArrayList<ReplyItemData>>> getReplyList(Map<String,String> param);

        Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam param);

    }

}
