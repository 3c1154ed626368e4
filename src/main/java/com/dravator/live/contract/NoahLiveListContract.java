/*
 * MVP contract for the paged live list: the Model returns one page of NoahLiveEntity items wrapped
 * in NoahLiveBaseResponse, and the View is handed that list to show.
 */
package com.dravator.live.contract;

import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 创多直播
 */

public interface NoahLiveListContract {
    interface View extends IView {
        void showNoahSenseLiveList(ArrayList<NoahLiveEntity> noahLiveEntityArrayList);

    }
    interface Model extends IModel {
        Observable<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>> getNoahSenseLiveList(int page);
    }
}
