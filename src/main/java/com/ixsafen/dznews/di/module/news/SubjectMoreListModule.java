/*
 * Dagger module that binds the screen's own view and exposes SubjectMoreListModel as the
 * contract's Model. Both bindings carry FragmentScope, so a component reuses one object for each.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;
import com.ixsafen.dznews.mvp.model.data.news.SubjectMoreListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SubjectMoreListModule {

    /**
     * Set once in the constructor and returned unchanged by every call to the view provider.
     */
    private SubjectMoreListContract.View view;

    /*构建SubjectMoreListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter*/
    public SubjectMoreListModule(SubjectMoreListContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    SubjectMoreListContract.View provideThemeMoreListView() {
        return view;
    }


    /**
     * Dagger builds SubjectMoreListModel itself, and this method only narrows it to the contract
     * interface.
     */
    @FragmentScope
    @Provides
    SubjectMoreListContract.Model provideThemeMoreListModel(SubjectMoreListModel model) {
        return model;
    }
}
