/*
 * Declares a Model that fetches user info and uploads content from an UploadContentParam. The
 * upload returns an untyped DBaseResult with no declared payload.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

public interface TopicOpinionUploadContract {
    interface Model extends IModel{
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
        Observable<DBaseResult> uploadContent(UploadContentParam param);
    }

    interface View extends IView{
        /**
         * Both View handlers receive the whole DBaseResult rather than an unwrapped value, so any
         * unwrapping falls to the View.
         */
        void handleUserData(DBaseResult<DUser> user);
        void handleUploadData(DBaseResult data);
    }
}
