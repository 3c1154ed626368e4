/*
 * MVP contract for a live event's detail screen. The Model exposes RxJava Observables, each
 * wrapped in NoahLiveBaseResponse: one fetches the event by id and type, one fetches a page of
 * reports, and two post a like or a comment. The View is handed the event, the report list, the
 * like and comment outcomes, or an error description.
 */
package com.dravator.live.contract;

import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 详情
 */

public interface NoahLiveDetailContract {
    interface View extends IView {
        void showLiveDetailInfo(NoahLiveEntity noahLiveEntity);
        void showReportList(ArrayList<NoahLiveReportEntity> reportEntityArrayList);
        void operateAddLikeSuccess(String errorDesc);
        void operateAddCommentSuccess(String errorDesc);
        void showNetErr(String errorDesc);

        void setEnableSendButton();
    }
    interface Model extends IModel {
        Observable<NoahLiveBaseResponse<NoahLiveEntity>> getLiveDetail(long id, int type);
        Observable<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>> getReportList(long liveId, int page);
        /**
         * A like is sent with only the user id, nickname and userUrl; no live id is part of this
         * call.
         */
        Observable<NoahLiveBaseResponse> addLike(long userId, String nickName, String userUrl);
        Observable<NoahLiveBaseResponse> addComment(long id, long liveId, String nickName, String content,String userUrl);

    }
}
