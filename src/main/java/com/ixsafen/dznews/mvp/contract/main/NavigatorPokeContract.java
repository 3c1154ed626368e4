/*
 * Declares empty Model and View interfaces that add nothing beyond IModel and IView.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

public interface NavigatorPokeContract {
    interface Model extends IModel{
    }

    interface View extends IView{
    }
}
