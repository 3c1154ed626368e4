/*
 * Supplies the view and model for BlockTopMoreListContract to Dagger: the view given at
 * construction, returned unchanged, and the injected BlockTopMoreListModel, exposed as the
 * contract's Model; both are marked @FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.data.main.BlockTopMoreListModel;

import dagger.Module;
import dagger.Provides;

/**
 *  置顶更多列表页面module
 *
 */

@Module
public class BlockTopMoreListModule {
    private BlockTopMoreListContract.View view;

    /**
     * 构建BlockTopMoreListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BlockTopMoreListModule(BlockTopMoreListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BlockTopMoreListContract.View provideBlockTopMoreListView() {
        return this.view;
    }


    /**
     * Only narrows the injected model's type; no new object is made here.
     */
    @FragmentScope
    @Provides
    BlockTopMoreListContract.Model provideBlockTopMoreListModel(BlockTopMoreListModel model) {
        return model;
    }


}
