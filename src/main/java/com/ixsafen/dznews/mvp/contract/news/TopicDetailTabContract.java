/*
 * Both interfaces are empty, so users get only what IView and IModel provide.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

/**
 * Topic tab contract
 */

public interface TopicDetailTabContract {
    interface View extends IView{

    }

    interface Model extends IModel{

    }
}
