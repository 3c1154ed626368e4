/*
 * Registers the view given to the constructor and an injected UploadContentModel as the
 * UploadContentContract View and Model, with both bindings marked FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel;

import dagger.Provides;

@dagger.Module
public class UploadContentModule {

    private UploadContentContract.View view;

    public UploadContentModule(UploadContentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UploadContentContract.View provideNavigatorEditorView() {
        return view;
    }


    @FragmentScope
    @Provides
    UploadContentContract.Model provideNavigatorEditorModel(UploadContentModel model) {
        return model;
    }
}
