/*
 * Dagger module pairing the SpeechControlContract view passed to its constructor with a
 * SpeechControlModel bound as the contract's Model, both in FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;
import com.ixsafen.dznews.mvp.model.data.main.SpeechControlModel;

import dagger.Provides;

@dagger.Module
public class SpeechControlModule {
    private SpeechControlContract.View view;

    /**
     * 构建SpeechControlModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public SpeechControlModule(SpeechControlContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SpeechControlContract.View provideSpeechControlView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SpeechControlContract.Model provideSpeechControlModel(SpeechControlModel model) {
        // Compiles only because SpeechControlModel implements SpeechControlContract.Model; the
        // object is returned unchanged.
        return model;
    }
}
