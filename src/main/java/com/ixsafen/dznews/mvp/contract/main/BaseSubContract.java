/*
 * Nests an empty Model inside an empty View, so it adds no methods beyond IView and IModel.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

public interface BaseSubContract {
    interface View extends IView {

        interface Model extends IModel {

        }


    }
}
