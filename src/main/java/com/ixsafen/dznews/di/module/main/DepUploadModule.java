/*
 * Binds the DepUpload View and Model contracts for a fragment-scoped component: the View is the
 * instance given to the constructor, and the Model is the DepUploadModel the graph supplies.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.DepUploadModel;

import dagger.Provides;

@dagger.Module
public class DepUploadModule {
    private DepUploadContract.View view;

    /**
     * 构建DepUploadModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DepUploadModule(DepUploadContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DepUploadContract.View provideDepMyUploadView() {
        return this.view;
    }


    /**
     * Returns the injected DepUploadModel as is, so the graph must also be able to build a
     * DepUploadModel.
     */
    @FragmentScope
    @Provides
    DepUploadContract.Model provideDepMyUploadModel(DepUploadModel model) {
        return model;
    }
}
