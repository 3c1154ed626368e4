/*
 * Defines the search screen's MVP pair: a Model that fetches hot words and a View that displays
 * them.
 */
package com.ixsafen.dznews.mvp.contract.search;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showHotWordList(ArrayList<String> hotwords);
    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Emits the hot words wrapped in DBaseResult; the unwrapped ArrayList<String> is the type
         * showHotWordList accepts.
         */
        Observable<DBaseResult<ArrayList<String>>> getHotwords(DBaseCommParam param);

    }
}
