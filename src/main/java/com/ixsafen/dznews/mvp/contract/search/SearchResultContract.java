/*
 * Defines the MVP pair for search results: the Model runs a search described by SearchParam and
 * the View receives the matching SimpleNews list.
 */
package com.ixsafen.dznews.mvp.contract.search;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.search.SearchParam;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SearchResultContract {

    interface View extends IView {

        void showSerachResults(ArrayList<SimpleNews> simpleNewsArrayList);

    }

    interface Model extends IModel {

        /**
         * The DBaseResult payload has the same list type that showSerachResults takes.
         */
        Observable<DBaseResult<ArrayList<SimpleNews>>> doSearch(SearchParam searchParam);



    }
}
